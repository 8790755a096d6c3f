package net.pelnono.app.pos.slip.functionlibraries;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.base.Objects;
import com.vaadin.ui.UI;
import java.io.ByteArrayInputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import javax.persistence.LockModeType;
import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import net.pelnono.app.pos.common.drawer.functionlibraries.Drawer;
import net.pelnono.app.pos.common.dtos.AuthorisationMethod;
import net.pelnono.app.pos.common.dtos.CashJournalDto;
import net.pelnono.app.pos.common.dtos.CashPaymentDto;
import net.pelnono.app.pos.common.dtos.CashPaymentExtDataDto;
import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.CashPaymentReceiptLineDto;
import net.pelnono.app.pos.common.dtos.CashPaymentTermDataDto;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashPositionSelectionDto;
import net.pelnono.app.pos.common.dtos.CashPositionSupplDto;
import net.pelnono.app.pos.common.dtos.CashPrinterDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashRegisterTypeDto;
import net.pelnono.app.pos.common.dtos.CashScalesDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipState;
import net.pelnono.app.pos.common.dtos.CashSlipTaxDto;
import net.pelnono.app.pos.common.dtos.CashTerminalDto;
import net.pelnono.app.pos.common.dtos.CashWeightInputDto;
import net.pelnono.app.pos.common.dtos.CashierDto;
import net.pelnono.app.pos.common.dtos.ChangeReasonDto;
import net.pelnono.app.pos.common.dtos.ClaimDto;
import net.pelnono.app.pos.common.dtos.ClaimSelectionDto;
import net.pelnono.app.pos.common.dtos.CountryDto;
import net.pelnono.app.pos.common.dtos.CurrencyDto;
import net.pelnono.app.pos.common.dtos.CustomerDepositDto;
import net.pelnono.app.pos.common.dtos.CustomerIDDto;
import net.pelnono.app.pos.common.dtos.InvoicePositionDto;
import net.pelnono.app.pos.common.dtos.InvoiceheadDto;
import net.pelnono.app.pos.common.dtos.LicenceDto;
import net.pelnono.app.pos.common.dtos.LicenceFeeDto;
import net.pelnono.app.pos.common.dtos.LicenceFractionDto;
import net.pelnono.app.pos.common.dtos.MaddressDto;
import net.pelnono.app.pos.common.dtos.MbundleDto;
import net.pelnono.app.pos.common.dtos.McurrencyNamesDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.dtos.PaymentType;
import net.pelnono.app.pos.common.dtos.PointScoreDto;
import net.pelnono.app.pos.common.dtos.PositionSupplementTypeDto;
import net.pelnono.app.pos.common.dtos.PriceTypeDto;
import net.pelnono.app.pos.common.dtos.ProcessorDto;
import net.pelnono.app.pos.common.dtos.SalesTaxCodeDto;
import net.pelnono.app.pos.common.dtos.SalesTaxDto;
import net.pelnono.app.pos.common.dtos.SlipPaymentTypeDto;
import net.pelnono.app.pos.common.dtos.SystemproductDto;
import net.pelnono.app.pos.common.dtos.TareContributionDto;
import net.pelnono.app.pos.common.dtos.TypePosSupp;
import net.pelnono.app.pos.common.dtos.VoucherDto;
import net.pelnono.app.pos.common.dtos.WebServiceDto;
import net.pelnono.app.pos.common.dtos.WeighingPositionDto;
import net.pelnono.app.pos.common.posbase.functionlibraries.PosBase;
import net.pelnono.app.pos.common.posbase.functionlibraries.WebService;
import net.pelnono.app.pos.common.price.functionlibraries.Price;
import net.pelnono.app.pos.common.register.functionlibraries.Register;
import net.pelnono.app.pos.commonman.dtos.SystemproductsDto;
import net.pelnono.app.pos.commonman.dtos.WSCardDataDto;
import net.pelnono.app.pos.commonman.dtos.WSClaimsDto;
import net.pelnono.app.pos.commonman.dtos.WSCustomerStatusDto;
import net.pelnono.app.pos.commonman.dtos.WSDrawReceiptDto;
import net.pelnono.app.pos.commonman.dtos.WSResponseDto;
import net.pelnono.app.pos.commonman.dtos.WSShopDto;
import net.pelnono.app.pos.commonman.dtos.WSShopSlipDto;
import net.pelnono.app.pos.commonman.dtos.WSVoucherDto;
import net.pelnono.app.pos.customer.functionlibraries.Customer;
import net.pelnono.app.pos.print.functionlibraries.Print;
import net.pelnono.app.pos.suppl.functionlibraries.Suppl;
import net.pelnono.app.pos.voucher.functionlibraries.Voucher;
import org.eclipse.osbp.blob.dtos.BlobDto;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LAnd;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.eclipse.osbp.jpa.services.filters.LJoinFilter;
import org.eclipse.osbp.jpa.services.filters.LNot;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.runtime.common.filter.ILFilter;
import org.eclipse.osbp.runtime.common.filter.SortBy;
import org.eclipse.osbp.runtime.common.filter.SortOrder;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.pos.CardTurnover;
import org.eclipse.osbp.ui.api.pos.IPOSService;
import org.eclipse.osbp.ui.api.pos.IZVTTransactionData;
import org.eclipse.osbp.ui.api.pos.PaymentTerminalReceiptLine;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.osbp.xtext.functionlibrary.common.http.HttpClient;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Conversions;
import org.eclipse.xtext.xbase.lib.DoubleExtensions;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.eclipse.xtext.xbase.lib.Pair;
import org.glassfish.jersey.media.multipart.FormDataMultiPart;
import org.glassfish.jersey.media.multipart.MultiPartFeature;
import org.glassfish.jersey.media.multipart.file.StreamDataBodyPart;
import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;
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
        CountryDto _country = old.getCountry();
        SalesTaxCodeDto _code = old.getCode();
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
            CountryDto _country_1 = old_1.getCountry();
            SalesTaxCodeDto _code_1 = old_1.getCode();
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

  /**
   * prepares the output for the 3 payment type result
   * note: the 3rd slot collects every further payment method, joined by commas
   * note: this procedure also adds up the totals per payment method
   */
  public static final Integer makePays(final int ix, final String nam, final double payd, final CashSlipDto sums) {
    // ix is the next free payment slot, starting at 1. nam must not be null, and the stored totals
    // must not be null because they are unboxed when added to.
    int ir = 0;
    boolean _isEmpty = nam.isEmpty();
    if (_isEmpty) {
      // An empty name records nothing and leaves the slot counter as it is.
      return Integer.valueOf(ix);
    }
    ir = ix;
    ir++;
    if ((ix == 1)) {
      sums.setPayMeth_1(nam);
      sums.setPayTot_1(Double.valueOf(payd));
    } else {
      if ((ix == 2)) {
        sums.setPayMeth_2(nam);
        sums.setPayTot_2(Double.valueOf(payd));
      } else {
        // From ix 3 on, a repeat of the first method adds to its total and keeps the counter at
        // ix.
        boolean _equals = nam.equals(sums.getPayMeth_1());
        if (_equals) {
          ir = ix;
          Double _payTot_1 = sums.getPayTot_1();
          double _plus = ((_payTot_1).doubleValue() + payd);
          sums.setPayTot_1(Double.valueOf(PosBase.round(_plus, 2)));
        } else {
          if ((ix == 3)) {
            sums.setPayMeth_3(nam);
            sums.setPayTot_3(Double.valueOf(payd));
          } else {
            boolean _equals_1 = nam.equals(sums.getPayMeth_2());
            if (_equals_1) {
              ir = ix;
              Double _payTot_2 = sums.getPayTot_2();
              double _plus_1 = ((_payTot_2).doubleValue() + payd);
              sums.setPayTot_2(Double.valueOf(PosBase.round(_plus_1, 2)));
            } else {
              boolean isNew = true;
              // Once more than three methods appear, slot 3 holds a comma-joined list. A name
              // already in that list is not appended again, but its amount still goes into the
              // shared third total.
              if ((ix > 3)) {
                String _payMeth_3 = sums.getPayMeth_3();
                final String[] meths = _payMeth_3.split(",");
                for (int m = 0; ((m < ((List<?>) Conversions.doWrapArray(meths)).size()) && isNew); m++) {
                  boolean _equals_2 = nam.equals(meths[m]);
                  if (_equals_2) {
                    isNew = false;
                  }
                }
              }
              if (isNew) {
                String _payMeth_4 = sums.getPayMeth_3();
                String _plus_2 = (_payMeth_4 + ",");
                String _plus_3 = (_plus_2 + nam);
                sums.setPayMeth_3(_plus_3);
              }
              Double _payTot_3 = sums.getPayTot_3();
              double _plus_4 = ((_payTot_3).doubleValue() + payd);
              sums.setPayTot_3(Double.valueOf(PosBase.round(_plus_4, 2)));
            }
          }
        }
      }
    }
    // Example: Cash, Card, Voucher and Cheque from ix 1 leave slot 3 as "Voucher,Cheque" with both
    // amounts summed and return 5. Cash again at 5 adds to total 1 and returns 5. The counter
    // stays at ix only for an empty name or a repeat of the first or second method; otherwise it
    // returns ix + 1.
    return Integer.valueOf(ir);
  }
  
  /**
   * moves the slip payments data between slips
   */
  public static final void movePays(final CashSlipDto tgt, final CashSlipDto src) {
    // Each field is read from src before src is cleared, so every copy has to stay ahead of its
    // reset. The src totals are left at 0.0, not null, so makePays can still add to them.
    tgt.setPayMeth_1(src.getPayMeth_1());
    src.setPayMeth_1(null);
    tgt.setPayTot_1(src.getPayTot_1());
    src.setPayTot_1(0.0);
    tgt.setPayMeth_2(src.getPayMeth_2());
    src.setPayMeth_2(null);
    tgt.setPayTot_2(src.getPayTot_2());
    src.setPayTot_2(0.0);
    tgt.setPayMeth_3(src.getPayMeth_3());
    src.setPayMeth_3(null);
    tgt.setPayTot_3(src.getPayTot_3());
    src.setPayTot_3(0.0);
    tgt.setPayRet(src.getPayRet());
    src.setPayRet(0.0);
  }
  
  /**
   * prepares the output for the taxes table
   * note: up to 5 tax rates are summed up
   */
  public static final Integer makeSums(final int ix, final double rat, final double net_e, final double net_i, final double tax, final double tot_e, final double tot_i, final CashSlipDto sums) {
    // ix is the next free tax slot, starting at 1. Rates are matched by exact double comparison
    // against the slots already opened, in slot order, before a new slot is opened at ix.
    int ir = ix;
    Double tot = Double.valueOf(PosBase.round((tot_i + tot_e), 2));
    Double net = Double.valueOf(PosBase.round((net_i + net_e), 2));
    int i = ix;
    double _taxRate_1 = sums.getTaxRate_1();
    boolean _tripleEquals = (rat == _taxRate_1);
    if (_tripleEquals) {
      i = 1;
      Double _taxTot_1 = sums.getTaxTot_1();
      double _plus = ((Double)tot + (_taxTot_1).doubleValue());
      tot = Double.valueOf(PosBase.round(_plus, 2));
      Double _taxNet_1 = sums.getTaxNet_1();
      Double _plus_1 = ((Double)net + (_taxNet_1).doubleValue());
      net = Double.valueOf(PosBase.round((_plus_1).doubleValue(), 2));
      Double _taxTax = sums.getTaxTax();
      Double _taxTax_1 = sums.getTaxTax_1();
      // The grand tax and net totals already hold this slot's earlier figures. They are taken out
      // here, and the new cumulative slot figures are added back after the switch. Example: slot 1
      // holds 10.00 net, 11.90 gross and 1.90 tax, and a line of 5.00 net and 5.95 gross arrives.
      // The slot then holds 15.00 net, 17.85 gross and 2.85 tax, and the grand totals end at 15.00
      // and 2.85.
      double _minus = ((_taxTax).doubleValue() - (_taxTax_1).doubleValue());
      sums.setTaxTax(Double.valueOf(PosBase.round(_minus, 2)));
      Double _taxNet = sums.getTaxNet();
      Double _taxNet_2 = sums.getTaxNet_1();
      double _minus_1 = ((_taxNet).doubleValue() - (_taxNet_2).doubleValue());
      sums.setTaxNet(Double.valueOf(PosBase.round(_minus_1, 2)));
    } else {
      if ((ix == 1)) {
        sums.setTaxRate_1(rat);
        // Setting the next slot's rate to -1.0 keeps a rate left over from an earlier slip from
        // matching there before that slot is opened. i stays at ix, so the switch below fills the
        // slot just opened.
        sums.setTaxRate_2((-1.0));
        ir = 2;
        sums.setTaxSum_1(0.0);
        sums.setTaxNet_1(0.0);
        sums.setTaxTot_1(0.0);
        sums.setTaxTax_1(0.0);
      } else {
        double _taxRate_2 = sums.getTaxRate_2();
        boolean _tripleEquals_1 = (rat == _taxRate_2);
        if (_tripleEquals_1) {
          i = 2;
          Double _taxTot_2 = sums.getTaxTot_2();
          double _plus_2 = ((Double)tot + (_taxTot_2).doubleValue());
          tot = Double.valueOf(PosBase.round(_plus_2, 2));
          Double _taxNet_3 = sums.getTaxNet_2();
          Double _plus_3 = ((Double)net + (_taxNet_3).doubleValue());
          net = Double.valueOf(PosBase.round((_plus_3).doubleValue(), 2));
          Double _taxTax_2 = sums.getTaxTax();
          Double _taxTax_3 = sums.getTaxTax_2();
          double _minus_2 = ((_taxTax_2).doubleValue() - (_taxTax_3).doubleValue());
          sums.setTaxTax(Double.valueOf(PosBase.round(_minus_2, 2)));
          Double _taxNet_4 = sums.getTaxNet();
          Double _taxNet_5 = sums.getTaxNet_2();
          double _minus_3 = ((_taxNet_4).doubleValue() - (_taxNet_5).doubleValue());
          sums.setTaxNet(Double.valueOf(PosBase.round(_minus_3, 2)));
        } else {
          if ((ix == 2)) {
            sums.setTaxRate_2(rat);
            sums.setTaxRate_3((-1.0));
            ir = 3;
            sums.setTaxSum_2(0.0);
            sums.setTaxNet_2(0.0);
            sums.setTaxTot_2(0.0);
            sums.setTaxTax_2(0.0);
          } else {
            double _taxRate_3 = sums.getTaxRate_3();
            boolean _tripleEquals_2 = (rat == _taxRate_3);
            if (_tripleEquals_2) {
              i = 3;
              Double _taxTot_3 = sums.getTaxTot_3();
              double _plus_4 = ((Double)tot + (_taxTot_3).doubleValue());
              tot = Double.valueOf(PosBase.round(_plus_4, 2));
              Double _taxNet_6 = sums.getTaxNet_3();
              Double _plus_5 = ((Double)net + (_taxNet_6).doubleValue());
              net = Double.valueOf(PosBase.round((_plus_5).doubleValue(), 2));
              Double _taxTax_4 = sums.getTaxTax();
              Double _taxTax_5 = sums.getTaxTax_3();
              double _minus_4 = ((_taxTax_4).doubleValue() - (_taxTax_5).doubleValue());
              sums.setTaxTax(Double.valueOf(PosBase.round(_minus_4, 2)));
              Double _taxNet_7 = sums.getTaxNet();
              Double _taxNet_8 = sums.getTaxNet_3();
              double _minus_5 = ((_taxNet_7).doubleValue() - (_taxNet_8).doubleValue());
              sums.setTaxNet(Double.valueOf(PosBase.round(_minus_5, 2)));
            } else {
              if ((ix == 3)) {
                sums.setTaxRate_3(rat);
                sums.setTaxRate_4((-1.0));
                ir = 4;
                sums.setTaxSum_3(0.0);
                sums.setTaxNet_3(0.0);
                sums.setTaxTot_3(0.0);
                sums.setTaxTax_3(0.0);
              } else {
                if ((ix == 4)) {
                  sums.setTaxRate_4(rat);
                  sums.setTaxRate_5((-1.0));
                  ir = 5;
                  sums.setTaxSum_4(0.0);
                  sums.setTaxNet_4(0.0);
                  sums.setTaxTot_4(0.0);
                  sums.setTaxTax_4(0.0);
                } else {
                  double _taxRate_4 = sums.getTaxRate_4();
                  boolean _tripleEquals_3 = (rat == _taxRate_4);
                  if (_tripleEquals_3) {
                    i = 4;
                    Double _taxTot_4 = sums.getTaxTot_4();
                    double _plus_6 = ((Double)tot + (_taxTot_4).doubleValue());
                    tot = Double.valueOf(PosBase.round(_plus_6, 2));
                    Double _taxNet_9 = sums.getTaxNet_4();
                    Double _plus_7 = ((Double)net + (_taxNet_9).doubleValue());
                    net = Double.valueOf(PosBase.round((_plus_7).doubleValue(), 2));
                    Double _taxTax_6 = sums.getTaxTax();
                    Double _taxTax_7 = sums.getTaxTax_4();
                    double _minus_6 = ((_taxTax_6).doubleValue() - (_taxTax_7).doubleValue());
                    sums.setTaxTax(Double.valueOf(PosBase.round(_minus_6, 2)));
                    Double _taxNet_10 = sums.getTaxNet();
                    Double _taxNet_11 = sums.getTaxNet_4();
                    double _minus_7 = ((_taxNet_10).doubleValue() - (_taxNet_11).doubleValue());
                    sums.setTaxNet(Double.valueOf(PosBase.round(_minus_7, 2)));
                  } else {
                    if ((ix == 5)) {
                      sums.setTaxRate_5(rat);
                      ir = 6;
                      sums.setTaxSum_5(0.0);
                      sums.setTaxNet_5(0.0);
                      sums.setTaxTot_5(0.0);
                      sums.setTaxTax_5(0.0);
                    } else {
                      double _taxRate_5 = sums.getTaxRate_5();
                      boolean _tripleEquals_4 = (rat == _taxRate_5);
                      if (_tripleEquals_4) {
                        i = 5;
                        Double _taxTot_5 = sums.getTaxTot_5();
                        double _plus_8 = ((Double)tot + (_taxTot_5).doubleValue());
                        tot = Double.valueOf(PosBase.round(_plus_8, 2));
                        Double _taxNet_12 = sums.getTaxNet_5();
                        Double _plus_9 = ((Double)net + (_taxNet_12).doubleValue());
                        net = Double.valueOf(PosBase.round((_plus_9).doubleValue(), 2));
                        Double _taxTax_8 = sums.getTaxTax();
                        Double _taxTax_9 = sums.getTaxTax_5();
                        double _minus_8 = ((_taxTax_8).doubleValue() - (_taxTax_9).doubleValue());
                        sums.setTaxTax(Double.valueOf(PosBase.round(_minus_8, 2)));
                        Double _taxNet_13 = sums.getTaxNet();
                        Double _taxNet_14 = sums.getTaxNet_5();
                        double _minus_9 = ((_taxNet_13).doubleValue() - (_taxNet_14).doubleValue());
                        sums.setTaxNet(Double.valueOf(PosBase.round(_minus_9, 2)));
                      } else {
                        // A sixth distinct rate gets no slot, and ir stays at ix. Its amounts
                        // still go into the grand tax, net and net-sum totals below.
                        i = 6;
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
    // The tax kept per slot is gross minus net, rounded to two places. The tax argument only
    // accumulates, unrounded, into the TaxSum fields.
    double _minus_10 = (tot - net);
    Double tks = Double.valueOf(PosBase.round(_minus_10, 2));
    switch (i) {
      case 0:
        sums.setTaxTax(Double.valueOf(0.0));
        sums.setTaxNet(Double.valueOf(0.0));
        sums.setNetSum(Double.valueOf(0.0));
        sums.setTaxRate_1((-1.0));
        return Integer.valueOf(1);
        
      case 1:
        Double _taxSum_1 = sums.getTaxSum_1();
        double _plus_10 = ((_taxSum_1).doubleValue() + tax);
        sums.setTaxSum_1(Double.valueOf(_plus_10));
        sums.setTaxNet_1(Double.valueOf(PosBase.round((net).doubleValue(), 2)));
        sums.setTaxTot_1(Double.valueOf(PosBase.round(tot, 2)));
        sums.setTaxTax_1(Double.valueOf(PosBase.round((tks).doubleValue(), 2)));
        break;
      case 2:
        Double _taxSum_2 = sums.getTaxSum_2();
        double _plus_11 = ((_taxSum_2).doubleValue() + tax);
        sums.setTaxSum_2(Double.valueOf(_plus_11));
        sums.setTaxNet_2(Double.valueOf(PosBase.round((net).doubleValue(), 2)));
        sums.setTaxTot_2(Double.valueOf(PosBase.round(tot, 2)));
        sums.setTaxTax_2(Double.valueOf(PosBase.round((tks).doubleValue(), 2)));
        break;
      case 3:
        Double _taxSum_3 = sums.getTaxSum_3();
        double _plus_12 = ((_taxSum_3).doubleValue() + tax);
        sums.setTaxSum_3(Double.valueOf(_plus_12));
        sums.setTaxNet_3(Double.valueOf(PosBase.round((net).doubleValue(), 2)));
        sums.setTaxTot_3(Double.valueOf(PosBase.round(tot, 2)));
        sums.setTaxTax_3(Double.valueOf(PosBase.round((tks).doubleValue(), 2)));
        break;
      case 4:
        Double _taxSum_4 = sums.getTaxSum_4();
        double _plus_13 = ((_taxSum_4).doubleValue() + tax);
        sums.setTaxSum_4(Double.valueOf(_plus_13));
        sums.setTaxNet_4(Double.valueOf(PosBase.round((net).doubleValue(), 2)));
        sums.setTaxTot_4(Double.valueOf(PosBase.round(tot, 2)));
        sums.setTaxTax_4(Double.valueOf(PosBase.round((tks).doubleValue(), 2)));
        break;
      case 5:
        Double _taxSum_5 = sums.getTaxSum_5();
        double _plus_14 = ((_taxSum_5).doubleValue() + tax);
        sums.setTaxSum_5(Double.valueOf(_plus_14));
        sums.setTaxNet_5(Double.valueOf(PosBase.round((net).doubleValue(), 2)));
        sums.setTaxTot_5(Double.valueOf(PosBase.round(tot, 2)));
        sums.setTaxTax_5(Double.valueOf(PosBase.round((tks).doubleValue(), 2)));
        break;
      default:
        break;
    }
    Double _taxTax = sums.getTaxTax();
    double _plus_15 = ((_taxTax).doubleValue() + (tks).doubleValue());
    sums.setTaxTax(Double.valueOf(PosBase.round(_plus_15, 2)));
    Double _taxNet = sums.getTaxNet();
    double _plus_16 = ((_taxNet).doubleValue() + (net).doubleValue());
    sums.setTaxNet(Double.valueOf(PosBase.round(_plus_16, 2)));
    Double _netSum = sums.getNetSum();
    // NetSum adds only this line's net amounts, so unlike the tax and net totals it needs no
    // subtraction when a slot was matched.
    double _plus_17 = ((_netSum).doubleValue() + net_i);
    double _plus_18 = (_plus_17 + net_e);
    sums.setNetSum(Double.valueOf(PosBase.round(_plus_18, 2)));
    // Returns the next free slot number: 2 to 6 after a slot was opened, or ix unchanged when the
    // rate matched a slot or no slot was free.
    return Integer.valueOf(ir);
  }
  
  /**
   * calculates the total of the requested tax lines
   * note: the tax lines from ix on are cleared
   */
  public static final double makeTotal(final Integer ix, final CashSlipDto sums) {
    // ix is the next free slot as returned by makeSums and must not be null. The total covers
    // slots 1 to ix - 1, capped at five, and is 0 for ix 1 or less.
    double tot = 0;
    if ((ix.intValue() == 2)) {
      tot = sums.getTaxTot_1().doubleValue();
    } else {
      if ((ix.intValue() == 3)) {
        Double _taxTot_1 = sums.getTaxTot_1();
        Double _taxTot_2 = sums.getTaxTot_2();
        double _plus = ((_taxTot_1).doubleValue() + (_taxTot_2).doubleValue());
        tot = PosBase.round(_plus, 2);
      } else {
        if ((ix.intValue() == 4)) {
          Double _taxTot_3 = sums.getTaxTot_1();
          Double _taxTot_4 = sums.getTaxTot_2();
          double _plus_1 = ((_taxTot_3).doubleValue() + (_taxTot_4).doubleValue());
          Double _taxTot_5 = sums.getTaxTot_3();
          double _plus_2 = (_plus_1 + (_taxTot_5).doubleValue());
          tot = PosBase.round(_plus_2, 2);
        } else {
          if ((ix.intValue() == 5)) {
            Double _taxTot_6 = sums.getTaxTot_1();
            Double _taxTot_7 = sums.getTaxTot_2();
            double _plus_3 = ((_taxTot_6).doubleValue() + (_taxTot_7).doubleValue());
            Double _taxTot_8 = sums.getTaxTot_3();
            double _plus_4 = (_plus_3 + (_taxTot_8).doubleValue());
            Double _taxTot_9 = sums.getTaxTot_4();
            double _plus_5 = (_plus_4 + (_taxTot_9).doubleValue());
            tot = PosBase.round(_plus_5, 2);
          } else {
            if ((ix.intValue() > 5)) {
              Double _taxTot_10 = sums.getTaxTot_1();
              Double _taxTot_11 = sums.getTaxTot_2();
              double _plus_6 = ((_taxTot_10).doubleValue() + (_taxTot_11).doubleValue());
              Double _taxTot_12 = sums.getTaxTot_3();
              double _plus_7 = (_plus_6 + (_taxTot_12).doubleValue());
              Double _taxTot_13 = sums.getTaxTot_4();
              double _plus_8 = (_plus_7 + (_taxTot_13).doubleValue());
              Double _taxTot_14 = sums.getTaxTot_5();
              double _plus_9 = (_plus_8 + (_taxTot_14).doubleValue());
              tot = PosBase.round(_plus_9, 2);
            }
          }
        }
      }
    }
    // The nested checks clear every slot from ix up to 5. For example, ix 3 sums slots 1 and 2 and
    // then resets slots 3, 4 and 5. An ix above 5 clears nothing.
    if ((ix.intValue() <= 5)) {
      sums.setTaxRate_5((-1.0));
      sums.setTaxTot_5(0.0);
      sums.setTaxSum_5(0.0);
      sums.setTaxTax_5(0.0);
      sums.setTaxNet_5(0.0);
      if ((ix.intValue() <= 4)) {
        sums.setTaxRate_4((-1.0));
        sums.setTaxTot_4(0.0);
        sums.setTaxSum_4(0.0);
        sums.setTaxTax_4(0.0);
        sums.setTaxNet_4(0.0);
        if ((ix.intValue() <= 3)) {
          sums.setTaxRate_3((-1.0));
          sums.setTaxTot_3(0.0);
          sums.setTaxSum_3(0.0);
          sums.setTaxTax_3(0.0);
          sums.setTaxNet_3(0.0);
          if ((ix.intValue() <= 2)) {
            sums.setTaxRate_2((-1.0));
            sums.setTaxTot_2(0.0);
            sums.setTaxSum_2(0.0);
            sums.setTaxTax_2(0.0);
            sums.setTaxNet_2(0.0);
            if ((ix.intValue() <= 1)) {
              sums.setTaxRate_1((-1.0));
              sums.setTaxTot_1(0.0);
              sums.setTaxSum_1(0.0);
              sums.setTaxTax_1(0.0);
              sums.setTaxNet_1(0.0);
            }
          }
        }
      }
    }
    return tot;
  }
  
  /**
   * resets the net sum headers
   */
  public static final CashSlipDto resetSums(final IStateMachine theFSM, final CashSlipDto slip) {
    CashSlipDto _xblockexpression = null;
    {
      final CashSlipDto sums = slip;
      // Only the grand totals and the first rate are reset here. The per-slot figures are zeroed
      // by makeSums as each slot is opened again.
      sums.setTaxTax(Double.valueOf(0.0));
      sums.setTaxNet(Double.valueOf(0.0));
      sums.setNetSum(Double.valueOf(0.0));
      // A rate of -1.0 in slot 1 keeps a rate from the previous slip from matching, so the next
      // makeSums call with ix 1 opens slot 1 afresh.
      sums.setTaxRate_1((-1.0));
      // The slip passed in is modified in place and returned itself.
      _xblockexpression = sums;
    }
    return _xblockexpression;
  }
  
  public static final Boolean fillExtension(final IStateMachine sm, final CashSlipDto slip) {
    List<CashPositionDto> pos = slip.getPositions();
    int ix = 0;
    int nof = 0;
    double tax_tot = -0.1;
    double tot_i = 0.0;
    double tot_e = 0.0;
    double tot = 0.0;
    double tax = 0.0;
    double net_e = 0.0;
    double net_i = 0.0;
    boolean taxIncl = slip.getTaxIncluded();
    boolean tax_on_tot = slip.getRegister().getStore().getCompany().getTaxFromTotal();
    // sums is the slip itself, so makeSums and makePays write their results directly onto the
    // slip.
    CashSlipDto sums = slip;
    Slip.resetSums(sm, slip);
    ix = 1;
    List<CashSlipTaxDto> _taxes = slip.getTaxes();
    // ix is carried from one makeSums call to the next. With tax included the net is amount minus
    // tax and the gross is amount: 119.00 with tax 19.00 gives 100.00 and 119.00. Without it,
    // 100.00 with tax 19.00 gives 100.00 and 119.00.
    for (final CashSlipTaxDto tx : _taxes) {
      {
        // The company setting picks calculated or summed position tax for net or gross only; the
        // tax passed to makeSums is always getTax.
        if (tax_on_tot) {
          tax = tx.getCalcTax();
        } else {
          tax = tx.getTax();
        }
        if (taxIncl) {
          double _rate = tx.getSalestax().getRate();
          Double _amount = tx.getAmount();
          double _minus = (_amount - tax);
          ix = Slip.makeSums(ix, _rate, _minus, 0.0, 
            tx.getTax(), 
            tx.getAmount(), 
            0.0, sums);
        } else {
          double _rate_1 = tx.getSalestax().getRate();
          Double _amount_1 = tx.getAmount();
          Double _tax = tx.getTax();
          Double _amount_2 = tx.getAmount();
          double _plus = (_amount_2 + tax);
          ix = Slip.makeSums(ix, _rate_1, _amount_1, 0.0, _tax, _plus, 0.0, sums);
        }
      }
    }
    tot = Slip.makeTotal(Integer.valueOf(ix), sums);
    slip.setTotal(Double.valueOf(tot));
    String storecurr = slip.getRegister().getStore().getCurrency().getId();
    List<CashPaymentDto> _payments = slip.getPayments();
    // With "-1" the first payment always opens a new group, and with ameth still null that first
    // switch emits nothing.
    String actmth = "-1";
    CashPaymentMethodDto ameth = null;
    String sign = null;
    String nam = "";
    double payd = 0.0;
    double chng = 0.0;
    tot = 0.0;
    ix = 1;
    // Payments are grouped by runs of the same method number. A group goes to makePays only when
    // the next payment's method differs, so two runs of one method with another method between
    // them become two entries.
    for (final CashPaymentDto pay : _payments) {
      {
        String _num = pay.getMethodOfPayment().getNum();
        boolean _notEquals = (!Objects.equal(_num, actmth));
        if (_notEquals) {
          // Slot index for makePays: method "6" always restarts at 1 and terminal methods use 2.
          // Any other method uses at least 3, otherwise keeping the index makePays returned.
          if ((ameth != null)) {
            boolean _equals = actmth.equals("6");
            if (_equals) {
              ix = 1;
            } else {
              boolean _isPaymentTerminal = ameth.getPaymentTerminal();
              if (_isPaymentTerminal) {
                ix = 2;
              } else {
                if ((ix < 3)) {
                  ix = 3;
                }
              }
            }
            ix = Slip.makePays(ix, nam, payd, sums);
          }
          ameth = pay.getMethodOfPayment();
          actmth = ameth.getNum();
          payd = 0.0;
          boolean _or = false;
          boolean _isBill = ameth.getBill();
          if (_isBill) {
            _or = true;
          } else {
            boolean _isForward = ameth.getForward();
            _or = _isForward;
          }
          // Bill and forward methods are passed on with an empty name.
          if (_or) {
            nam = "";
          } else {
            nam = ameth.getName();
          }
        }
        Double amt = pay.getAmount();
        boolean _equals_1 = actmth.equals("6");
        if (_equals_1) {
          // negative amounts of method "6" are change, foreign currency is converted to the store currency
          if (((amt).doubleValue() < 0.0)) {
            // Change is kept as a positive value in chng and never enters payd. It is stored as
            // payRet only when the slip balances.
            chng = PosBase.round((chng - (amt).doubleValue()), 2);
          } else {
            boolean _equals_2 = pay.getCurency().getId().equals(storecurr);
            boolean _not = (!_equals_2);
            if (_not) {
              Double _exchangeRate = PosBase.getExchangeRate(sm, pay.getCurency(), slip.getTaxDate());
              // Example: 20.00 at an exchange rate of 1.10 becomes 18.18 in store currency. Only
              // method "6" payments are converted; other methods add their amount as given.
              double _divide = DoubleExtensions.operator_divide((amt).doubleValue(), (_exchangeRate).doubleValue());
              amt = PosBase.round(_divide, 2);
            }
            payd = (payd + (amt).doubleValue());
            payd = PosBase.round(payd, 2);
          }
        } else {
          payd = (payd + (amt).doubleValue());
          payd = PosBase.round(payd, 2);
        }
        // tot includes negative change amounts, so it is the net amount kept. Example: total
        // 23.50, paid 30.00 and change -6.50 give tot 23.50 and a difference of 0.
        tot = (tot + (amt).doubleValue());
        tot = PosBase.round(tot, 2);
        // Only the first non-null signature bitmap among the payments is kept.
        if ((pay.getSignatureBitmap() != null)) {
          if ((sign == null)) {
            sign = pay.getSignatureBitmap();
          }
        }
      }
    }
    // The last group is never closed inside the loop, so it is emitted here under the same slot
    // rules.
    if ((ameth != null)) {
      boolean _equals_3 = actmth.equals("6");
      if (_equals_3) {
        ix = 1;
      } else {
        boolean _isPaymentTerminal_1 = ameth.getPaymentTerminal();
        if (_isPaymentTerminal_1) {
          ix = 2;
        } else {
          if ((ix < 3)) {
            ix = 3;
          }
        }
      }
      Slip.makePays(ix, nam, payd, sums);
    }
    boolean _or = false;
    Double _total = slip.getTotal();
    double _minus = (tot - (_total).doubleValue());
    tot = _minus;
    // All sums are rounded to cents, so this tolerance only absorbs floating-point noise; a
    // one-cent difference is refused.
    boolean _greaterThan = (tot > 0.001);
    if (_greaterThan) {
      _or = true;
    } else {
      boolean _lessThan = (tot < (-0.001));
      _or = _lessThan;
    }
    if (_or) {
      // On refusal the slip keeps the total and the tax sums already written, but signature and
      // payRet stay unchanged.
      PosBase.refusal(sm, "mismatch between slips total and sum of payments");
      return Boolean.valueOf(false);
    }
    sums.setSignature(sign);
    sums.setPayRet(Double.valueOf(chng));
    return Boolean.valueOf(true);
  }
  
  /**
   * Returns -1 for a null slip or one that still has positions or payments. Returns 1 when
   * prepDiscard changed the slip, and 0 when it was already empty or cancelled.
   */
  public static final int checkDiscard(final IStateMachine sm, final CashSlipDto sip) {
    if ((sip == null)) {
      return (-1);
    }
    int _SlipHasPosition = PosBase.SlipHasPosition(sip);
    boolean _greaterThan = (_SlipHasPosition > 0);
    if (_greaterThan) {
      return (-1);
    }
    int _size = sip.getPayments().size();
    boolean _greaterThan_1 = (_size > 0);
    if (_greaterThan_1) {
      return (-1);
    }
    Boolean _prepDiscard = Slip.prepDiscard(sm, sip);
    if ((_prepDiscard).booleanValue()) {
      return 1;
    }
    return 0;
  }
  
  /**
   * Acts only on slips that are neither EMPTY nor CANCELLED, and returns true only then. A slip
   * without positions becomes EMPTY, otherwise CANCELLED, and the payed flag and total are
   * cleared.
   */
  public static final Boolean prepDiscard(final IStateMachine sm, final CashSlipDto sip) {
    boolean _notEquals = (!Objects.equal(sip.getStatus(), CashSlipState.EMPTY));
    if (_notEquals) {
      boolean _equals = Objects.equal(sip.getStatus(), CashSlipState.CANCELLED);
      boolean _not = (!_equals);
      if (_not) {
        sip.setPayed(false);
        int _size = sip.getPositions().size();
        boolean _equals_1 = (_size == 0);
        if (_equals_1) {
          sip.setStatus(CashSlipState.EMPTY);
        } else {
          sip.setStatus(CashSlipState.CANCELLED);
        }
        sip.setTotal(Double.valueOf(0.0));
        // Tax lines are looked up in the store by slip id; each is detached from the slip and
        // deleted there.
        Collection<? extends IDto> _findAll = sm.findAll("cashsliptax", "slip.id", 
          sip.getId());
        Collection<CashSlipTaxDto> txs = ((Collection<CashSlipTaxDto>) (Collection) _findAll);
        for (final CashSlipTaxDto el : txs) {
          {
            // Exceptions are swallowed so one failing tax line does not stop removal of the
            // others; Errors are rethrown.
            try {
              sip.removeFromTaxes(el);
            } catch (final Throwable _t) {
              if (_t instanceof Exception) {
              } else {
                throw Exceptions.sneakyThrow(_t);
              }
            }
            // delete receives only the name, so this row must be set under it first.
            sm.set("cashsliptax", el);
            try {
              sm.delete("cashsliptax");
            } catch (final Throwable _t_1) {
              if (_t_1 instanceof Exception) {
              } else {
                throw Exceptions.sneakyThrow(_t_1);
              }
            }
          }
        }
        return Boolean.valueOf(true);
      }
    }
    return Boolean.valueOf(false);
  }
  
  /**
   * All four values become 0.0, so later additions can unbox them without null checks.
   */
  public static final void initTax(final CashSlipTaxDto tax) {
    tax.setTax(Double.valueOf(0.0));
    tax.setAmount(Double.valueOf(0.0));
    tax.setRebatebase(Double.valueOf(0.0));
    tax.setCalcTax(Double.valueOf(0.0));
  }
  
  public static final void resetTaxes(final CashSlipDto sip) {
    List<CashSlipTaxDto> _internalGetTaxes = sip.internalGetTaxes();
    for (final CashSlipTaxDto tax : _internalGetTaxes) {
      Slip.initTax(tax);
    }
  }
  
  /**
   * Matches by sales tax id and returns the first match or null; unlike getTax it never creates a
   * line.
   */
  public static final CashSlipTaxDto findTax(final CashSlipDto sip, final SalesTaxDto tax) {
    List<CashSlipTaxDto> _taxes = sip.getTaxes();
    for (final CashSlipTaxDto it : _taxes) {
      boolean _equals = it.getSalestax().getId().equals(tax.getId());
      if (_equals) {
        return it;
      }
    }
    return null;
  }
  
  /**
   * Matches by the id of the sales tax's code, so different sales taxes sharing a code resolve to
   * the same line.
   */
  public static final CashSlipTaxDto findTaxOfCode(final CashSlipDto sip, final SalesTaxDto tax) {
    String _id = tax.getCode().getId();
    final String taxCode = _id;
    List<CashSlipTaxDto> _taxes = sip.getTaxes();
    for (final CashSlipTaxDto it : _taxes) {
      boolean _equals = taxCode.equals(it.getSalestax().getCode().getId());
      if (_equals) {
        return it;
      }
    }
    return null;
  }
  
  public static final CashSlipTaxDto newTax(final SalesTaxDto salestax) {
    CashSlipTaxDto cst = new CashSlipTaxDto();
    Slip.initTax(cst);
    cst.setSalestax(salestax);
    return cst;
  }
  
  /**
   * Overwrites su with ad's values times direc; with -1.0 all four are negated, e.g. tax 19.00
   * becomes -19.00.
   */
  public static final void setTax(final CashSlipTaxDto su, final CashSlipTaxDto ad, final double direc) {
    Double _tax = ad.getTax();
    double _multiply = (direc * (_tax).doubleValue());
    su.setTax(Double.valueOf(_multiply));
    Double _amount = ad.getAmount();
    double _multiply_1 = (direc * (_amount).doubleValue());
    su.setAmount(Double.valueOf(_multiply_1));
    Double _rebatebase = ad.getRebatebase();
    double _multiply_2 = (direc * (_rebatebase).doubleValue());
    su.setRebatebase(Double.valueOf(_multiply_2));
    Double _calcTax = ad.getCalcTax();
    double _multiply_3 = (direc * (_calcTax).doubleValue());
    su.setCalcTax(Double.valueOf(_multiply_3));
  }
  
  /**
   * Creates a zeroed line for this sales tax and adds it to the slip when no line with its id
   * exists.
   */
  public static final CashSlipTaxDto getTax(final CashSlipDto sip, final SalesTaxDto tax, final IStateMachine sm) {
    List<CashSlipTaxDto> _taxes = sip.getTaxes();
    for (final CashSlipTaxDto it : _taxes) {
      boolean _equals = it.getSalestax().getId().equals(tax.getId());
      if (_equals) {
        return it;
      }
    }
    CashSlipTaxDto ct = new CashSlipTaxDto();
    Slip.initTax(ct);
    ct.setSalestax(tax);
    sip.addToTaxes(ct);
    return ct;
  }
  
  public static final CashSlipTaxDto addToTax(final CashSlipDto sip, final CashPositionDto pos, final IStateMachine sm) {
    final CashSlipTaxDto tax = Slip.getTax(sip, pos.getSalestax(), sm);
    return Slip.addToTax(tax, pos);
  }
  
  /**
   * propagated states whether this tax line holds gross amounts. When the position's basis
   * differs, its amount is converted: net 100.00 with tax 19.00 adds 119.00 to a gross line, and
   * gross 119.00 adds 100.00 to a net line.
   */
  public static final CashSlipTaxDto addToTax(final Boolean propagated, final CashSlipTaxDto tax, final CashPositionDto pos) {
    Double amount = pos.getAmount();
    boolean _xor = ((propagated).booleanValue() ^ pos.getTaxIncluded());
    if (_xor) {
      if ((propagated).booleanValue()) {
        Double _amount = pos.getAmount();
        Double _tax = pos.getTax();
        double _plus = DoubleExtensions.operator_plus(_amount, _tax);
        amount = (_plus);
      } else {
        Double _amount_1 = pos.getAmount();
        Double _tax_1 = pos.getTax();
        double _minus = DoubleExtensions.operator_minus(_amount_1, _tax_1);
        amount = (_minus);
      }
    }
    Double _amount_2 = tax.getAmount();
    double _plus_1 = DoubleExtensions.operator_plus(_amount_2, amount);
    double _round = PosBase.round(_plus_1, 2);
    tax.setAmount(((double) _round));
    // A line whose amount sums to zero has its tax cleared instead of accumulated.
    boolean _isZero = (tax.getAmount().doubleValue() == 0.0);
    if (_isZero) {
      tax.setTax(Double.valueOf(0.0));
      tax.setCalcTax(Double.valueOf(0.0));
    } else {
      Double _tax_2 = tax.getTax();
      Double _tax_3 = pos.getTax();
      double _plus_2 = DoubleExtensions.operator_plus(_tax_2, _tax_3);
      double _round_1 = PosBase.round(_plus_2, 2);
      tax.setTax(((double) _round_1));
      // the calculated tax is rounded to whole cents
      double _divisor = 1.0;
      if ((propagated).booleanValue()) {
        _divisor = (_divisor + (tax.getSalestax().getRate() / 100.0));
      }
      Double _amount_3 = tax.getAmount();
      double _round_2 = PosBase.round((
        ((_amount_3).doubleValue() * tax.getSalestax().getRate()) / _divisor), 0);
      double _divide_1 = (_round_2 / 100.0);
      tax.setCalcTax(Double.valueOf(_divide_1));
    }
    // Only kind 0 positions without noRebate and without a rebate code count toward the rebate
    // base; here the converted amount is added.
    if ((((pos.getKind() == 0) && (!pos.getNoRebate())) && (
      (pos.getRebatecode() == null) || pos.getRebatecode().isEmpty()))) {
      Double _rebatebase = tax.getRebatebase();
      double _plus_3 = DoubleExtensions.operator_plus(_rebatebase, amount);
      double _round_3 = PosBase.round(_plus_3, 2);
      tax.setRebatebase(((double) _round_3));
    }
    return tax;
  }
  
  /**
   * Same as the propagated variant, but the position amount is taken as given and the divisor
   * follows the position's own taxIncluded.
   */
  public static final CashSlipTaxDto addToTax(final CashSlipTaxDto tax, final CashPositionDto pos) {
    Double _amount = tax.getAmount();
    Double _amount_1 = pos.getAmount();
    double _plus = DoubleExtensions.operator_plus(_amount, _amount_1);
    double _round = PosBase.round(_plus, 2);
    tax.setAmount(((double) _round));
    boolean _isZero = (tax.getAmount().doubleValue() == 0.0);
    if (_isZero) {
      tax.setTax(Double.valueOf(0.0));
      tax.setCalcTax(Double.valueOf(0.0));
    } else {
      Double _tax = tax.getTax();
      Double _tax_1 = pos.getTax();
      double _plus_1 = DoubleExtensions.operator_plus(_tax, _tax_1);
      double _round_1 = PosBase.round(_plus_1, 2);
      tax.setTax(((double) _round_1));
      // the calculated tax is rounded to whole cents
      double _divisor = 1.0;
      boolean _taxIncluded = pos.getTaxIncluded();
      if (_taxIncluded) {
        _divisor = (_divisor + (tax.getSalestax().getRate() / 100.0));
      }
      Double _amount_2 = tax.getAmount();
      double _round_2 = PosBase.round((
        ((_amount_2).doubleValue() * tax.getSalestax().getRate()) / _divisor), 0);
      double _divide_1 = (_round_2 / 100.0);
      tax.setCalcTax(Double.valueOf(_divide_1));
    }
    if ((((pos.getKind() == 0) && (!pos.getNoRebate())) && (
      (pos.getRebatecode() == null) || pos.getRebatecode().isEmpty()))) {
      Double _rebatebase = tax.getRebatebase();
      Double _amount_3 = pos.getAmount();
      double _plus_2 = DoubleExtensions.operator_plus(_rebatebase, _amount_3);
      double _round_3 = PosBase.round(_plus_2, 2);
      tax.setRebatebase(((double) _round_3));
    }
    return tax;
  }
  
  /**
   * When the slip has no positions left, the whole line is zeroed instead of subtracted.
   */
  public static final CashSlipTaxDto removeFromTax(final CashSlipDto sip, final CashPositionDto pos, final IStateMachine sm) {
    final CashSlipTaxDto tax = Slip.getTax(sip, pos.getSalestax(), sm);
    int _SlipHasPosition = PosBase.SlipHasPosition(sip);
    boolean _lessEqualsThan = (_SlipHasPosition <= 0);
    if (_lessEqualsThan) {
      Slip.initTax(tax);
      return tax;
    }
    final Double amount = pos.getAmount();
    Double _amount = tax.getAmount();
    double _minus = DoubleExtensions.operator_minus(_amount, amount);
    double _round = PosBase.round(_minus, 2);
    tax.setAmount(((double) _round));
    boolean _isZero = (tax.getAmount().doubleValue() == 0.0);
    if (_isZero) {
      tax.setTax(Double.valueOf(0.0));
      tax.setCalcTax(Double.valueOf(0.0));
    } else {
      Double _tax = tax.getTax();
      Double _tax_1 = pos.getTax();
      double _minus_1 = DoubleExtensions.operator_minus(_tax, _tax_1);
      double _round_1 = PosBase.round(_minus_1, 2);
      tax.setTax(((double) _round_1));
      // Same result as the addToTax formula, rounded directly to cents: 119.00 * 19 / 119 = 19.00.
      // Here the slip's taxIncluded decides, not the position's.
      double _plus = 100.0;
      boolean _taxIncluded = sip.getTaxIncluded();
      if (_taxIncluded) {
        _plus = (_plus + tax.getSalestax().getRate());
      }
      Double _amount_1 = tax.getAmount();
      double _multiply = ((_amount_1).doubleValue() * tax.getSalestax().getRate());
      double _divide = (_multiply / _plus);
      double _round_2 = PosBase.round(_divide, 2);
      tax.setCalcTax(((double) _round_2));
    }
    if ((((pos.getKind() == 0) && (!pos.getNoRebate())) && (
      (pos.getRebatecode() == null) || (pos.getRebatecode().length() == 0)))) {
      Double _rebatebase = tax.getRebatebase();
      double _minus_2 = DoubleExtensions.operator_minus(_rebatebase, amount);
      double _round_3 = PosBase.round(_minus_2, 2);
      tax.setRebatebase(((double) _round_3));
    }
    return tax;
  }
  
  /**
   * Rebuilds every tax line from the positions. Returns the slip's total tax, taken from calcTax
   * or tax depending on the company setting.
   */
  public static final double resumTaxes(final CashSlipDto sip) {
    List<CashSlipTaxDto> _taxes = sip.getTaxes();
    for (final CashSlipTaxDto tax : _taxes) {
      Slip.initTax(tax);
    }
    final boolean incl = sip.getTaxIncluded();
    List<CashPositionDto> _positions = sip.getPositions();
    for (final CashPositionDto pos : _positions) {
      {
        // Positions are switched to the slip's tax-included mode before summing, so all lines
        // share one basis.
        boolean _xor = (incl ^ pos.getTaxIncluded());
        if (_xor) {
          Slip.toggleInclOfPosition(pos);
        }
        // Positions without a sales tax contribute nothing.
        boolean _hasSalestax = (pos.getSalestax() != null);
        if (_hasSalestax) {
          CashSlipTaxDto tax = Slip.getTax(sip, pos.getSalestax(), null);
          if ((pos.getAmount() != null)) {
            if ((tax.getAmount() == null)) {
              double _round = PosBase.round((pos.getAmount()).doubleValue(), 2);
              tax.setAmount(_round);
            } else {
              Double _amount = tax.getAmount();
              Double _amount_1 = pos.getAmount();
              double _plus = DoubleExtensions.operator_plus(_amount, _amount_1);
              double _round_1 = PosBase.round(_plus, 2);
              tax.setAmount(((double) _round_1));
            }
          } else {
            if ((tax.getAmount() == null)) {
              tax.setAmount(Double.valueOf(0.0));
            }
            // A missing position amount is stored as 0.0, so the rebate-base sum below never
            // unboxes null.
            pos.setAmount(Double.valueOf(0.0));
          }
          boolean _isZero = (tax.getAmount().doubleValue() == 0.0);
          if (_isZero) {
            tax.setTax(Double.valueOf(0.0));
          } else {
            if ((tax.getTax() == null)) {
              Double _xifexpression = null;
              if ((pos.getTax() == null)) {
                _xifexpression = Double.valueOf(0.0);
              } else {
                _xifexpression = PosBase.round((pos.getTax()).doubleValue(), 2);
              }
              tax.setTax(_xifexpression);
            } else {
              if ((pos.getTax() != null)) {
                Double _tax = tax.getTax();
                Double _tax_1 = pos.getTax();
                double _plus_1 = DoubleExtensions.operator_plus(_tax, _tax_1);
                double _round_2 = PosBase.round(_plus_1, 2);
                tax.setTax(((double) _round_2));
              }
            }
          }
          if ((((pos.getKind() == 0) && (!pos.getNoRebate())) && (
            (pos.getRebatecode() == null) || pos.getRebatecode().isEmpty()))) {
            if ((tax.getRebatebase() == null)) {
              double _round_3 = PosBase.round((pos.getAmount()).doubleValue(), 
                2);
              tax.setRebatebase(_round_3);
            } else {
              Double _rebatebase = tax.getRebatebase();
              Double _amount_2 = pos.getAmount();
              double _plus_2 = DoubleExtensions.operator_plus(_rebatebase, _amount_2);
              double _round_4 = PosBase.round(_plus_2, 
                2);
              tax.setRebatebase(((double) _round_4));
            }
          }
        }
      }
    }
    boolean tax_on_tot = false;
    try {
      // Any exception along the register, store and company chain is logged and falls back to
      // summing position tax.
      tax_on_tot = sip.getRegister().getStore().getCompany().getTaxFromTotal();
    } catch (final Throwable _t) {
      if (_t instanceof Exception) {
        final Exception x = (Exception)_t;
        tax_on_tot = false;
        PosBase.logException("resumTaxes, taxFromTotal not avail.:", x);
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
    double tot = 0.0;
    List<CashSlipTaxDto> _taxes_1 = sip.getTaxes();
    for (final CashSlipTaxDto tax_1 : _taxes_1) {
      {
        double _divisor = 100.0;
        double _xifexpression_1 = (double) 0;
        SalesTaxDto _salestax = tax_1.getSalestax();
        boolean _equals = (_salestax == null);
        // A line without a sales tax gets rate 0 and so a calculated tax of 0.
        if (_equals) {
          _xifexpression_1 = 0.0;
        } else {
          _xifexpression_1 = tax_1.getSalestax().getRate();
        }
        final double rate = _xifexpression_1;
        if (incl) {
          _divisor = (_divisor + rate);
        }
        Double _amount_3 = tax_1.getAmount();
        double _multiply = ((_amount_3).doubleValue() * rate);
        double _divide = (_multiply / _divisor);
        double _round_5 = PosBase.round(_divide, 2);
        tax_1.setCalcTax(((double) _round_5));
        double _tot = tot;
        Double _xifexpression_2 = null;
        if (tax_on_tot) {
          _xifexpression_2 = tax_1.getCalcTax();
        } else {
          _xifexpression_2 = tax_1.getTax();
        }
        tot = (_tot + (_xifexpression_2).doubleValue());
      }
    }
    return tot;
  }
  
  /**
   * Switches a position between gross and net pricing. Calling it twice restores the price up to
   * the 3-place rounding.
   */
  public final static void toggleInclOfPosition(final CashPositionDto pos) {
    double _xifexpression = (double) 0;
    SalesTaxDto _salestax = pos.getSalestax();
    boolean _tripleEquals = (_salestax == null);
    if (_tripleEquals) {
      _xifexpression = 0;
    } else {
      _xifexpression = pos.getSalestax().getRate();
    }
    final double fac = _xifexpression;
    boolean _taxIncluded = pos.getTaxIncluded();
    if (_taxIncluded) {
      try {
        // Tax-included to net: price / (1 + rate/100), rounded to 3 places. For example, 11.90 at
        // 19% becomes 10.000, and the reverse branch gives 11.900. Without a sales tax the factor
        // is 0 and only rounding applies.
        pos.setPrice(PosBase.round((pos.getPrice()).doubleValue() / (1 + (fac / 100)), 3));
      } catch (final Throwable _t) {
        if (_t instanceof Exception) {
          final Exception e = (Exception)_t;
        } else {
          throw Exceptions.sneakyThrow(_t);
        }
      }
      Double _tax = pos.getTax();
      boolean _tripleNotEquals = (_tax != null);
      // The amount moves by the stored tax only when a tax is present. The flag below flips either
      // way.
      if (_tripleNotEquals) {
        pos.setAmount(Double.valueOf(DoubleExtensions.operator_minus(pos.getAmount(), pos.getTax())));
      }
      pos.setTaxIncluded(false);
    } else {
      try {
        pos.setPrice(PosBase.round((pos.getPrice()).doubleValue() * (1 + (fac / 100)), 3));
      } catch (final Throwable _t_1) {
        if (_t_1 instanceof Exception) {
          final Exception e = (Exception)_t_1;
        } else {
          throw Exceptions.sneakyThrow(_t_1);
        }
      }
      Double _tax_1 = pos.getTax();
      boolean _tripleNotEquals_1 = (_tax_1 != null);
      if (_tripleNotEquals_1) {
        pos.setAmount(Double.valueOf(DoubleExtensions.operator_plus(pos.getAmount(), pos.getTax())));
      }
      pos.setTaxIncluded(true);
    }
  }
  
  /**
   * Gross customers sum only the tax entries' amounts. Otherwise each entry adds calcTax or tax
   * depending on the company's taxFromTotal flag. Returns 0 for an empty tax list.
   */
  public final static double getTaxTotal(final CashSlipDto slip) {
    boolean _grossflag = slip.getCustomer().getGrossflag();
    if (_grossflag) {
      double tot = 0.0;
      List<CashSlipTaxDto> _taxes = slip.getTaxes();
      for (final CashSlipTaxDto tx : _taxes) {
        double _tot = tot;
        tot = (_tot + (tx.getAmount()).doubleValue());
      }
      return tot;
    } else {
      boolean _taxFromTotal = slip.getRegister().getStore().getCompany().getTaxFromTotal();
      if (_taxFromTotal) {
        double tot = 0.0;
        List<CashSlipTaxDto> _taxes_1 = slip.getTaxes();
        for (final CashSlipTaxDto tx_1 : _taxes_1) {
          double _tot_1 = tot;
          tot = (_tot_1 + DoubleExtensions.operator_plus(tx_1.getAmount(), tx_1.getCalcTax()));
        }
        return tot;
      } else {
        double tot = 0.0;
        List<CashSlipTaxDto> _taxes_2 = slip.getTaxes();
        for (final CashSlipTaxDto tx_2 : _taxes_2) {
          double _tot_2 = tot;
          tot = (_tot_2 + DoubleExtensions.operator_plus(tx_2.getAmount(), tx_2.getTax()));
        }
        return tot;
      }
    }
  }
  
  public final static CashPositionDto newPosition(final IStateMachine sm, final MbundleDto bundle, final MproductDto product, final SalesTaxDto salestax) {
    CashPositionDto pos = new CashPositionDto();
    pos.setNow(sm.getNow().toDate());
    MproductDto _xifexpression = null;
    // The bundle's product is used only when no product is passed. An explicit product always
    // wins.
    if (((bundle != null) && (product == null))) {
      _xifexpression = bundle.getProduct();
    } else {
      _xifexpression = product;
    }
    pos.setProduct(_xifexpression);
    MproductDto _product = pos.getProduct();
    boolean _tripleNotEquals = (_product != null);
    if (_tripleNotEquals) {
      // The product is reloaded by id so the position refers to the instance the state machine
      // found, not the caller's copy.
      IDto _findOne = sm.findOne(MproductDto.class, "id", pos.getProduct().getId());
      MproductDto _xblockexpression = null;
      {
        IDto localProduct = _findOne;
        _xblockexpression = ((MproductDto) localProduct);
      }
      pos.setProduct(_xblockexpression);
    }
    pos.setBundle(bundle);
    pos.setSalestax(salestax);
    return pos;
  }
  
  public final static CashPositionDto addToPositions(final IStateMachine sm, final CashPositionDto pos, final CashSlipDto slip) {
    CashPositionDto _xblockexpression = null;
    {
      // Success is detected by the list growing. If addToPositions rejects the position, the size
      // is unchanged, this is logged, and null is returned.
      int nof = slip.getPositions().size();
      slip.addToPositions(pos);
      int _size = slip.getPositions().size();
      boolean _lessThan = (nof < _size);
      if (_lessThan) {
        return pos;
      } else {
        Slip.log.error(String.format("add position (%s) to slip %s did not work", pos.getProduct().getId(), slip.getId()));
        _xblockexpression = null;
      }
    }
    return _xblockexpression;
  }
  
  public final static CashPositionDto copyPosition(final CashPositionDto pos, final IStateMachine sm) {
    // newPosition stamps the current time, which is then overwritten with the original's time.
    // Fields not listed here, such as num, are not copied.
    CashPositionDto position = Slip.newPosition(sm, pos.getBundle(), pos.getProduct(), pos.getSalestax());
    position.setNow(pos.getNow());
    position.setQuantity(pos.getQuantity());
    position.setAmount(pos.getAmount());
    position.setTax(pos.getTax());
    position.setPrice(pos.getPrice());
    position.setRebate(pos.getRebate());
    position.setKind(pos.getKind());
    position.setLicenceFee(pos.getLicenceFee());
    position.setRebatecode(pos.getRebatecode());
    position.setTaxIncluded(pos.getTaxIncluded());
    position.setSliprebate(pos.getSliprebate());
    position.setPriceType(pos.getPriceType());
    position.setPayfree_id(pos.getPayfree_id());
    position.setPricechange(pos.getPricechange());
    position.setNoRebate(pos.getNoRebate());
    position.setRebateControl(pos.getRebateControl());
    position.setReference(pos.getReference());
    position.setSystem(pos.getSystem());
    return position;
  }
  
  /**
   * Amount and tax are always negated, and a null value in either throws. Quantity is negated for
   * every kind except 1 and 4, which keep their quantity. Slip rebate is negated only when
   * present.
   */
  public final static void invertPosition(final CashPositionDto pos) {
    Integer _kind = pos.getKind();
    boolean _equals = Objects.equal(_kind, Integer.valueOf(0));
    if (_equals) {
      pos.setQuantity(Double.valueOf((-1 * pos.getQuantity())));
    } else {
      Integer _kind_1 = pos.getKind();
      boolean _equals_1 = Objects.equal(_kind_1, Integer.valueOf(1));
      if (_equals_1) {
        pos.getKind();
      } else {
        Integer _kind_2 = pos.getKind();
        boolean _equals_2 = Objects.equal(_kind_2, Integer.valueOf(4));
        if (_equals_2) {
          pos.getKind();
        } else {
          pos.setQuantity(Double.valueOf((-1 * pos.getQuantity())));
        }
      }
    }
    pos.setAmount(Double.valueOf((-1 * pos.getAmount())));
    pos.setTax(Double.valueOf((-1 * pos.getTax())));
    Double _sliprebate = pos.getSliprebate();
    boolean _tripleNotEquals = (_sliprebate != null);
    if (_tripleNotEquals) {
      pos.setSliprebate(Double.valueOf((-1 * pos.getSliprebate())));
    }
  }
  
  public final static CashPositionDto createRevertingPosition(final IStateMachine sm, final CashPositionDto pos) {
    CashPositionDto position = Slip.copyPosition(pos, sm);
    // A reverting position carries the time of reversal, not the time of the original.
    position.setNow(sm.getNow().toDate());
    try {
      Slip.invertPosition(position);
    } catch (final Throwable _t) {
      if (_t instanceof Exception) {
        final Exception e = (Exception)_t;
        // If inversion throws, null quantity, amount and tax are set to 0 and the inversion is
        // retried once. A second failure is only logged.
        Double _quantity = position.getQuantity();
        boolean _tripleEquals = (_quantity == null);
        if (_tripleEquals) {
          position.setQuantity(Double.valueOf(0));
        }
        Double _amount = position.getAmount();
        boolean _tripleEquals_1 = (_amount == null);
        if (_tripleEquals_1) {
          position.setAmount(Double.valueOf(0));
        }
        Double _tax = position.getTax();
        boolean _tripleEquals_2 = (_tax == null);
        if (_tripleEquals_2) {
          position.setTax(Double.valueOf(0));
        }
        try {
          Slip.invertPosition(position);
        } catch (final Throwable _t_1) {
          if (_t_1 instanceof Exception) {
            final Exception ex = (Exception)_t_1;
            PosBase.logException("invertPosition", ex);
          } else {
            throw Exceptions.sneakyThrow(_t_1);
          }
        }
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
    return position;
  }
  
  public final static CashPositionDto getPositionFromList(final CashSlipDto s, final CashPositionDto pos) {
    // Matches by id, not by reference. Returns null when either argument is null or no id matches.
    if (((s != null) && (pos != null))) {
      List<CashPositionDto> _positions = s.getPositions();
      for (final CashPositionDto p : _positions) {
        boolean _equals = p.getId().equals(pos.getId());
        if (_equals) {
          return p;
        }
      }
    }
    return null;
  }
  
  /**
   * Returns the first position in list order, or null when the slip is null or has no positions.
   */
  public final static CashPositionDto getFirstPosition(final CashSlipDto s) {
    if ((s == null)) {
      return null;
    }
    List<CashPositionDto> _positions = s.getPositions();
    for (final CashPositionDto p : _positions) {
      return p;
    }
    return null;
  }
  
  /**
   * Picks the position with the highest num. Nums of 0 or below are never chosen, on a tie the
   * earliest in the list is kept, and an empty slip gives null.
   */
  public final static CashPositionDto getLastPosition(final CashSlipDto slip) {
    CashPositionDto prv = null;
    int nov = 0;
    List<CashPositionDto> _positions = slip.getPositions();
    for (final CashPositionDto pos : _positions) {
      int _num = pos.getNum();
      boolean _greaterThan = (_num > nov);
      if (_greaterThan) {
        prv = pos;
        int _num_1 = pos.getNum();
        nov = _num_1;
      }
    }
    return prv;
  }
  
  public final static CashPaymentDto getPaymentOfSlip(final CashSlipDto slip, final CashPaymentDto pay) {
    List<CashPaymentDto> _payments = slip.getPayments();
    for (final CashPaymentDto p : _payments) {
      boolean _equals = p.getId().equals(pay.getId());
      if (_equals) {
        return p;
      }
    }
    return null;
  }
  
  /**
   * Returns the first payment whose method is not a bill, or null if all are bills.
   */
  public final static CashPaymentDto getPayedPayment(final CashSlipDto slip) {
    List<CashPaymentDto> _payments = slip.getPayments();
    for (final CashPaymentDto pay : _payments) {
      boolean _xifexpression = false;
      boolean _bill = pay.getMethodOfPayment().getBill();
      boolean _not = (!_bill);
      if (_not) {
        _xifexpression = true;
      }
      if (_xifexpression) {
        return pay;
      }
    }
    return null;
  }
  
  public final static ClaimDto obtainClaim(final CashSlipDto slip) {
    List<ClaimDto> _bills = slip.getBills();
    // Reuses the first existing claim. A new claim is created only when the slip has none.
    for (final ClaimDto clam : _bills) {
      return clam;
    }
    ClaimDto claim = new ClaimDto();
    {
      int nof = slip.getBills().size();
      slip.addToBills(claim);
      int _size = slip.getBills().size();
      // The list size is checked because the add can leave the list unchanged. In that case null
      // is returned instead of a detached claim.
      boolean _greaterEqualsThan = (nof >= _size);
      if (_greaterEqualsThan) {
        Slip.log.error(String.format("add claim to slip %s did not work", slip.getId()));
        return null;
      }
    }
    return claim;
  }
  
  public final static void newPayExtdat(final IStateMachine sm, final CashPaymentDto pay) {
    CashPaymentExtDataDto payextdat = new CashPaymentExtDataDto();
    sm.set("payextdat", payextdat);
    try {
      // The update may replace the stored value, so the object is read back before the payment is
      // linked to it. On failure the local instance is kept.
      sm.update("payextdat");
    } catch (final Throwable _t) {
      if (_t instanceof Exception) {
        final Exception e = (Exception)_t;
        sm.set("payextdat", payextdat);
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
    Object _get = sm.get("payextdat");
    payextdat = ((CashPaymentExtDataDto) _get);
    payextdat.setPayment(pay);
    try {
      // The update is repeated so the payment link is persisted as well.
      sm.update("payextdat");
    } catch (final Throwable _t_1) {
      if (_t_1 instanceof Exception) {
        final Exception e_1 = (Exception)_t_1;
        sm.set("payextdat", payextdat);
      } else {
        throw Exceptions.sneakyThrow(_t_1);
      }
    }
  }
  
  public final static void setPadSignature(final IStateMachine sm, final CashPaymentDto payment) {
    Slip.log.debug("Display pad signature started.");
    Object _get = sm.get("signaturePadDisplay");
    // The pad signature is read from the state machine as a string.
    payment.setSignatureBitmap(((String) _get));
    Slip.log.debug("Display pad signature finished.");
  }
  
  public final static CashPaymentTermDataDto getTerminalPaymentData(final IStateMachine sm, final CashPaymentDto payment) {
    Object _get = sm.get("PaymentTerminalTransaction");
    IZVTTransactionData t = ((IZVTTransactionData) _get);
    // With no terminal transaction, paytermdat is cleared so stale data from an earlier payment is
    // not reused.
    if ((t == null)) {
      sm.set("paytermdat", null);
      return null;
    }
    List<CardTurnover> _turnovers = t.getTurnovers();
    boolean _tripleNotEquals = (_turnovers != null);
    // A transaction that carries turnovers is not a card payment for this slip. It gets an empty
    // DTO with null ids, which is neither stored nor linked to the payment, and paytermdat is
    // cleared.
    if (_tripleNotEquals) {
      sm.set("paytermdat", null);
      CashPaymentTermDataDto paydata = new CashPaymentTermDataDto();
      paydata.setPayment_ID(null);
      paydata.setId(null);
      return paydata;
    }
    double amount = t.getAmount();
    Double _amount = payment.getAmount();
    boolean _lessThan = ((_amount).doubleValue() < 0);
    if (_lessThan) {
      // The terminal amount is given the payment's sign so that refunds compare like with like.
      // For example, a payment of -20.00 with a terminal amount of 20.00 yields -20.00 and no
      // deviation.
      amount = (-1 * amount);
    }
    Double _amount_1 = payment.getAmount();
    double _minus = (_amount_1 - amount);
    double _abs = Math.abs(_minus);
    // A tolerance of 0.005 lets the two amounts differ by less than half a cent before an error is
    // logged. The deviation is only logged and the payment continues.
    boolean _greaterThan = (_abs > 0.005);
    if (_greaterThan) {
      String _receipt = t.getReceipt();
      String _plus = ("deviation payment-terminal for " + _receipt);
      String _plus_1 = (_plus + " requested:");
      String _string = payment.getAmount().toString();
      String _plus_2 = (_plus_1 + _string);
      String _plus_3 = (_plus_2 + " got:");
      String _string_1 = Double.valueOf(t.getAmount()).toString();
      String _plus_4 = (_plus_3 + _string_1);
      Slip.log.error(_plus_4);
    }
    CashPaymentTermDataDto paydata_1 = new CashPaymentTermDataDto();
    paydata_1.setReceipt(t.getReceipt());
    paydata_1.setTraceNumber(t.getTraceNumber());
    paydata_1.setOriginalTraceNumber(t.getOriginalTraceNumber());
    paydata_1.setTransactionTime(t.getTransactionTime());
    paydata_1.setTransactionDate(t.getTransactionDate());
    paydata_1.setExpiry(t.getExpiry());
    paydata_1.setCardSequence(t.getCardSequence());
    // Terminal enums are mapped by constant name. If there is no matching constant, or the source
    // is null, the exception is swallowed and the payment type stays unset.
    try {
      paydata_1.setPaymentType(PaymentType.valueOf(t.getPaymentType().name()));
    } catch (final Throwable _t_1) {
      if (_t_1 instanceof Exception) {
        final Exception e = (Exception)_t_1;
      } else {
        throw Exceptions.sneakyThrow(_t_1);
      }
    }
    paydata_1.setPan_efid(t.getPan_efid());
    paydata_1.setTerminalId(t.getTerminalId());
    paydata_1.setAuthorisation(t.getAuthorization());
    paydata_1.setCurrency(t.getCurrency());
    paydata_1.setBlockedGroups(t.getBlockedGroups());
    paydata_1.setCardType(t.getCardType());
    paydata_1.setCardTypeID(t.getCardTypeID());
    paydata_1.setGeldKarte(t.getGeldKarte());
    paydata_1.setContractNumber(t.getContractNumber());
    paydata_1.setAuthorizationParameter(t.getAuthorizationParameter());
    paydata_1.setAdditionalText(t.getAdditionalText());
    paydata_1.setResultCodeAS(t.getResultCodeAS());
    paydata_1.setTurnoverNumber(t.getTurnoverNumber());
    paydata_1.setCardName(t.getCardName());
    paydata_1.setTlv(t.getTlv());
    try {
      paydata_1.setAuthMethod(AuthorisationMethod.valueOf(t.getAuthorizationMethod().name()));
    } catch (final Throwable _t_2) {
      if (_t_2 instanceof Exception) {
        final Exception e = (Exception)_t_2;
      } else {
        throw Exceptions.sneakyThrow(_t_2);
      }
    }
    // The stored amount is the sign-adjusted one. The deviation log above shows the raw terminal
    // value.
    paydata_1.setAmount(Double.valueOf(amount));
    // The transaction year comes from the state machine's calendar day, not the terminal's
    // transaction date.
    paydata_1.setTrsYear(PosBase.getCalendarDay(sm, sm.getNow().toDate()).get(Calendar.YEAR));
    paydata_1.setPayment_ID(payment.getId());
    sm.set("paytermdat", paydata_1);
    // If persisting fails, the local DTO is put back so later steps still see it.
    try {
      sm.update("paytermdat");
    } catch (final Throwable _t_3) {
      if (_t_3 instanceof Exception) {
        final Exception e_1 = (Exception)_t_3;
        sm.set("paytermdat", paydata_1);
      } else {
        throw Exceptions.sneakyThrow(_t_3);
      }
    }
    return paydata_1;
  }
  
  /**
   * Counts lines only for a payment transaction, meaning one without turnovers. Returns -1 when
   * that does not apply or there are no lines.
   */
  public final static Integer nofReceiptLines(final IStateMachine sm) {
    Object _get = sm.get("PaymentTerminalTransaction");
    IZVTTransactionData t = ((IZVTTransactionData) _get);
    if (((t == null) || 
      (t.getTurnovers() != null))) {
      return (-1);
    }
    if ((t.getReceiptLines() != null)) {
      return t.getReceiptLines().size();
    }
    return (-1);
  }
  
  /**
   * Counterpart to nofReceiptLines for transactions that carry turnovers. Returns -1 otherwise.
   */
  public final static Integer nofCloseLines(final IStateMachine sm) {
    Object _get = sm.get("PaymentTerminalTransaction");
    IZVTTransactionData t = ((IZVTTransactionData) _get);
    if (((t == null) || 
      (t.getTurnovers() == null))) {
      return (-1);
    }
    if ((t.getReceiptLines() != null)) {
      return t.getReceiptLines().size();
    }
    return (-1);
  }
  
  public final static String getTerminalReceipt(final IStateMachine sm) {
    Object _get = sm.get("PaymentTerminalTransaction");
    IZVTTransactionData t = ((IZVTTransactionData) _get);
    if ((t == null)) {
      return null;
    }
    return t.getReceipt();
  }
  
  public final static void resetTerminalReceipt(final IStateMachine sm) {
    Object _get = sm.get("PaymentTerminalTransaction");
    IZVTTransactionData t = ((IZVTTransactionData) _get);
    if ((t != null)) {
      // Only the receipt text is cleared. The receipt lines and the transaction stay in the state
      // machine.
      t.setReceipt(null);
    }
  }
  
  /**
   * Joins the non-empty lines for the seller or customer receipt, each ending with a newline.
   * Returns null when there are no lines at all, and an empty string when none match the type.
   */
  public final static String getTerminalReceiptContent(final IStateMachine sm, final boolean seller) {
    Object _get = sm.get("PaymentTerminalTransaction");
    IZVTTransactionData t = ((IZVTTransactionData) _get);
    if ((t == null)) {
      return null;
    }
    List<PaymentTerminalReceiptLine> _receiptLines = t.getReceiptLines();
    boolean _tripleEquals = (_receiptLines == null);
    if (_tripleEquals) {
      return null;
    }
    int _size = t.getReceiptLines().size();
    boolean _tripleEquals_1 = (_size == 0);
    if (_tripleEquals_1) {
      return null;
    }
    IPOSService.ReceiptType _xifexpression = null;
    if (seller) {
      _xifexpression = IPOSService.ReceiptType.SELLER;
    } else {
      _xifexpression = IPOSService.ReceiptType.CUSTOMER;
    }
    final IPOSService.ReceiptType rtype = _xifexpression;
    String content = "";
    List<PaymentTerminalReceiptLine> _receiptLines_1 = t.getReceiptLines();
    for (final PaymentTerminalReceiptLine rl : _receiptLines_1) {
      boolean _and = false;
      boolean _equals = Objects.equal(rl.getReceiptType(), rtype);
      if (!_equals) {
        _and = false;
      } else {
        boolean _tripleNotEquals = (rl.getText() != null);
        _and = _tripleNotEquals;
      }
      if (_and) {
        boolean _isEmpty = rl.getText().isEmpty();
        boolean _not = (!_isEmpty);
        if (_not) {
          String _content = content;
          String _text = rl.getText();
          String _plus = (_text + "\n");
          content = (_content + _plus);
        }
      }
    }
    return content;
  }
  
  /**
   * Stores the receipt lines of the current terminal transaction that come after the first `exist`
   * lines. It returns true when there is nothing to store or when the lines were committed or
   * dumped. It returns false only when the term data could not be updated.
   */
  public final static Boolean addTerminalReceipt(final IStateMachine sm, final CashPaymentTermDataDto termdata, final Integer exist) {
    Object storage = sm.get("PaymentTerminalTransaction");
    final IZVTTransactionData data = ((IZVTTransactionData)storage);
    final List<PaymentTerminalReceiptLine> receipt = data.getReceiptLines();
    if ((receipt == null)) {
      return Boolean.valueOf(true);
    }
    int siz = receipt.size();
    if ((siz == 0)) {
      return Boolean.valueOf(true);
    }
    // nof is the 1-based position in the receipt and the line number given to stored rows. For
    // example, with exist = 3 and five text lines, positions 1 to 3 are skipped, lines 4 and 5 are
    // inserted, and 6 is kept as "rcptlins".
    int nof = 1;
    int inc = 1;
    final IPOSService.ReceiptType crt = IPOSService.ReceiptType.CUSTOMER;
    final IPOSService.ReceiptType srt = IPOSService.ReceiptType.SELLER;
    final UI ui = sm.getEclipseContext().get(UI.class);
    final IDTOService<CashPaymentReceiptLineDto> rlinsrv = DtoServiceAccess.<CashPaymentReceiptLineDto>getService(CashPaymentReceiptLineDto.class);
    boolean gon = true;
    int muli = 10;
    // retried while the terminal keeps appending lines to the receipt
    while (gon) {
      {
        try {
          nof = 1;
          rlinsrv.transactionBegin(ui);
          for (final PaymentTerminalReceiptLine rl : receipt) {
            // Lines with null or empty text are not stored, but they still advance nof, so line
            // numbers keep matching receipt positions.
            if (((nof > (exist).intValue()) && (rl.getText() != null)) && (!rl.getText().isEmpty())) {
              final CashPaymentReceiptLineDto rlin = new CashPaymentReceiptLineDto();
              IPOSService.ReceiptType _receiptType = rl.getReceiptType();
              boolean _equals = Objects.equal(_receiptType, crt);
              // Customer lines get type 1 and seller lines type 2; any other receipt type leaves
              // the type unset.
              if (_equals) {
                rlin.setLinType(1);
              } else {
                IPOSService.ReceiptType _receiptType_1 = rl.getReceiptType();
                boolean _equals_1 = Objects.equal(_receiptType_1, srt);
                if (_equals_1) {
                  rlin.setLinType(2);
                }
              }
              rlin.setLine(rl.getText());
              rlin.setReceipt(termdata);
              rlin.setLineNumber(nof);
              boolean _insert = rlinsrv.insert(rlin, ui, LockModeType.OPTIMISTIC);
              if (_insert) {
                nof++;
              } else {
                // After a failed insert, nof drops below exist and steps downward, so no later
                // line in this pass is inserted. The negative inc also blocks the commit.
                nof = ((exist).intValue() - 1);
                inc = (-1);
              }
            } else {
              nof = (nof + inc);
            }
          }
          // The commit is only tried when every insert succeeded. If the commit itself fails, the
          // loop runs again after the rollback, within the same retry limit as below.
          if (((inc > 0) && rlinsrv.transactionCommit(ui))) {
            sm.putStorage("payterm", "rcptlins", Integer.valueOf(nof));
            return Boolean.valueOf(true);
          }
          if ((inc < 0)) {
            gon = false;
          } else {
            gon = (muli > 0);
            muli--;
          }
        } catch (final Throwable _t) {
          if (_t instanceof Exception) {
            final Exception e = (Exception)_t;
            if ((receipt == null)) {
              Slip.log.error("addTerminalReceipt: receipt was nulled");
              gon = false;
            } else {
              // An exception while the receipt has grown since the last count counts as lines
              // being appended. This gives at most ten retries; any other exception ends the loop.
              int _size = receipt.size();
              boolean _lessThan = (siz < _size);
              if (_lessThan) {
                siz = receipt.size();
                gon = (muli > 0);
                muli--;
                Slip.log.error("addTerminalReceipt: receipt was appended during loop");
              } else {
                PosBase.logException("addTerminalReceipt", e);
                inc = 0;
                gon = false;
              }
            }
          } else {
            throw Exceptions.sneakyThrow(_t);
          }
        }
        // Every pass that did not return gets rolled back, including the failed and exception
        // cases. A failure of the rollback itself is ignored.
        try {
          rlinsrv.transactionRollback(ui);
        } catch (final Throwable _t_1) {
          if (_t_1 instanceof Exception) {
            final Exception e_1 = (Exception)_t_1;
          } else {
            throw Exceptions.sneakyThrow(_t_1);
          }
        }
      }
    }
    // If reading the term data id throws while logging, a shorter message without the id is logged
    // instead.
    try {
      Slip.log.error("receipt lines of term data {} not added: {} to {} by {}, {}", termdata.getId(), exist, Integer.valueOf(receipt.size()), Integer.valueOf(inc), Integer.valueOf(nof));
    } catch (final Throwable _t_2) {
      if (_t_2 instanceof Exception) {
        final Exception e_2 = (Exception)_t_2;
        Slip.log.error("receipt lines of term data not added: {}, {}, {}", exist, Integer.valueOf(inc), Integer.valueOf(nof));
      } else {
        throw Exceptions.sneakyThrow(_t_2);
      }
    }
    // Fallback when the rows could not be stored: customer text lines after `exist` are joined,
    // each ending in "\n", and appended to the term data's receiptLineDump.
    String rcp = "";
    nof = 1;
    try {
      for (final PaymentTerminalReceiptLine rl_1 : receipt) {
        if (((((nof > (exist).intValue()) && 
          Objects.equal(rl_1.getReceiptType(), crt)) && 
          (rl_1.getText() != null)) && (!rl_1.getText().isEmpty()))) {
          String _rcp = rcp;
          String _text = rl_1.getText();
          String _plus = (_text + "\n");
          rcp = (_rcp + _plus);
        }
        nof++;
      }
    } catch (final Throwable _t_3) {
      if (_t_3 instanceof Exception) {
        final Exception e_3 = (Exception)_t_3;
        if ((receipt == null)) {
          Slip.log.error("addTerminalReceipt: receipt was nulled");
        } else {
          PosBase.logException("addTerminalReceipt", e_3);
        }
        inc = 0;
      } else {
        throw Exceptions.sneakyThrow(_t_3);
      }
    }
    int _length = rcp.length();
    boolean _equals = (_length == 0);
    // No customer text beyond `exist` means there is nothing to dump, which still counts as
    // success.
    if (_equals) {
      return Boolean.valueOf(true);
    }
    String _receiptLineDump = termdata.getReceiptLineDump();
    boolean _tripleNotEquals = (_receiptLineDump != null);
    if (_tripleNotEquals) {
      String _receiptLineDump_1 = termdata.getReceiptLineDump();
      String _plus_1 = (_receiptLineDump_1 + rcp);
      rcp = _plus_1;
    }
    // The current persisted term data is loaded by id so the dump is written to it. The passed
    // object is used only when none is found.
    IDto _findOne = sm.findOne(CashPaymentTermDataDto.class, "id", termdata.getId());
    CashPaymentTermDataDto td = ((CashPaymentTermDataDto) _findOne);
    if ((td == null)) {
      td = termdata;
    }
    td.setReceiptLineDump(rcp);
    sm.set("paytermdat", td);
    try {
      sm.update("paytermdat");
    } catch (final Throwable _t_4) {
      if (_t_4 instanceof Exception) {
        final Exception e_4 = (Exception)_t_4;
        Slip.log.error("Term Data {} not updated (receiptLineDump)", td.getId());
        return false;
      } else {
        throw Exceptions.sneakyThrow(_t_4);
      }
    }
    final Object response = sm.get("paytermdat");
    // The updated term data is left in "payterm"/"response" for the caller.
    sm.putStorage("payterm", "response", ((CashPaymentTermDataDto) response));
    return Boolean.valueOf(true);
  }
  
  /**
   * Builds unsaved term data from a terminal transaction. trsYear comes from the POS calendar day
   * of the current time.
   */
  public final static CashPaymentTermDataDto newPaymentTermData(final IStateMachine sm, final IZVTTransactionData data) {
    final CashPaymentTermDataDto paydata = new CashPaymentTermDataDto();
    paydata.setTrsYear(PosBase.getCalendarDay(sm, sm.getNow().toDate()).get(Calendar.YEAR));
    paydata.setAmount(data.getAmount());
    paydata.setTransactionTime(data.getTransactionTime());
    paydata.setTransactionDate(data.getTransactionDate());
    paydata.setTerminalId(data.getTerminalId());
    paydata.setTraceNumber(data.getTraceNumber());
    paydata.setAdditionalText(data.getAdditionalText());
    paydata.setTlv(data.getTlv());
    String _terminalId = data.getTerminalId();
    boolean _tripleEquals = (_terminalId == null);
    // When the terminal reports no id, the cash terminal's name is used instead. Date and time are
    // then taken from the current clock, using the POS date format and the medium locale time
    // format.
    if (_tripleEquals) {
      Object cashTerminal = sm.get("cashterminal");
      final CashTerminalDto term = ((CashTerminalDto) cashTerminal);
      paydata.setTerminalId(term.getName());
      paydata.setTransactionDate(PosBase.getDateFormatter(sm).format(sm.getNow().toDate()));
      paydata.setTransactionTime(SimpleDateFormat.getTimeInstance(SimpleDateFormat.MEDIUM, sm.getLocale()).format(sm.getNow().toDate()));
    }
    // Starts with an empty dump rather than null, so addTerminalReceipt appends to "".
    paydata.setReceiptLineDump("");
    return paydata;
  }
  
  public final static Double getPaymentTerminalEndOfDayAmount(final IStateMachine sm) {
    Object storage = sm.get("PaymentTerminalTransaction");
    final IZVTTransactionData data = ((IZVTTransactionData)storage);
    // Without a transaction, the end-of-day line count and offset are reset to 0 and the result is
    // cleared before 0.0 is returned.
    if ((data == null)) {
      sm.putStorage("payterm", "eofdlins", Integer.valueOf(0));
      sm.putStorage("payterm", "eofdoffs", Integer.valueOf(0));
      sm.putStorage("payterm", "endofday", null);
      return Double.valueOf(0.0);
    }
    return data.getAmount();
  }
  
  /**
   * Records how many receipt lines the transaction already holds as "eofdoffs", 0 if there are
   * none. It also resets the line count and the end-of-day result.
   */
  public final static void startPaymentTerminalEndOfDayReprint(final IStateMachine sm) {
    int offs = 0;
    Object storage = sm.get("PaymentTerminalTransaction");
    final IZVTTransactionData data = ((IZVTTransactionData)storage);
    if (((data != null) && (data.getReceiptLines() != null))) {
      offs = data.getReceiptLines().size();
    } else {
      offs = 0;
    }
    sm.putStorage("payterm", "eofdoffs", Integer.valueOf(offs));
    sm.putStorage("payterm", "eofdlins", Integer.valueOf(0));
    sm.putStorage("payterm", "endofday", null);
  }
  
  /**
   * Copies amount, receipt and card type from the terminal data into the payment. Without terminal
   * data the amount becomes 0. Returns the amount now set on the payment.
   */
  public final static Double getTerminalPayment(final IStateMachine sm, final CashPaymentDto payment) {
    final CashPaymentTermDataDto paydata = Slip.getTerminalPaymentData(sm, payment);
    if ((paydata == null)) {
      payment.setAmount(Double.valueOf(0));
    } else {
      payment.setAmount(paydata.getAmount());
      payment.setReceipt(paydata.getReceipt());
      payment.setCardTypeID(paydata.getCardType());
    }
    return payment.getAmount();
  }
  
  public final static String getPaymentTerminalCardNumber(final IStateMachine sm) {
    Object storage = sm.get("PaymentTerminalTransaction");
    final IZVTTransactionData data = ((IZVTTransactionData)storage);
    // Returns an empty string, not null, when there is no transaction.
    if ((data == null)) {
      return "";
    }
    return data.getCardNumber();
  }
  
  /**
   * The customer's bill recipient takes precedence over the customer. Returns null when the slip
   * has no customer.
   */
  public final static McustomerDto claimsCustomer(final IStateMachine sm, final CashSlipDto slip) {
    final McustomerDto customer = slip.getCustomer();
    if (((customer != null) && (customer.getBillRecipient() != null))) {
      return customer.getBillRecipient();
    }
    return customer;
  }
  
  /**
   * True as soon as one payment's method is a bill method. An empty payment list gives false.
   */
  public final static Boolean hasBillPayment(final CashSlipDto s) {
    final List<CashPaymentDto> payments = s.getPayments();
    for (final CashPaymentDto p : payments) {
      boolean _bill = p.getMethodOfPayment().getBill();
      if (_bill) {
        return Boolean.valueOf(true);
      }
    }
    return Boolean.valueOf(false);
  }
  
  /**
   * Raises every bill of the slip below status 4 to status 4. Higher statuses are never lowered.
   * Claims that are not found, or whose update fails, are skipped silently.
   */
  public final static void setClaimsTransfered(final IStateMachine sm, final CashSlipDto slip) {
    final int stat = 4;
    final List<ClaimDto> bills = slip.getBills();
    for (final ClaimDto clm : bills) {
      int _status = clm.getStatus();
      boolean _lessThan = (_status < stat);
      if (_lessThan) {
        boolean _find = sm.find("claimchk", "id", clm.getId());
        if (_find) {
          sm.set("claimchkstatus", Integer.valueOf(stat));
          try {
            sm.update("claimchk");
          } catch (final Throwable _t) {
            if (_t instanceof Exception) {
              final Exception e = (Exception)_t;
            } else {
              throw Exceptions.sneakyThrow(_t);
            }
          }
        }
      }
    }
  }
  
  /**
   * Tries the web-service print first, when the printer has a nonzero number and the service
   * answers. It falls back to the local print of the remaining deposit whenever that path does not
   * print.
   */
  public final static Boolean printVoucher(final IStateMachine sm, final CashSlipDto slip, final VoucherDto vouch, final CashPrinterDto prntr) {
    final CashSlipDto bySlip = vouch.getSlip();
    sm.putStorage("slip", "vppid", Integer.valueOf(0));
    if (((prntr != null) && (prntr.getNum() != 0))) {
      final Boolean webserviceOk = Slip.checkWebservice(sm);
      if ((webserviceOk).booleanValue()) {
        if ((bySlip == null)) {
          double rest = Voucher.remainingDeposit(sm, vouch);
          // Anything at or below 0.0001 counts as nothing left on the voucher, which absorbs
          // floating-point remainders.
          if ((rest <= 0.0001)) {
            return Boolean.valueOf(false);
          }
          Boolean printed = Slip.wsVoucherPrint(sm, bySlip, null, PosBase.vouchersBarcode(vouch), vouch.getAmount(), Double.valueOf(rest), prntr, 0);
          if ((printed).booleanValue()) {
            return Boolean.valueOf(true);
          }
        } else {
          boolean _equals = slip.getId().equals(bySlip.getId());
          if (_equals) {
            int _receipt = bySlip.getReceipt();
            boolean _greaterThan = (_receipt > 0);
            if (_greaterThan) {
              Double amnt = vouch.getAmount();
              Double rest_1 = amnt;
              // For a voucher from this slip, the voucher amount is printed. The remaining deposit
              // is used only when that amount is 0.
              if (((amnt).doubleValue() == 0.0)) {
                rest_1 = Voucher.remainingDeposit(sm, vouch);
              }
              if ((rest_1 <= 0.0001)) {
                return Boolean.valueOf(false);
              }
              String srcp = vouch.getSource();
              Object pidObject = sm.getStorage("print", "pid");
              Integer pid = ((Integer) pidObject);
              List<CashPositionDto> _positions = bySlip.getPositions();
              for (final CashPositionDto pos : _positions) {
                boolean _equals_1 = pos.getId().equals(srcp);
                if (_equals_1) {
                  Boolean printed_1 = Slip.wsVoucherPrint(sm, bySlip, pos, PosBase.vouchersBarcode(vouch), amnt, rest_1, prntr, pid);
                  if ((printed_1).booleanValue()) {
                    return Boolean.valueOf(true);
                  }
                }
              }
            }
          } else {
            // For a voucher from another slip that is not yet transferred, the service is pinged
            // with its receipt number, or with the slip when no number is known. Response 0 marks
            // the slip as transferred; responses 0 and 1 both take the result as its receipt
            // number.
            int _transferState = bySlip.getTransferState();
            boolean _equals_2 = (_transferState == 0);
            if (_equals_2) {
              WSResponseDto r = null;
              int _receipt_1 = bySlip.getReceipt();
              boolean _greaterThan_1 = (_receipt_1 > 0);
              if (_greaterThan_1) {
                Integer _valueOf = Integer.valueOf(bySlip.getReceipt());
                r = Slip.wsReceiptPing(sm, _valueOf);
              } else {
                r = Slip.wsReceiptPing(sm, bySlip);
              }
              if (((r != null) && (
                (r.getResponse() == 0) || 
                (r.getResponse() == 1)))) {
                int _response = r.getResponse();
                boolean _equals_3 = (_response == 0);
                if (_equals_3) {
                  bySlip.setTransferState(1);
                }
                bySlip.setReceipt(r.getResult());
                sm.set("cashslipchk", bySlip);
                try {
                  // A failed update is ignored; the locally changed slip stays in "cashslipchk".
                  sm.update("cashslipchk");
                } catch (final Throwable _t) {
                  if (_t instanceof Exception) {
                    final Exception e = (Exception)_t;
                    sm.set("cashslipchk", bySlip);
                  } else {
                    throw Exceptions.sneakyThrow(_t);
                  }
                }
              }
            }
            // Printing goes through the service only when the source slip has a receipt number.
            // The voucher is printed at the position whose id equals the voucher's source.
            int _receipt_2 = bySlip.getReceipt();
            boolean _greaterThan_1 = (_receipt_2 > 0);
            if (_greaterThan_1) {
              Double amount = vouch.getAmount();
              double rest_1 = Voucher.remainingDeposit(sm, vouch);
              if ((rest_1 <= 0.0001)) {
                return Boolean.valueOf(false);
              }
              String srcp = vouch.getSource();
              List<CashPositionDto> _positions_1 = bySlip.getPositions();
              for (final CashPositionDto pos_1 : _positions_1) {
                boolean _equals_4 = pos_1.getId().equals(srcp);
                if (_equals_4) {
                  Boolean printed = Slip.wsVoucherPrint(sm, bySlip, pos_1, PosBase.vouchersBarcode(vouch), amount, Double.valueOf(rest_1), prntr, 0);
                  if ((printed).booleanValue()) {
                    return Boolean.valueOf(true);
                  }
                }
              }
            }
          }
        }
      }
    }
    double rest = Voucher.remainingDeposit(sm, vouch);
    return Print.voucher(sm, slip, vouch, rest);
  }
  
  /**
   * Same flow as printVoucher. The remaining deposit is read from the payment's first extension
   * data instead of being recomputed, so the payment must have at least one.
   */
  public final static Boolean reprintVoucher(final IStateMachine sm, final CashPaymentDto pay, final VoucherDto vouch, final CashPrinterDto prntr) {
    final CashSlipDto slip = pay.getSlip();
    Double rest = pay.getExtData().get(0).getRemainingDeposit();
    final CashSlipDto bySlip = vouch.getSlip();
    sm.putStorage("slip", "vppid", Integer.valueOf(0));
    if (((prntr != null) && (prntr.getNum() != 0))) {
      final Boolean webserviceOk = Slip.checkWebservice(sm);
      if ((webserviceOk).booleanValue()) {
        if ((bySlip == null)) {
          if ((rest <= 0.0001)) {
            return Boolean.valueOf(false);
          }
          Boolean printed = Slip.wsVoucherPrint(sm, bySlip, null, PosBase.vouchersBarcode(vouch), vouch.getAmount(), rest, prntr, 0);
          if ((printed).booleanValue()) {
            return Boolean.valueOf(true);
          }
        } else {
          boolean _equals = slip.getId().equals(bySlip.getId());
          if (_equals) {
            int _receipt = bySlip.getReceipt();
            boolean _greaterThan = (_receipt > 0);
            if (_greaterThan) {
              Double amnt = vouch.getAmount();
              // For a voucher from this slip, a nonzero voucher amount replaces the stored
              // remaining deposit.
              if (((amnt).doubleValue() != 0.0)) {
                rest = amnt;
              }
              if ((rest <= 0.0001)) {
                return Boolean.valueOf(false);
              }
              String srcp = vouch.getSource();
              Object pidObject = sm.getStorage("print", "pid");
              Integer pid = ((Integer) pidObject);
              List<CashPositionDto> _positions = bySlip.getPositions();
              for (final CashPositionDto pos : _positions) {
                boolean _equals_1 = pos.getId().equals(srcp);
                if (_equals_1) {
                  Boolean printed_1 = Slip.wsVoucherPrint(sm, bySlip, pos, PosBase.vouchersBarcode(vouch), amnt, rest, prntr, pid);
                  if ((printed_1).booleanValue()) {
                    return Boolean.valueOf(true);
                  }
                }
              }
            }
          } else {
            int _transferState = bySlip.getTransferState();
            boolean _equals_2 = (_transferState == 0);
            if (_equals_2) {
              WSResponseDto pingResult = null;
              int _receipt_1 = bySlip.getReceipt();
              boolean _greaterThan_1 = (_receipt_1 > 0);
              if (_greaterThan_1) {
                Integer _valueOf = Integer.valueOf(bySlip.getReceipt());
                pingResult = Slip.wsReceiptPing(sm, _valueOf);
              } else {
                pingResult = Slip.wsReceiptPing(sm, bySlip);
              }
              final WSResponseDto r = pingResult;
              if (((r != null) && (
                (r.getResponse() == 0) || 
                (r.getResponse() == 1)))) {
                bySlip.setReceipt(r.getResult());
                int _response = r.getResponse();
                boolean _equals_3 = (_response == 0);
                if (_equals_3) {
                  bySlip.setTransferState(1);
                }
                sm.set("cashslipchk", bySlip);
                try {
                  sm.update("cashslipchk");
                } catch (final Throwable _t) {
                  if (_t instanceof Exception) {
                    final Exception e = (Exception)_t;
                    sm.set("cashslipchk", bySlip);
                  } else {
                    throw Exceptions.sneakyThrow(_t);
                  }
                }
              }
            }
            int _receipt_2 = bySlip.getReceipt();
            boolean _greaterThan_1 = (_receipt_2 > 0);
            if (_greaterThan_1) {
              Double amount = vouch.getAmount();
              if ((rest <= 0.0001)) {
                return Boolean.valueOf(false);
              }
              String srcp = vouch.getSource();
              List<CashPositionDto> _positions_1 = bySlip.getPositions();
              for (final CashPositionDto pos_1 : _positions_1) {
                boolean _equals_4 = pos_1.getId().equals(srcp);
                if (_equals_4) {
                  Boolean printed = Slip.wsVoucherPrint(sm, bySlip, pos_1, PosBase.vouchersBarcode(vouch), amount, rest, prntr, 0);
                  if ((printed).booleanValue()) {
                    return Boolean.valueOf(true);
                  }
                }
              }
            }
          }
        }
      }
    }
    return Print.voucher(sm, slip, vouch, rest);
  }
	
  /** print vouchers for the given slip                   *
   *                                                      *
   * @param sm state machine                              *
   * @param slip cash slip                                * 
   * @param prntr default printer                         *           
   *                                                      *
   * This function                                        *
   * - prints for each selected voucher a receipt         * 
   * - prints for each used voucher a receipt             * 
   *                                                      *
   * @return true if no error has occurred                *
   */
  
  public static final boolean printVouchers(
      final IStateMachine sm, final CashSlipDto slip, final CashPrinterDto prntr) {
    if (slip == null) return(true);
	// The stored list may be null, in which case no used voucher is reprinted.
	Object _storage = sm.getStorage("view","usedvouchers");
	@SuppressWarnings("unchecked") ArrayList<CashPaymentDto> vous = (ArrayList<CashPaymentDto>)_storage;
    if      (  (prntr == null) || 
    		   (prntr.getNum() == 0) || 
    		   (slip.getReceipt() <= 0) || 
    		   (!checkWebservice(sm)) ){}
    else {
      // Transfer state 1 or 2 prints directly. Otherwise a receipt ping decides: response 0 sets
      // transfer state 1 and prints, and response 1 prints. Any other or missing response leads to
      // the reference-based printing below.
      boolean doit = 
    		  (slip.getTransferState() == 1)||
    		  (slip.getTransferState() == 2);
      if (!doit) {
    	  WSResponseDto r = wsReceiptPing(sm,slip.getReceipt());
    	  if (r != null) {
    		  boolean _equals = (r.getResponse() == 0);
    		  if (_equals) {
    			  doit = true;
    			  slip.setTransferState(1);
    		  }
    		  else doit = (r.getResponse() == 1);
    	  }
      }
      if (doit) {
    	sm.putStorage("print", "pid", Integer.valueOf(0));
        List<VoucherDto> _vouchers = slip.getVouchers();
        for (final VoucherDto vouch : _vouchers) 
	      printVoucher(sm,slip,vouch,prntr);
        if (vous != null) {
          for (CashPaymentDto pay : vous) {
	    	VoucherDto v = Voucher.ofPayment(sm,pay);
            if (v != null) Print.reprintVoucher(sm, pay, v);
	      }
      	// Both branches return, so the code below runs only when there is no printer, the receipt
      	// is not positive, the web service check fails or the ping did not allow printing.
      	return(true);
        }
      	else return(true);
      }
    }
      /* for a usual PoS sale, where no keeper system is involved   *
       * the voucher printing works like the receipt printing       * 
       * - either the whole amount or the amount to be deposited is *
       *   printed                                                  */   
	  List<VoucherDto> _vouchers_1 = slip.getVouchers();
	  for (final VoucherDto vouch_1 : _vouchers_1) {
		  {
		    // Only vouchers whose reference has a dash after its first character are printed on
		    // this path.
		    int _indexOf = vouch_1.getReference().indexOf("-");
		    boolean _greaterThan = (_indexOf > 0);
		    if (_greaterThan) {
		      Double rest = vouch_1.getAmount();
		      // A zero amount prints the remaining deposit instead.
		      boolean _equals_1 = ((rest).doubleValue() == 0);
		      if (_equals_1) {
		    	rest = Voucher.remainingDeposit(sm,vouch_1);
		      }
		      Print.voucher(sm, slip, vouch_1, (rest));
		    }
		  }
	  }
      // Used vouchers from view storage are reprinted on either path.
      if (vous != null) {
        for (CashPaymentDto pay : vous) {
	    	VoucherDto v = Voucher.ofPayment(sm,pay);
	        if (v != null) Print.reprintVoucher(sm, pay, v);
	    }
      }
	  return(true);
  }
  
  
  /** compute the sum of claim payments                     *
   *                                                        *
   * @param slip cash slip                                  *
   *                                                        *
   * The total of a cash slip, containing claim payments,   *
   * needs to be computed in three steps.                   *
   *   - positions containing immediate claim payment are   *
   *     sums of invoice target                             *
   *   - the sum of these payments needs to be computed     *
   *     and totaled, with exception of the already paid    *
   *     portion (i.e. payments bound to another slip)      *
   *   - this sum is added to the sum of simple payments    * 
   *                                                        *
   * @return the total of claim payments                    *
   */
   
  public static final Double sumOfClaimPayments(final IStateMachine stateMachine, final CashSlipDto slip) {
  	// amount is the returned total. clmsum is the part that reduceClaimPayments may later take
  	// off, and it is stored at the end.
  	double amount = 0;
  	double clmsum = 0;
	HashMap<String,Double> immediates = new HashMap<String,Double>();
    List<CashPositionDto> _positions = slip.getPositions();
    for (final CashPositionDto pos : _positions) {
      ClaimSelectionDto selc = PosBase.findClaimSelection(pos);
      if (selc != null) {
        ClaimDto claim = selc.getClaim();
        if (claim != null) {
          // Without included tax the tax is added, e.g. 100 + 19 = 119.
          Double posamt = pos.getAmount();
          boolean _taxIncluded = pos.getTaxIncluded();
          boolean _not = (!_taxIncluded);
          if (_not) {
            Double _tax = pos.getTax();
            double _plus = DoubleExtensions.operator_plus(posamt, _tax);
            posamt = _plus;
          }
          boolean _atOnce = claim.getAtOnce();
          if (_atOnce) {
          	CashSlipDto claimSlip = claim.getSlip();
          	boolean hasSlip = (claimSlip != null); 
          	if (hasSlip) {
                // Recursion into the slip the claim is bound to. Only the smaller of that slip's
                // claim payments and this position is added; e.g. 40 against 100 adds 40. The
                // recursive call also writes the storage value, but the final write below
                // overrides it.
                Double amt = Slip.sumOfClaimPayments(stateMachine,claim.getSlip());
                boolean _lessThan = ((amt).compareTo(posamt) < 0);
                if (_lessThan) amount += (amt);
                else amount += posamt;
          	}
          	else amount += posamt;
            Double _imediate = claim.getImediate();
            boolean _lessThanEqualsTo = ((_imediate) <= 0);
            if (_lessThanEqualsTo) clmsum += posamt;
            else {
            	/* only the amount of the claim, which is not used yet could become payed */
	          	Double _imediate_1 = claim.getImediate();
	          	Double _amount = claim.getAmount();
	          	// When the immediate amount equals the claim amount, this position adds nothing to
	          	// clmsum.
	          	boolean _notEquals = (!Objects.equal(_imediate_1,_amount));
	          	if (_notEquals) {
	    	  	  Double _imediate_2 = claim.getImediate();
	    	  	  Double _reduction = claim.getReduction();
	    	  	  // Example: immediate 50 and reduction 10 leave 40 open.
	    	  	  double _minus = DoubleExtensions.operator_minus(_imediate_2, _reduction);
	              double immed = _minus;
	              if (immed <= 0) clmsum += posamt;
	              else {
	            	  // The open part of a claim is computed only once, for its first position on
	            	  // the slip.
	            	  boolean known = immediates.containsKey(claim.getId());
	            	  if (!known) {
	            		  double suamt = 0;
	                      List<ClaimSelectionDto> _targets = claim.getTargets();
	                      for (final ClaimSelectionDto slaim : _targets) {
	                        CashPositionDto pay = slaim.getTargep();
	                        if ( (pay != null) && (pay.getSlip() != null) ) {
	                          boolean _payed = pay.getSlip().getPayed();
	                          if (_payed) {
	                            int _status = slaim.getStatus();
	                            boolean _lessThan_1 = (_status < 4);
	                            if (_lessThan_1) {
	                              Double _amount_1 = pay.getAmount();
	                              double _minus_1 = ((double) immed - _amount_1);
	                              immed = _minus_1;
	                            }
	                          }
	                          else {
	                            // Targets placed on this unpaid slip are summed.
	                            boolean _equals_1 = slip.getId().equals(pay.getSlip().getId());
	                            if (_equals_1) {
	                              double _suamt = suamt;
	                              Double _amount_2 = pay.getAmount();
	                              suamt = _suamt + (_amount_2);
	                            }
	                          }
	                        }
	                      }
	            	      // Example: 40 still open and 100 targeted on this slip adds 60; if the
	            	      // open part covers the sum, nothing is added.
	            	      if (immed > 0) suamt -= immed;
	                      if (suamt > 0) clmsum += suamt;
	                      immediates.put(claim.getId(), immed);
	            	  }
	              }
	          	}
            }
          }
          else {
             // Claims not paid at once count fully in both sums.
             amount += posamt;
             clmsum += posamt;
          }
        }
      }
    }
    stateMachine.putStorage("claimpaym", "reduce", Double.valueOf(clmsum));
  	return( Double.valueOf(amount) );
  }
  
  
  /** reduce sum of claim payments by the given amount      *
   *                                                        *
   * @param slip unbound cash slip                          *
   * @param remain amount by which the cash slip is reduced *
   *                                                        *
   * The claim positions of the cash slip are reduced,      *
   * the newest claims first.                               *
   * @return the reduced cash slip                          *
   *          null in case of trouble                       *
   */
  public static final CashSlipDto reduceClaimPayments(final IStateMachine stateMachine, final CashSlipDto slip,
  													  final double remain) {
	  double remaining = remain;
  	if (remaining <= 0) return null;

	Object _storage = stateMachine.getStorage("claimpaym", "reduce");
	// Both storage values are unboxed below, so computeClaimTotal must have run for this slip
	// first.
	Double clmsum = (Double)_storage;
	Object _storage_1 = stateMachine.getStorage("payment", "claims");
	Double clmpay = (Double)_storage_1;
  	// The reduction cannot exceed the reducible sum stored by sumOfClaimPayments.
  	if (remaining > (double)clmsum) return null;

    // Each entry maps a claim id to a list of the claim, its open immediate amount and its
    // positions; indices 0, 1 and 2 are read below.
    HashMap<String,ArrayList<Object>> claims = new HashMap<String,ArrayList<Object>>();
    double clmchg = 0d;
    List<CashPositionDto> _positions = slip.getPositions();
    for (final CashPositionDto pos : _positions) {
      ClaimSelectionDto selc = PosBase.findClaimSelection(pos);
      if (selc != null) {
        ClaimDto claim = selc.getClaim();
        if (claim != null) {
          ArrayList<Object> cdat = claims.get(claim.getId());
          if (cdat == null) {
        	boolean chk = true;
        	Double immed = 0d;
        	if ( (claim.getSlip() != null) 			  && 
        		  (claim.getAtOnce())					  &&
        		  (!(claim.getImediate() <= (double)0))	  &&
        		  (claim.getImediate().compareTo(claim.getReduction()) > 0) ) {
          	  Double _imediate_1 = claim.getImediate();
          	  Double _amount = claim.getAmount();
          	  boolean _notEquals = (! Objects.equal(_imediate_1, _amount));
          	  // If the immediate amount equals the claim amount, the claim is never entered, so
          	  // none of its positions are reduced.
          	  if (_notEquals) {
        	  	Double _imediate_2 = claim.getImediate();
        	  	Double _reduction = claim.getReduction();
        	  	double _minus = DoubleExtensions.operator_minus(_imediate_2, _reduction);
              	immed = _minus;
                List<ClaimSelectionDto> _targets = claim.getTargets();
                for (final ClaimSelectionDto slaim : _targets) {
                  CashPositionDto pay = slaim.getTargep();
                  if ( (pay != null) && (pay.getSlip() != null) ) {
                    boolean _payed = pay.getSlip().getPayed();
                    // Paid targets with status below 4 lower the open immediate amount, as in
                    // sumOfClaimPayments. Targets on this slip are not summed here.
                    if ( (_payed) && (slaim.getStatus() < 4) ) {
                      Double _amount_2 = pay.getAmount();
                      double _minus_1 = DoubleExtensions.operator_minus(immed, _amount_2);
                      immed = _minus_1;
                    }
                  }
                }
          	  }
              else chk = false;
        	}
        	if (chk) {
              ArrayList<CashPositionDto> posi = new ArrayList<CashPositionDto>();
              cdat = new ArrayList<Object>();
              claims.put(claim.getId(), cdat);
	          cdat.add((Object)claim);
	          cdat.add((Object)immed);
	          cdat.add((Object)posi);
	        
              posi.add(pos);
        	}
          }
          else {
     		  Object entry = cdat.get(2);
     		  ((ArrayList<CashPositionDto>)(entry)).add(pos);
          }
        }
      }
    }
    CashSlipTaxDto cst = null;
    // Each round takes the claim with the newest dateOfDocument, removes it from the map and
    // reduces its positions. The loop ends when remaining reaches 0 or no claims are left. On
    // equal dates the first claim met in HashMap order is kept.
    while (remaining > 0) {
      Date newest = null;
      ClaimDto clam = null;
	  Set<String> keys = claims.keySet();
	  for (final String id : keys) {
		ArrayList<Object> cdat = claims.get(id);
		Object first = cdat.get(0);
		ClaimDto cand = (ClaimDto)(first);
	    if ( (newest == null) || (newest.compareTo(cand.getDateOfDocument()) < 0) ) {
	      clam = cand;
	      newest = clam.getDateOfDocument();
	    }
	  }
	  if (clam == null) remaining = 0d;
	  else {
	    ArrayList<Object> cdat = claims.get(clam.getId());
	    claims.remove(clam.getId());
		Object immedEntry = cdat.get(1);
	   	Double imed = (Double)(immedEntry);
		Object posiEntry = cdat.get(2);
	   	ArrayList<CashPositionDto> posi = (ArrayList<CashPositionDto>)(posiEntry);
	    for (final CashPositionDto pos : posi) {
          Double exces = pos.getAmount();
          // A negative (discount) position raises remaining by its size and is zeroed. Example: an
          // amount of -5 with remaining 20 gives 25.
          if (exces < 0) {
        	/* amount is negative and will be deducted for all positions of available discount */
        	remaining -= (double)exces;
            // The tax row is reused while consecutive positions share a sales tax id.
            if ( (cst == null) 
            	 ||
        		 (!cst.getSalestax().getId().equals(pos.getSalestax().getId())) )
              cst = Slip.findTax(slip, pos.getSalestax());
            cst.setAmount(PosBase.round((double)cst.getAmount() - (double)pos.getAmount(), 2));
            pos.setAmount(0d);
            pos.setNum(0);
            double _clmsum = (double)clmsum;
            double _minus = DoubleExtensions.operator_minus(_clmsum, (exces).doubleValue());
            clmsum = _minus;
          }
          else {
          	// The still open immediate part of a claim is used up first, and only the excess
          	// beyond it is reduced. Example: imed 30, position 50, remaining 15 gives an excess of
          	// 20, capped to 15; the position becomes 35, remaining 0 and imed 0.
          	boolean _lessEqualsTo = (exces.compareTo(imed) <= 0);
          	if ( _lessEqualsTo ) imed = Double.valueOf((double)imed - (double)exces);
          	else {
          	  exces = (double)exces - (double)imed;
          	  if (exces < remaining) remaining -= (double)exces;
          	  else {
          		exces = (double)remaining; remaining = 0d;
          	  }
              if ( (cst == null) 
              	   ||
         		   (!cst.getSalestax().getId().equals(pos.getSalestax().getId())) )
                cst = Slip.findTax(slip, pos.getSalestax());
              // The whole position amount is taken off the tax row here, and the reduced amount is
              // added back below. The net change is minus the excess, e.g. tax row minus 50 plus
              // 35.
              cst.setAmount(PosBase.round((double)cst.getAmount() - (double)pos.getAmount(), 2));
              /* update the claim discount position               */
              Double _amount = pos.getAmount();
              boolean _equals = Objects.equal(_amount, exces);
              if (_equals) {
                pos.setAmount(0d);
              	pos.setNum(0);
              }
              else {
                Double _amount_1 = pos.getAmount();
                double _minus = DoubleExtensions.operator_minus(_amount_1, exces);
                pos.setAmount( ((double)_minus) );
              	cst.setAmount(PosBase.round(((double)cst.getAmount()) + ((double)pos.getAmount()), 2));
              }
              // After the first position that exceeds it, the immediate part is used up, so later
              // positions of the claim are reduced by their full amount, up to remaining.
              imed = (double)0;
              clmchg += (double)exces;
          	} 
          }
        }
      }
    }
    // The slip is persisted through the state machine and read back; update failures are ignored.
    stateMachine.set("cashslipchk", slip);
    try {
	  stateMachine.update("cashslipchk");
	}
	catch(final Exception e) {}
	Object slipEntry = stateMachine.get("cashslipchk");
  	CashSlipDto slp = (CashSlipDto)(slipEntry);
    // Consistency check: the old total minus clmchg must match the recomputed total within 0.005,
    // otherwise null is returned. In that case the storage is not updated, but the positions and
    // tax rows changed above stay changed.
    double tot = Slip.computeTotal(slp);
    Double total = slip.getTotal();
    double _minus = ((double)total - (double)clmchg);
    double _minus_1 = ((double) _minus - (double)tot);
    double _abs = Math.abs(((double) _minus_1 ));
    boolean _greaterThan = (_abs > 0.005);
    if (_greaterThan) return null;
  	// Both storage sums shrink by the amount actually reduced.
  	stateMachine.putStorage("claimpaym", "reduce", Double.valueOf(clmsum-clmchg));
  	stateMachine.putStorage("payment", "claims", Double.valueOf (clmpay-clmchg));
    slp.setTotal(tot);
	return slp;
  }
  
  /** compute the claim total for the given CashSlipDto      *
   *                                                         *
   * @param stateMachine state machine                       *
   *                                                         *
   * The total consists of two parts.                        *
   * - the sum of normal (not at once) payments              *
   * - the sum of claims already payed (by invoice target)   *
   */
 
  public static final void computeClaimTotal(
      final IStateMachine stateMachine, final CashSlipDto slip) {
    SystemproductsDto sysprod = PosBase.systemProducts(stateMachine);
  	double amount = 0;
  	// Without a slip or a claim system product, both storage sums become 0.
  	if ((slip != null) && ((sysprod != null) && (sysprod.getClaim() != null))) {
      amount += Slip.sumOfClaimPayments(stateMachine,slip);
  	}
    else {
      stateMachine.putStorage("claimpaym", "reduce", Double.valueOf(0d));
  	}
    stateMachine.putStorage("payment", "claims", Double.valueOf(amount));
  }
	 
  /**
   * import new invoices for the given store
   * 
   * @param sm state machine
   * @param store store for which the invoices have to be looked for
   * @param cstmr selected customer, may be null
   * @param crd selected customer id, may be null
   * 
   * @return the invoices of the store which are not imported yet
   */

  
  public static final Collection<InvoiceheadDto> getNewInvoices(
  		final IStateMachine sm, final MstoreDto store,
  		final McustomerDto cstmr, final CustomerIDDto crd) {
    // A null or empty response is only logged. The stored invoices are still queried and returned.
    String rs = wsInvoice(sm,store);
    if (rs == null) log.debug(" getNewInvoices: null from wsInvoice for store {}({})",store.getExternalId(),store.getStore_number());
    else if (rs.isEmpty()) log.debug("getNewInvoices: empty string from wsInvoice for store {}({})",store.getExternalId(),store.getStore_number());
    else {
  	  try {
  		SAXBuilder xmlparser = new SAXBuilder();
  		/* no external entities or DTDs are resolved */
  		xmlparser.setFeature("http://xml.org/sax/features/external-general-entities", false);
  		xmlparser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
  		xmlparser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
  		// getBytes uses the platform default charset.
  		ByteArrayInputStream inputStream = new ByteArrayInputStream(rs.getBytes());
        Document doc = xmlparser.build(inputStream);	    
        Element rot = doc.getRootElement();
    	String opt = null;
        // Responses with any other root element create no invoices.
        if (rot.getName().equals("invoice")) {
         List<Element> invs = rot.getChildren("Invoicehead");
         for (Element inv : invs) {
      	  InvoiceheadDto h = new InvoiceheadDto();
          h.setCustomer(inv.getChildText("customer"));
          h.setCashcustomer(inv.getChildText("cashcustomer"));
          h.setInvoiceNumber(inv.getChildText("invoiceNumber"));
          h.setTaxDate(inv.getChildText("taxDate"));
          // A missing required element makes parseDouble throw. The outer catch logs it, and
          // invoices persisted before remain.
          h.setTotal(Double.parseDouble(inv.getChildText("total")));
          h.setTax(Double.parseDouble(inv.getChildText("tax")));
          h.setVatAmount(Double.parseDouble(inv.getChildText("vatAmount")));
          h.setNetAmount(Double.parseDouble(inv.getChildText("netAmount")));
          h.setPayment(Double.parseDouble(inv.getChildText("payment")));
          h.setStore(inv.getChildText("store"));
          h.setDocType(inv.getChildText("docType"));
          h.setCancelled(inv.getChildText("cancelled"));
  	      // Optional elements are set only when present.
  	      opt = inv.getChildText("serial");
  		  if (opt != null) h.setSerial(Integer.parseInt(opt));
  		  opt = inv.getChildText("discount");
  	      if (opt != null) h.setDiscount(Double.parseDouble(opt));
  		  opt = inv.getChildText("staff");
  		  // Any value other than "0" marks a staff invoice.
  		  if (opt != null) h.setStaff(!opt.equals("0"));
  	      opt = inv.getChildText("paymentOnAccount");
  		  if (opt != null) h.setPaymentOnAccount(Double.parseDouble(opt));
  		  List<Element> inps = inv.getChildren("InvoicePosition");
  		  for (Element inp : inps) {
  		    InvoicePositionDto p = new InvoicePositionDto();
  			p.setSku(inp.getChildText("sku"));
  			p.setDate(inp.getChildText("date"));
  			p.setQuantity(Double.parseDouble(inp.getChildText("quantity")));
  			p.setVatAmount(Double.parseDouble(inp.getChildText("vatAmount")));
  			p.setNetAmount(Double.parseDouble(inp.getChildText("netAmount")));
  			p.setAmount(Double.parseDouble(inp.getChildText("amount")));
  			p.setTax(Double.parseDouble(inp.getChildText("tax")));
  			p.setDescription(inp.getChildText("description"));
  			p.setPosid(inp.getChildText("posid"));
            opt = inp.getChildText("discount");
            if (opt != null) p.setDiscount(Double.parseDouble(opt));
    	    h.addToPositions(p);
     	  }
    	  // The import time is the sort key of the returned query.
    	  Date now = new Date();
    	  h.setImportedAt(now);
    	  sm.set("invoice",h);
    	  // A failed persist is logged and the next invoice is still processed.
    	  try {
          sm.update("invoice");
    	  }
    	  catch(final Exception e) {
    	  	log.error("invoice {} not persisted", h.getInvoiceNumber()); 
    	  }
         }
        }
        log.debug("getNewInvoices: wsInvoice returned\n{}",rs);
  	  }
  	  catch(final Exception e) {
  	  	String _externalId = store.getExternalId();
  	  	String _plus = ("getNewInvoices for store " + _externalId);
  	  	String _plus_1 = (_plus + "(");
  	  	int _store_number = store.getStore_number();
  	  	String _plus_2 = (_plus_1 + Integer.valueOf(_store_number));
  	  	String _plus_3 = (_plus_2 + "):\n");
  	  	// The logged message carries the raw response.
  	  	String _plus_4 = (_plus_3 + rs);
  	    PosBase.logException(_plus_4, e);
  	  }
    }
  	// Returns unimported invoices of the store with error code 0, sorted by importedAt.
  	SortOrder ordby = new SortOrder();
  	SortBy _sortBy = new SortBy("importedAt", true);
  	ordby.add(_sortBy);
  	IDTOService<InvoiceheadDto> invcsrv = DtoServiceAccess.getService(InvoiceheadDto.class);
  	String store_ID = WebService.storeIdInvoice(sm,store);
	LCompare.Equal _equal = new LCompare.Equal("store",store_ID);
	LCompare.Equal _equal_1 = new LCompare.Equal("imported",false);
	LCompare.Equal _equal_2 = new LCompare.Equal("errorCode",0);
  	LAnd filter = new LAnd(new ILFilter[]{_equal,_equal_1,_equal_2});
  	Query query = new Query(filter, ordby);
  	return( invcsrv.find(query) );
  }

	public final static String wsInvoice(IStateMachine sm, MstoreDto store) {
		WebServiceDto ws = (WebServiceDto) sm.getStorage("webservice", "invoice");

		if (ws == null)
			return null;

		return WebService.invoice(ws, store);
	}

	/**
	 * True only for a slip with a receipt number while the service is open. A slip not yet
	 * transferred must first pass a receipt ping; its transfer state is then set to 1 on the
	 * object only.
	 */
	public final static Boolean accessibleByWs(IStateMachine sm, CashSlipDto slip) {
		if(slip.getReceipt() > 0 && checkWebservice(sm)) {
			if(slip.getTransferState() == 0) {
				WSResponseDto r = wsReceiptPing(sm, slip.getReceipt());
				if(r == null || r.getResponse() > 0)
					return false;
				slip.setTransferState(1);
			}

			setClaimsTransfered(sm, slip);

			return true;
		} else {
			return false;
		}
	}

	/**
	 * Only checks that a service is configured; unlike checkWebservice it sends no ping.
	 */
	public final static Boolean requestsWebservice(IStateMachine sm) {
		WebServiceDto ws = (WebServiceDto) sm.getStorage("register", "webservice");

		return ws != null;
	}

	public final static Boolean checkWebservice(IStateMachine sm) {
		Integer stat = (Integer) sm.getStorage("webservice", "open");

		// wait an hour for the next tryout
		if(stat != null) {
			// A positive value means the last ping succeeded. A non-positive one is minus the
			// millisecond of day the service was closed, so now plus that value, taken modulo one
			// day, is the time since closing. Closed at 10:00 stores -36000000; at 10:30 the sum is
			// 1800000, within the hour, so no ping is sent.
			if(stat > 0) {
				return true;

			} else if(((sm.getNow().getMillisOfDay() + stat + 86400000) % 86400000) <= 3600 * 1000) {
				return false;
			}
		}

		WebServiceDto ws = (WebServiceDto) sm.getStorage("register", "webservice");

		if(ws == null)
			return false;

		WSResponseDto r = wsShortPing(sm, ws);

		if(r != null && r.getResponse() == 0) {
			sm.putStorage("webservice", "open", 1);
			ws.setAccesible(1);
			return true;
		}

		closedWebservice(sm);

		return false;
	}

	public final static void closedWebservice(IStateMachine sm) {
		Integer now = sm.getNow().getMillisOfDay();

		// Stored negated so checkWebservice can tell a closing time from the open marker 1.
		now *= -1;
		sm.putStorage("webservice", "open", now);
		WebServiceDto ws = (WebServiceDto) sm.getStorage("register", "webservice");

		if(ws == null)
			return;
		// now - 1 stays negative even when closing at millisecond 0, where the stored value itself
		// is 0.
		ws.setAccesible(now - 1); // <= 0
	}

	/**
	 * Returns the drawn receipt id, or -1 when the service is closed or the draw fails.
	 */
	public final static Integer startTransfer(IStateMachine sm) {
		Boolean webserviceOk = checkWebservice(sm);

		if(webserviceOk) {
			WSDrawReceiptDto r = wsDrawReceipt(sm);
			if(r != null)
				return r.getReceipt_id();
		}

		return -1;
	}

	public final static boolean canDeparture(IStateMachine sm, String custid) {
		Boolean webserviceOk = checkWebservice(sm);

		if(webserviceOk) {
			return announceDeparture(sm, (CustomerIDDto) sm.get(custid));
		}

		return false;
	}

	public final static boolean announceDeparture(IStateMachine sm, CustomerIDDto custid) {
		LinkedHashMap<String, String> paras = CollectionLiterals.newLinkedHashMap(
			Pair.of("ws_visitorEntryProtocol", null),
			Pair.of("action", "checkout"),
			Pair.of("customer_id", Long.valueOf(custid.getCustomer().getAccount_num()).toString()),
			Pair.of("card_id", custid.getCharseq())
		);

		String r = wsRequest(sm, paras);

		if(r == null)
			return false;

		// Only a parsed reply with response 0 counts as a checkout. No reply or an unparsable one
		// gives false.
		try {
			ObjectMapper mapper = new ObjectMapper();
			WSResponseDto res = mapper.readValue(r, WSResponseDto.class);

			if(res.getResponse() == 0)
				return true;
		} catch (Exception e) {
			return false;
		}
		return false;
	}

	/**
	 * Score is the stored start score plus, per counted slip, earned points minus redeemed points.
	 * Earned points are scored * amount / scoreScale, summed and rounded. Customers outside the
	 * award program get 0.
	 */
	public final static Integer getPointScore(IStateMachine sm, CashSlipDto slip) {
		McustomerDto customer = slip.getCustomer();

		if(!customer.getAwardProgram())
			return 0;

		// A nonzero score already on the slip is reused. Zero triggers a full recomputation.
		if(slip.getScore() != 0)
			return slip.getScore();

		PointScoreDto ps;
		Collection<CashSlipDto> slips;
		double score = 0.0, nof, usd, contr;
		int scor;
		Date tsstart = null;

		// A new PointScoreDto starts at 0 with refresh time now. If the update fails, the unsaved
		// object stays in the state machine and is used.
		if((ps = (PointScoreDto) sm.findOne(PointScoreDto.class, "customer.id", customer.getId())) == null) {
			ps = new PointScoreDto();
			ps.setCustomer(customer);
			ps.setRefreshed(tsstart = new Date());
			ps.setScore(0);
			sm.set("pointScore", ps);

			try {
				sm.update("pointScore");
			} catch (Exception e) {
				sm.set("pointScore", ps);
			}

			ps = (PointScoreDto) sm.get("pointScore");
		}
		score = ps.getScore();
		tsstart = ps.getRefreshed();

		/**
		 * without web service
		 */
		 // Update scores from slip positions
		slips = (Collection<CashSlipDto>) (Collection) sm.findAll("cashslipchk", new Query(new LAnd(
			new LCompare.Equal("customer.id", customer.getId()),
			new LCompare.Equal("transferState", 1),
			new LCompare.Equal("exported", true),
			new LCompare.Equal("payed", true),
			new LCompare.Greater("now", tsstart.getTime())
		)));

		for(CashSlipDto payd : slips) {
			nof = usd = 0.0;
			for(CashPositionDto pos : payd.getPositions()) {
				if((scor = pos.getScored()) != 0) {
					contr = scor * pos.getAmount();
					if(pos.getScoreScale() != 0)
						contr /= pos.getScoreScale();
					nof += contr;
				}
				usd += pos.getPoints();
			}
			// The magnitude minus 0.5 is rounded. If round rounds half up, the fraction is dropped
			// toward zero: 7.9 becomes 7 and -7.9 becomes -7.
			if(nof != 0.0)
				nof = (nof < 0.0) ? (-1 * PosBase.round(-1 * nof - 0.5, 0)) : PosBase.round(nof - 0.5, 0);

			score += nof - usd;
		}

		// Seconds, to compare with the times the service returns.
		long ts = tsstart.getTime() / 1000;

		/**
		 * for web service
		 */
		Boolean webserviceOk = checkWebservice(sm);

		if(webserviceOk) {

			// These are transferred slips older than the last refresh; their server times decide
			// which parts still count.
			slips = (Collection<CashSlipDto>) (Collection) sm.findAll("cashslipchk", new Query(new LAnd(
				new LCompare.Equal("customer.id", customer.getId()),
				new LCompare.Equal("transferState", 1),
				new LCompare.Equal("exported", true),
				new LCompare.Equal("payed", true),
				new LCompare.Less("now", tsstart.getTime())
			)));

			WSResponseDto r;

			for(CashSlipDto payd : slips) {
				// slips without a valid answer are left out
				if((r = wsTimePing(sm, payd, "x")) == null || r.getResponse() != 0)
					continue;

				// The slip's "x" time is not after the refresh, so it is marked transferState 2
				// and not counted.
				if(r.getResult() <= ts) {
					payd.setTransferState(2);
					sm.set("cashslipchk", payd);
					try {
						sm.update("cashslipchk");
					} catch (Exception e) {
						sm.set("cashslipchk", payd);
					}

					continue;
				}

				r = wsTimePing(sm, payd, "n");
				nof = usd = 0.0;
				// If the "n" time is missing, failed or after the refresh, every position counts.
				// Otherwise each position is checked by its own time ping.
				boolean sum = r == null || r.getResponse() != 0 || (r.getResponse() == 0 && r.getResult() > ts);

				for(CashPositionDto pos : payd.getPositions()) {
					if(sum || ((r = wsPosTimePing(sm, pos)) == null || r.getResponse() != 0 || (r.getResponse() == 0 && r.getResult() > ts))) {
						if((scor = pos.getScored()) != 0) {
							contr = scor * pos.getAmount();
							if(pos.getScoreScale() != 0)
								contr /= pos.getScoreScale();
							nof += contr;
						}
						usd += pos.getPoints();
					}
				}
				if(nof != 0.0)
					nof = (nof < 0.0) ? (-1 * PosBase.round(-1 * nof - 0.5, 0)) : PosBase.round(nof - 0.5, 0);

				score += nof - usd;
			}
		}

		/**
		 * take into account offline updating
		 */
		slips = (Collection<CashSlipDto>) (Collection) sm.findAll("cashslipchk", new Query(new LAnd(
			new LCompare.Equal("customer.id", customer.getId()),
			new LCompare.Equal("transferState", 0),
			new LCompare.Equal("payed", true)
		)));

		WSResponseDto r;
		int partial = 2;
		boolean nows = !checkWebservice(sm);

		// partial 0 skips the slip. 1 checks each position's time. 2 or more counts every
		// position. 4 counts without asking the service.
		for(CashSlipDto payd : slips) {
			r = null;

			if(nows || !payd.getExported()) {
				partial = 4;
			} else {
				if(payd.getReceipt() > 0) {
					r = wsReceiptPing(sm, payd.getReceipt());
				} else
					r = wsReceiptPing(sm, payd);

				// After one receipt ping gets no reply, nows stays set, so later slips do not try
				// the service either.
				if(r == null) {
					partial = 4;
					nows = true;
				} else if(r.getResponse() == 0 || r.getResponse() == 1) {
					partial = r.getResponse();
					if(r.getResult() > 0) {
						payd.setReceipt(r.getResult());

						if(partial == 0) {
							payd.setTransferState(1);
							if(payd.getNow().getTime() >= tsstart.getTime()) {
								partial = 2;
							} else if((r = wsTimePing(sm, payd, "x")) != null && r.getResponse() == 0) {
								if(r.getResult() <= ts) {
									payd.setTransferState(2);
								} else if((r = wsTimePing(sm, payd, "n")) != null && r.getResponse() == 0) {
									if(r.getResult() > ts) {
										partial = 2;
									} else {
										partial = 1;
									}
								}
							}
						}
						sm.set("cashslipchk", payd);
						try {
							sm.update("cashslipchk");
						} catch (Exception e) {
							sm.set("cashslipchk", payd);
						}
					}
				} else {
					partial = 2;
				}
			}
			if(partial > 0) {
				nof = usd = 0.0;
				for(CashPositionDto pos : payd.getPositions()) {
					if((contr = pos.getScored()) != 0) {
						contr *= pos.getAmount();
						if(pos.getScoreScale() != 0)
							contr /= pos.getScoreScale();
					}
					// Positions whose earned value equals their redeemed points are left out of
					// the sum. With partial 1, a position counts only when its own time ping fails
					// or is after the refresh.
					if(contr != pos.getPoints() && (partial > 1 || (r = wsPosTimePing(sm, pos)) == null || r.getResponse() > 0 || r.getResult() > ts)) {
						nof += contr;
						usd += pos.getPoints();
					}
				}
				if(nof != 0.0)
					nof = (nof < 0.0) ? (-1 * PosBase.round(-1 * nof - 0.5, 0)) : PosBase.round(nof - 0.5, 0);

				score += nof - usd;
			}
		}

		// %.0f rounds the total to a whole number before parsing.
		return Integer.parseInt(String.format("%.0f", Double.valueOf(score)));
	}

	public final static WSCustomerStatusDto wsCustomer(IStateMachine sm, CashSlipDto slip) {
		LinkedHashMap<String, String> paras = CollectionLiterals.newLinkedHashMap(
			Pair.of("ws_getCustomerStatus", null),
			Pair.of("customer", Long.valueOf(slip.getCustomer().getAccount_num()).toString()),
			Pair.of("vers", "1")
		);
		String r = null;

		// Customer status goes to the "credit" service instead of wsRequest. With none configured
		// the result is null.
		WebServiceDto ws = (WebServiceDto) sm.getStorage("webservice", "credit");

		if(ws != null)
			r = WebService.request(sm, ws, paras);

		if(r == null)
			return null;

		try {
			ObjectMapper mapper = new ObjectMapper();
			WSCustomerStatusDto res = mapper.readValue(r, WSCustomerStatusDto.class);

			if(res.getResponse() != 0)
				return null;

			return res;
		} catch (Exception e) {
			log.error("wsCustomer: mapper sent {} for {}", e.getMessage(), r);
			return null;
		}
	}

	public final static WSDrawReceiptDto wsDrawReceipt(IStateMachine sm) {
		LinkedHashMap<String, String> paras = CollectionLiterals.newLinkedHashMap(
			Pair.of("ws_receiptTools", null),
			Pair.of("draw", "1")
		);

		String r = wsRequest(sm, paras);

		// A missing or unparsable reply lands in the catch, so callers get null, the same as for a
		// nonzero response.
		try {
			ObjectMapper mapper = new ObjectMapper();
			WSDrawReceiptDto res = mapper.readValue(r, WSDrawReceiptDto.class);

			if(res.getResponse() != 0)
				return null;

			return res;
		} catch (Exception e) {
			return null;
		}
	}

	public final static WSClaimsDto wsClaims(IStateMachine sm, McustomerDto customer) {
		LinkedHashMap<String, String> paras = CollectionLiterals.newLinkedHashMap(
			Pair.of("ws_claims", null),
			Pair.of("customer", Long.valueOf(customer.getAccount_num()).toString()),
			Pair.of("vers", "1")
		);

		String r = wsRequest(sm, paras);

		try {
			ObjectMapper mapper = new ObjectMapper();
			WSClaimsDto res = mapper.readValue(r, WSClaimsDto.class);

			if(res.getResponse() != 0)
				return null;

			return res;
		} catch (Exception e) {
			log.error("wsClaims: mapper sent {} for {}", e.getMessage(), r);
			return null;
		}
	}

	public final static WSClaimsDto wsClaim(IStateMachine sm, String claimno, int store) {
		LinkedHashMap<String, String> paras = CollectionLiterals.newLinkedHashMap(
			Pair.of("ws_claim", null),
			Pair.of("reference", claimno),
			Pair.of("store", Integer.valueOf(store).toString())
		);

		String r = wsRequest(sm, paras);
	
		try {
			ObjectMapper mapper = new ObjectMapper();
			WSClaimsDto res = mapper.readValue(r, WSClaimsDto.class);

			if(res.getResponse() != 0)
				return null;

			return res;
		} catch (Exception e) {
			log.error("wsClaim: mapper sent {} for {}", e.getMessage(), r);
			return null;
		}
	}

	public final static WSClaimsDto wsReduction(IStateMachine sm, ClaimDto claim) {
		LinkedHashMap<String, String> paras = CollectionLiterals.newLinkedHashMap(
			Pair.of("ws_receiptTools", null),
			Pair.of("opza", "1"),
			Pair.of("receipt_id", claim.getReference())
		);

		String r = wsRequest(sm, paras);
	
		try {
			ObjectMapper mapper = new ObjectMapper();
			WSClaimsDto res = mapper.readValue(r, WSClaimsDto.class);

			if(res.getResponse() != 0)
				return null;

			return res;
		} catch (Exception e) {
			return null;
		}
	}
  /**
   * Returns the card data only when its response is 0. Returns null on a nonzero response, or when
   * neither the raw text nor the backslash-collapsed text parses. Throwables that are not
   * Exceptions are rethrown unchecked.
   */
  public static final WSCardDataDto wsCard(final IStateMachine sm, final String card_id) {
    LinkedHashMap<String, String> _newLinkedHashMap = CollectionLiterals.<String, String>newLinkedHashMap();
    final LinkedHashMap<String, String> paras = _newLinkedHashMap;
    // The operation key carries a null value; LinkedHashMap keeps it as the first entry, ahead of
    // the arguments.
    paras.put("ws_getCustomerCard", null);
    paras.put("card_id", card_id);
    final String r = Slip.wsRequest(sm, paras);
    try {
      ObjectMapper _objectMapper = new ObjectMapper();
      final WSCardDataDto res = _objectMapper.readValue(r, WSCardDataDto.class);
      int _response = res.getResponse();
      boolean _notEquals = (_response != 0);
      if (_notEquals) {
        return null;
      }
      return res;
    } catch (final Throwable _t) {
      if (_t instanceof Exception) {
        final Exception e = (Exception)_t;
        try {
          // retry with doubled backslashes collapsed
          ObjectMapper _objectMapper_1 = new ObjectMapper();
          // The literal "\\\\" is two backslash characters, so a reply containing a\\b is parsed
          // as a\b.
          String _replace = r.replace("\\\\", "\\");
          final WSCardDataDto res = _objectMapper_1.<WSCardDataDto>readValue(_replace, WSCardDataDto.class);
          int _response = res.getResponse();
          boolean _notEquals = (_response != 0);
          if (_notEquals) {
            return null;
          }
          return res;
        } catch (final Throwable _t_1) {
          if (_t_1 instanceof Exception) {
            final Exception ep = (Exception)_t_1;
            return null;
          } else {
            throw Exceptions.sneakyThrow(_t_1);
          }
        }
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
  }

  public static final WSResponseDto wsPing(final IStateMachine sm) {
    LinkedHashMap<String, String> _newLinkedHashMap = CollectionLiterals.<String, String>newLinkedHashMap();
    final LinkedHashMap<String, String> paras = _newLinkedHashMap;
    paras.put("ws_receiptTools", null);
    paras.put("ping", "1");
    return Slip.wsCall(sm, paras);
  }

  /**
   * Sends the slip's positions in batches and returns the first batch's response, with result
   * summed over all batches. Returns null if any batch fails. A reply with response 1 carrying a
   * different vers restarts the whole upload, from the first position, in that version.
   */
  public static final WSResponseDto wsInsertPosi(final IStateMachine sm, final CashSlipDto slip, final Integer receipt, final String version) {
    WSResponseDto _xblockexpression = null;
    {
      // A null version means layout "3", the full chain with bundle and voucher fields.
      final String actv = "3";
      String vers = actv;
      boolean versIsActv = true;
      if ((version != null)) {
        vers = version;
        boolean _equals = vers.equals(actv);
        boolean _not = (!_equals);
        if (_not) {
          versIsActv = false;
        }
      }
      WSResponseDto r = null;
      LinkedHashMap<String, String> paras = null;
      final String ky = "valchain";
      final String c = "_";
      int i = 0;
      WSResponseDto ri = null;
      String incl = null;
      String dat = null;
      // positions are sent in batches of at most maxno entries
      int maxno = 20;
      // Starting at maxno makes the first counted position open a parameter map; nothing is sent
      // then because paras is still null.
      i = maxno;
      List<CashPositionDto> _positions = slip.getPositions();
      for (final CashPositionDto pos : _positions) {
        {
          // A full batch is flushed before the next position is added, so each map holds at most
          // maxno chain entries.
          if ((i >= maxno)) {
            if ((paras != null)) {
              ri = Slip.wsCall(sm, paras);
              if ((ri == null)) {
                return ri;
              }
              int _response = ri.getResponse();
              boolean _notEquals = (_response != 0);
              if (_notEquals) {
                if (((ri.getResponse() == 1) && (!ri.getVers().equals(vers)) && (!ri.getVers().equals(version)))) {
                  return Slip.wsInsertPosi(sm, slip, receipt, ri.getVers());
                }
                return null;
              }
              // Only result is accumulated; every other field comes from the first successful
              // batch.
              if ((r == null)) {
                r = ri;
              } else {
                int _result = r.getResult();
                int _result_1 = ri.getResult();
                int _plus = (_result + _result_1);
                r.setResult(_plus);
              }
            }
            LinkedHashMap<String, String> _newLinkedHashMap = CollectionLiterals.<String, String>newLinkedHashMap();
            paras = _newLinkedHashMap;
            paras.put("ws_writeReceiptPosi", null);
            paras.put("receipt_id", receipt.toString());
            paras.put("vers", vers);
            i = 0;
          }
          // Positions with num 0 are skipped and take no slot in the batch.
          int _num = pos.getNum();
          boolean _notEquals = (_num != 0);
          if (_notEquals) {
            boolean _taxIncluded = pos.getTaxIncluded();
            if (_taxIncluded) {
              incl = "1";
            } else {
              incl = "0";
            }
            int _size_1 = pos.getSource().size();
            boolean _lessEqualsThan = (_size_1 <= 0);
            if (_lessEqualsThan) {
              dat = "0";
            } else {
              final CashPositionSelectionDto src = pos.getSource().get(0);
              // dat becomes the serial of the source position's slip only when that slip differs
              // from this one; otherwise "0".
              if (((src.getSlipselection() != null) && (src.getCashposition() != null)) && (!slip.getId().equals(src.getCashposition().getSlip().getId()))) {
                long _serial = src.getCashposition().getSlip().getSerial();
                dat = Long.valueOf(_serial).toString();
              } else {
                dat = "0";
              }
            }
            String payd = null;
            String cref = pos.getReference();
            int _size_2 = pos.getSources().size();
            boolean _lessEqualsThan_1 = (_size_2 <= 0);
            if (_lessEqualsThan_1) {
              payd = "0";
            } else {
              // Only the first claim source is read; when it has a claim, its reference replaces
              // the position's own.
              final ClaimSelectionDto src_1 = pos.getSources().get(0);
              ClaimDto _claim = src_1.getClaim();
              boolean _tripleEquals = (_claim == null);
              if (_tripleEquals) {
                payd = "0";
              } else {
                payd = "1";
                cref = src_1.getClaim().getReference();
              }
            }
            // Without a bundle, both fields stay empty, giving two adjacent separators in the
            // chain.
            String bundle_name = "";
            String bundle_content = "";
            MbundleDto _bundle = pos.getBundle();
            boolean _tripleNotEquals = (_bundle != null);
            if (_tripleNotEquals) {
              bundle_name = pos.getBundle().getName();
              double _content = pos.getBundle().getContent();
              bundle_content = Double.valueOf(_content).toString();
            }
            String vouch_ext = pos.getVoucher();
            if ((vouch_ext == null)) {
              vouch_ext = "";
            }
            final String prvv = "2";
            // Layout 3 is
            // _dat_sku_price_quantity_amount_tax_rate_extern_incl_seconds_payd_cref_num_bundleName_bundleContent_voucher_id.
            // It has a leading "_" because dat is prefixed with the separator.
            if (versIsActv) {
              String _sku = pos.getProduct().getSku();
              String _plus = (c + dat);
              String _plus_1 = (_plus + c);
              String _plus_2 = (_plus_1 + _sku);
              String _plus_3 = (_plus_2 + c);
              String _string = pos.getPrice().toString();
              String _plus_4 = (_plus_3 + _string);
              String _plus_5 = (_plus_4 + c);
              String _string_1 = pos.getQuantity().toString();
              String _plus_6 = (_plus_5 + _string_1);
              String _plus_7 = (_plus_6 + c);
              String _string_2 = pos.getAmount().toString();
              String _plus_8 = (_plus_7 + _string_2);
              String _plus_9 = (_plus_8 + c);
              String _string_3 = pos.getTax().toString();
              String _plus_10 = (_plus_9 + _string_3);
              String _plus_11 = (_plus_10 + c);
              String _string_4 = Double.valueOf(pos.getSalestax().getRate()).toString();
              String _plus_12 = (_plus_11 + _string_4);
              String _plus_13 = (_plus_12 + c);
              String _extern = pos.getSalestax().getCode().getExtern();
              String _plus_14 = (_plus_13 + _extern);
              String _plus_15 = (_plus_14 + c);
              String _plus_16 = (_plus_15 + incl);
              String _plus_17 = (_plus_16 + c);
              long _time = pos.getNow().getTime();
              // Milliseconds are truncated to whole seconds, e.g. 12345 becomes "12".
              String _string_5 = Long.valueOf((_time / 1000)).toString();
              String _plus_18 = (_plus_17 + _string_5);
              String _plus_19 = (_plus_18 + c);
              String _plus_20 = (_plus_19 + payd);
              String _plus_21 = (_plus_20 + c);
              String _plus_22 = (_plus_21 + cref);
              String _plus_23 = (_plus_22 + c);
              int _num_1 = pos.getNum();
              String _string_6 = Integer.valueOf(_num_1).toString();
              String _plus_24 = (_plus_23 + _string_6);
              String _plus_25 = (_plus_24 + c);
              String _plus_26 = (_plus_25 + bundle_name);
              String _plus_27 = (_plus_26 + c);
              String _plus_28 = (_plus_27 + bundle_content);
              String _plus_29 = (_plus_28 + c);
              String _plus_30 = (_plus_29 + vouch_ext);
              String _plus_31 = (_plus_30 + c);
              String _id = pos.getId();
              String _plus_32 = (_plus_31 + _id);
              dat = _plus_32;
            } else {
              if ((vers == null)) {
              } else {
                switch (vers) {
                  case "unknown":
                    return null;
                  // Layout 1 omits extern, payd, cref, bundle and voucher.
                  case "1":
                    String _sku_1 = pos.getProduct().getSku();
                    String _plus_33 = (c + dat);
                    String _plus_34 = (_plus_33 + c);
                    String _plus_35 = (_plus_34 + _sku_1);
                    String _plus_36 = (_plus_35 + c);
                    String _string_7 = pos.getPrice().toString();
                    String _plus_37 = (_plus_36 + _string_7);
                    String _plus_38 = (_plus_37 + c);
                    String _string_8 = pos.getQuantity().toString();
                    String _plus_39 = (_plus_38 + _string_8);
                    String _plus_40 = (_plus_39 + c);
                    String _string_9 = pos.getAmount().toString();
                    String _plus_41 = (_plus_40 + _string_9);
                    String _plus_42 = (_plus_41 + c);
                    String _string_10 = pos.getTax().toString();
                    String _plus_43 = (_plus_42 + _string_10);
                    String _plus_44 = (_plus_43 + c);
                    String _string_11 = Double.valueOf(pos.getSalestax().getRate()).toString();
                    String _plus_45 = (_plus_44 + _string_11);
                    String _plus_46 = (_plus_45 + c);
                    String _plus_47 = (_plus_46 + incl);
                    String _plus_48 = (_plus_47 + c);
                    long _time_1 = pos.getNow().getTime();
                    String _string_12 = Long.valueOf((_time_1 / 1000)).toString();
                    String _plus_49 = (_plus_48 + _string_12);
                    String _plus_50 = (_plus_49 + c);
                    int _num_2 = pos.getNum();
                    String _string_13 = Integer.valueOf(_num_2).toString();
                    String _plus_51 = (_plus_50 + _string_13);
                    String _plus_52 = (_plus_51 + c);
                    String _id_1 = pos.getId();
                    String _plus_53 = (_plus_52 + _id_1);
                    dat = _plus_53;
                    break;
                  default:
                    // A non-numeric vers throws NumberFormatException here, which is not caught.
                    // Versions below 2 abort with null.
                    int _parseInt = Integer.parseInt(vers);
                    int _parseInt_1 = Integer.parseInt(prvv);
                    boolean _lessThan = (_parseInt < _parseInt_1);
                    if (_lessThan) {
                      return null;
                    }
                    // Every other numeric version is sent as layout "2". That layout is layout 3
                    // without the bundle and voucher fields. From here on, the current and new
                    // batches carry vers "2", and the mismatch check compares against "2".
                    vers = prvv;
                    paras.put("vers", vers);
                    String _sku_2 = pos.getProduct().getSku();
                    String _plus_54 = (c + dat);
                    String _plus_55 = (_plus_54 + c);
                    String _plus_56 = (_plus_55 + _sku_2);
                    String _plus_57 = (_plus_56 + c);
                    String _string_14 = pos.getPrice().toString();
                    String _plus_58 = (_plus_57 + _string_14);
                    String _plus_59 = (_plus_58 + c);
                    String _string_15 = pos.getQuantity().toString();
                    String _plus_60 = (_plus_59 + _string_15);
                    String _plus_61 = (_plus_60 + c);
                    String _string_16 = pos.getAmount().toString();
                    String _plus_62 = (_plus_61 + _string_16);
                    String _plus_63 = (_plus_62 + c);
                    String _string_17 = pos.getTax().toString();
                    String _plus_64 = (_plus_63 + _string_17);
                    String _plus_65 = (_plus_64 + c);
                    String _string_18 = Double.valueOf(pos.getSalestax().getRate()).toString();
                    String _plus_66 = (_plus_65 + _string_18);
                    String _plus_67 = (_plus_66 + c);
                    String _extern_1 = pos.getSalestax().getCode().getExtern();
                    String _plus_68 = (_plus_67 + _extern_1);
                    String _plus_69 = (_plus_68 + c);
                    String _plus_70 = (_plus_69 + incl);
                    String _plus_71 = (_plus_70 + c);
                    long _time_2 = pos.getNow().getTime();
                    String _string_19 = Long.valueOf((_time_2 / 1000)).toString();
                    String _plus_72 = (_plus_71 + _string_19);
                    String _plus_73 = (_plus_72 + c);
                    String _plus_74 = (_plus_73 + payd);
                    String _plus_75 = (_plus_74 + c);
                    String _plus_76 = (_plus_75 + cref);
                    String _plus_77 = (_plus_76 + c);
                    int _num_3 = pos.getNum();
                    String _string_20 = Integer.valueOf(_num_3).toString();
                    String _plus_78 = (_plus_77 + _string_20);
                    String _plus_79 = (_plus_78 + c);
                    String _id_2 = pos.getId();
                    String _plus_80 = (_plus_79 + _id_2);
                    dat = _plus_80;
                    break;
                }
              }
            }
            int _plusPlus = i++;
            // Keys are numbered from 1 within each batch, e.g. the third counted position of a
            // batch is sent as valchain3.
            paras.put((ky + Integer.valueOf((_plusPlus + 1))), dat);
          }
        }
      }
      // Sends the last, partly filled batch. i is 0 only when no position was counted since the
      // last map was opened.
      if ((i > 0)) {
        ri = Slip.wsCall(sm, paras);
        if ((ri == null)) {
          return ri;
        }
        int _response_1 = ri.getResponse();
        boolean _notEquals_1 = (_response_1 != 0);
        if (_notEquals_1) {
          if (((ri.getResponse() == 1) && (!ri.getVers().equals(vers)) && (!ri.getVers().equals(version)))) {
            return Slip.wsInsertPosi(sm, slip, receipt, ri.getVers());
          }
          return null;
        }
        if ((r == null)) {
          r = ri;
        } else {
          int _result_2 = r.getResult();
          int _result_3 = ri.getResult();
          int _plus_81 = (_result_2 + _result_3);
          r.setResult(_plus_81);
        }
      }
      // r is null when nothing was sent.
      _xblockexpression = r;
    }
    return _xblockexpression;
  }

  public static final String wsPaymentActVersion() {
    return "5";
  }
  /**
   * Builds "_num_amount_cardType_drawer_reference_currency". The drawer and reference may be
   * empty, but their separators are always written, so each field keeps its position. For example,
   * method "01", an amount printing as "12.5", card type 3, no drawer, no extension data and ISO
   * code "EUR" give "_01_12.5_3___EUR". The method of payment, amount, currency and extension list
   * must be non-null.
   */
  public static final String wsPaymentActValchain(final CashPaymentDto pay) {
    String valchain = "_";
    String _num = pay.getMethodOfPayment().getNum();
    String _plus = ("_" + _num);
    String _plus_1 = (_plus + "_");
    String _string = pay.getAmount().toString();
    String _plus_2 = (_plus_1 + _string);
    String _plus_3 = (_plus_2 + "_");
    String _string_1 = Integer.valueOf(pay.getCardTypeID()).toString();
    String _plus_4 = (_plus_3 + _string_1);
    String _plus_5 = (_plus_4 + "_");
    valchain = _plus_5;
    if ((((pay.getDrawer() != null) && (pay.getDrawer().getDrawer() != null)) == true)) {
      String _drawerNumber = pay.getDrawer().getDrawer().getDrawerNumber();
      String _plus_6 = (valchain + _drawerNumber);
      valchain = _plus_6;
    }
    String _plus_7 = (valchain + "_");
    valchain = _plus_7;
    int _length = pay.getExtData().size();
    boolean _greaterThan = (_length > 0);
    if (_greaterThan) {
      // Only the first extension entry's reference is used; a null reference leaves the slot
      // empty.
      String _reference = pay.getExtData().get(0).getReference();
      if ((_reference != null)) {
        String _plus_8 = (valchain + _reference);
        valchain = _plus_8;
      }
    }
    String _plus_9 = (valchain + "_");
    valchain = _plus_9;
    // The official ISO code is preferred; the currency's own name is the fallback.
    CurrencyDto _currency = pay.getCurency();
    McurrencyNamesDto _official = pay.getCurency().getOfficial();
    boolean _tripleNotEquals = (_official != null);
    if (_tripleNotEquals) {
      String _isoCode = pay.getCurency().getOfficial().getIsoCode();
      String _plus_10 = (valchain + _isoCode);
      valchain = _plus_10;
    } else {
      String _name = _currency.getName();
      String _plus_11 = (valchain + _name);
      valchain = _plus_11;
    }
    return valchain;
  }
  
  public static final String wsPaymentPrvValchain(final WSResponseDto r, final CashPaymentDto pay) {
    String valchain = "_";
    // Every layout starts with "_num_amount", for example "_01_12.5"; versions 1 and 2 stop there.
    String _num = pay.getMethodOfPayment().getNum();
    String _plus = ("_" + _num);
    String _plus_1 = (_plus + "_");
    String _string = pay.getAmount().toString();
    valchain = (_plus_1 + _string);
    CurrencyDto _currency = pay.getCurency();
    String _vers = r.getVers();
    if (_vers != null) {
      switch (_vers) {
        case "1":
          return valchain;
        case "2":
          return valchain;
        // Version 3 adds only the currency to the number and amount.
        case "3":
          McurrencyNamesDto _official = pay.getCurency().getOfficial();
          boolean _tripleNotEquals = (_official != null);
          if (_tripleNotEquals) {
            String _isoCode = pay.getCurency().getOfficial().getIsoCode();
            String _plus_2 = (valchain + "_" + _isoCode);
            return _plus_2;
          } else {
            String _name = _currency.getName();
            String _plus_3 = (valchain + "_" + _name);
            return _plus_3;
          }
        // Version 4 carries the card type and drawer but has no reference slot.
        case "4":
          String _string_1 = Integer.valueOf(pay.getCardTypeID()).toString();
          String _plus_4 = ("_" + _string_1);
          String _plus_5 = (_plus_4 + "_");
          String _plus_6 = (valchain + _plus_5);
          valchain = _plus_6;
          if ((((pay.getDrawer() != null) && (pay.getDrawer().getDrawer() != null)) == true)) {
            String _drawerNumber = pay.getDrawer().getDrawer().getDrawerNumber();
            String _plus_7 = (valchain + _drawerNumber);
            valchain = _plus_7;
          }
          McurrencyNamesDto _official_1 = pay.getCurency().getOfficial();
          boolean _tripleNotEquals_1 = (_official_1 != null);
          if (_tripleNotEquals_1) {
            String _isoCode_1 = pay.getCurency().getOfficial().getIsoCode();
            String _plus_8 = (valchain + "_" + _isoCode_1);
            return _plus_8;
          } else {
            String _name_1 = _currency.getName();
            String _plus_9 = (valchain + "_" + _name_1);
            return _plus_9;
          }
        // Version 5 yields the same field order as wsPaymentActValchain: num, amount, card type,
        // drawer, reference, currency.
        case "5":
          String _string_2 = Integer.valueOf(pay.getCardTypeID()).toString();
          String _plus_10 = ("_" + _string_2);
          String _plus_11 = (_plus_10 + "_");
          String _plus_12 = (valchain + _plus_11);
          valchain = _plus_12;
          if ((((pay.getDrawer() != null) && (pay.getDrawer().getDrawer() != null)) == true)) {
            String _drawerNumber_1 = pay.getDrawer().getDrawer().getDrawerNumber();
            String _plus_13 = (valchain + _drawerNumber_1);
            valchain = _plus_13;
          }
          String _plus_14 = (valchain + "_");
          valchain = _plus_14;
          int _length = pay.getExtData().size();
          boolean _greaterThan = (_length > 0);
          if (_greaterThan) {
            String _reference = pay.getExtData().get(0).getReference();
            if ((_reference != null)) {
              String _plus_15 = (valchain + _reference);
              valchain = _plus_15;
            }
          }
          McurrencyNamesDto _official_2 = pay.getCurency().getOfficial();
          boolean _tripleNotEquals_2 = (_official_2 != null);
          if (_tripleNotEquals_2) {
            String _isoCode_2 = pay.getCurency().getOfficial().getIsoCode();
            String _plus_16 = (valchain + "_" + _isoCode_2);
            return _plus_16;
          } else {
            String _name_2 = _currency.getName();
            String _plus_17 = (valchain + "_" + _name_2);
            return _plus_17;
          }
      }
    }
    String prvv = "3";
    // Any version not handled above is parsed as a number. Below 3 it yields null; 3 or higher is
    // rewritten on r to "3" and answered in the version 3 layout. The caller sees this rewrite and
    // sends r.getVers() with the chain, and later payments in the same loop then take the "3"
    // case.
    int _parseInt = Integer.parseInt(r.getVers());
    int _parseInt_1 = Integer.parseInt(prvv);
    boolean _lessThan = (_parseInt < _parseInt_1);
    if (_lessThan) {
      return null;
    } else {
      r.setVers(prvv);
    }
    McurrencyNamesDto _official_3 = pay.getCurency().getOfficial();
    boolean _tripleNotEquals_3 = (_official_3 != null);
    if (_tripleNotEquals_3) {
      String _isoCode_3 = pay.getCurency().getOfficial().getIsoCode();
      String _plus_18 = (valchain + "_" + _isoCode_3);
      return _plus_18;
    } else {
      String _name_3 = _currency.getName();
      String _plus_19 = (valchain + "_" + _name_3);
      return _plus_19;
    }
  }
  
  /**
   * For any version of zero or more, this rewrites r's version to "0" and returns "_"; a negative
   * version yields null.
   */
  public static final String wsPaymentPrvValchain(final IStateMachine sm, final WSResponseDto r, final CashSlipDto slip) {
    String dat = "";
    String _vers = r.getVers();
    if (_vers != null) {
      switch (_vers) {
        default:
          String prvv = "0";
          int _parseInt = Integer.parseInt(r.getVers());
          int _parseInt_1 = Integer.parseInt(prvv);
          boolean _lessThan = (_parseInt < _parseInt_1);
          if (_lessThan) {
            return null;
          } else {
            r.setVers(prvv);
          }
          String _plus = (dat + "_");
          dat = _plus;
          break;
      }
    } else {
      String prvv = "0";
      int _parseInt = Integer.parseInt(r.getVers());
      int _parseInt_1 = Integer.parseInt(prvv);
      boolean _lessThan = (_parseInt < _parseInt_1);
      if (_lessThan) {
        return null;
      } else {
        r.setVers(prvv);
      }
      String _plus = (dat + "_");
      dat = _plus;
    }
    return dat;
  }
  
  /**
   * Signed payments are appended in slip order and unsigned ones are prepended, so the unsigned
   * ones come first in reverse slip order. For example, A (unsigned), B (signed), C (unsigned)
   * give chain(C)+chain(A)+chain(B). s ends as the last signed payment and is sent with the chain.
   */
  public static final Boolean wsInsertPayments(final IStateMachine sm, final CashSlipDto slip) {
    CashPaymentDto s = null;
    String valchain = "";
    List<CashPaymentDto> _payments = slip.getPayments();
    for (final CashPaymentDto p : _payments) {
      {
        String _signatureBitmap = p.getSignatureBitmap();
        boolean _tripleNotEquals = (_signatureBitmap != null);
        if (_tripleNotEquals) {
          s = p;
          String _wsPaymentActValchain = Slip.wsPaymentActValchain(p);
          String _plus = (valchain + _wsPaymentActValchain);
          valchain = _plus;
        } else {
          String _wsPaymentActValchain_1 = Slip.wsPaymentActValchain(p);
          String _plus_1 = (_wsPaymentActValchain_1 + valchain);
          valchain = _plus_1;
        }
      }
    }
    // A slip with no payments is reported as done without calling the service.
    int _length = valchain.length();
    boolean _tripleEquals = (_length == 0);
    if (_tripleEquals) {
      return Boolean.valueOf(true);
    }
    String _wsPaymentActVersion = Slip.wsPaymentActVersion();
    WSResponseDto r = Slip.wsInsertPay(sm, slip.getReceipt(), s, valchain, _wsPaymentActVersion);
    if ((r == null)) {
      return Boolean.valueOf(false);
    }
    // Response 0 counts as success; anything other than that or the retry case below returns
    // false.
    int _response = r.getResponse();
    boolean _tripleEquals_1 = (_response == 0);
    if (_tripleEquals_1) {
      return Boolean.valueOf(true);
    }
    // the server expects an older chain version: rebuild the chain in that format and retry
    if ((((r.getResponse() == 1) && 
      (!_wsPaymentActVersion.equals(r.getVers()))) == true)) {
      valchain = "";
      List<CashPaymentDto> _payments_1 = slip.getPayments();
      for (final CashPaymentDto p : _payments_1) {
        {
          // In the rebuild only the payment with s's id is appended; all others, signed or not,
          // are prepended.
          if ((!(s == null)) && java.util.Objects.equals(s.getId(), p.getId())) {
            s = p;
            String _wsPaymentPrvValchain = Slip.wsPaymentPrvValchain(r, p);
            String _plus = (valchain + _wsPaymentPrvValchain);
            valchain = _plus;
          } else {
            String _wsPaymentPrvValchain_1 = Slip.wsPaymentPrvValchain(r, p);
            String _plus_1 = (_wsPaymentPrvValchain_1 + valchain);
            valchain = _plus_1;
          }
        }
      }
      // The retry sends the version left on r, which wsPaymentPrvValchain may have rewritten
      // during the loop. Its result decides the outcome; there is no further retry.
      r = Slip.wsInsertPay(sm, slip.getReceipt(), s, valchain, r.getVers());
      return Boolean.valueOf(((r != 
        null) && (r.getResponse() == 0)));
    } else {
      return Boolean.valueOf(false);
    }
  }
  
  /**
   * Covers only bill or forward payments. The first signed one is held in s and appended last; all
   * others are appended in slip order. For example, A (bill, signed) and B (forward) give
   * chain(B)+chain(A). Unlike wsInsertPayments, the service is called even when the chain is
   * empty, and the response is returned as is, possibly null.
   */
  public static final WSResponseDto wsInsertBillPayments(final IStateMachine sm, final CashSlipDto slip) {
    CashPaymentDto s = null;
    String valchain = "";
    List<CashPaymentDto> _payments = slip.getPayments();
    for (final CashPaymentDto p : _payments) {
      {
        boolean _or = false;
        boolean _bill = p.getMethodOfPayment().getBill();
        if (_bill) {
          _or = true;
        } else {
          boolean _forward = p.getMethodOfPayment().getForward();
          _or = _forward;
        }
        if (_or) {
          boolean _and_1 = false;
          String _signatureBitmap = p.getSignatureBitmap();
          if (!(_signatureBitmap != null)) {
            _and_1 = false;
          } else {
            boolean _tripleEquals = (s == null);
            _and_1 = _tripleEquals;
          }
          if (_and_1) {
            s = p;
          } else {
            String _wsPaymentActValchain = Slip.wsPaymentActValchain(p);
            String _plus = (valchain + _wsPaymentActValchain);
            valchain = _plus;
          }
        }
      }
    }
    boolean _tripleNotEquals = (s != null);
    if (_tripleNotEquals) {
      String _wsPaymentActValchain_1 = Slip.wsPaymentActValchain(s);
      String _plus_1 = (valchain + _wsPaymentActValchain_1);
      valchain = _plus_1;
    }
    String _wsPaymentActVersion = Slip.wsPaymentActVersion();
    WSResponseDto r = Slip.wsInsertPay(sm, slip.getReceipt(), s, valchain, _wsPaymentActVersion);
    // Only response 1 with a version other than the one sent triggers a rebuild in the server's
    // version; any other result goes back to the caller unchanged.
    if (((!(r == null)) && 
      (r.getResponse() == 1))) {
      if ((!_wsPaymentActVersion.equals(r.getVers()))) {
        valchain = "";
        List<CashPaymentDto> _payments_1 = slip.getPayments();
        for (final CashPaymentDto p : _payments_1) {
          {
            boolean _or_1 = false;
            boolean _bill_1 = p.getMethodOfPayment().getBill();
            if (_bill_1) {
              _or_1 = true;
            } else {
              boolean _forward_1 = p.getMethodOfPayment().getForward();
              _or_1 = _forward_1;
            }
            if (_or_1) {
              // The held payment is skipped here and appended after the loop, so it stays last as
              // in the first pass.
              if ((!(s == null)) && java.util.Objects.equals(s.getId(), p.getId())) {
                s = p;
              } else {
                String _wsPaymentPrvValchain = Slip.wsPaymentPrvValchain(r, p);
                String _plus_2 = (valchain + _wsPaymentPrvValchain);
                valchain = _plus_2;
              }
            }
          }
        }
        if ((s != 
          null)) {
          String _wsPaymentPrvValchain_1 = Slip.wsPaymentPrvValchain(r, s);
          String _plus_3 = (valchain + _wsPaymentPrvValchain_1);
          valchain = _plus_3;
        }
        return Slip.wsInsertPay(sm, slip.getReceipt(), s, valchain, r.getVers());
      } else {
        return r;
      }
    } else {
      return r;
    }
  }
  
  /**
   * Same as wsInsertBillPayments but for payments that are neither bill nor forward; the receipt
   * id comes from the argument instead of the slip.
   */
  public static final WSResponseDto wsInsertCashPayments(final IStateMachine sm, final CashSlipDto slip, final Integer receipt) {
    CashPaymentDto s = null;
    String valchain = "";
    List<CashPaymentDto> _payments = slip.getPayments();
    for (final CashPaymentDto p : _payments) {
      {
        boolean _or = false;
        boolean _bill = p.getMethodOfPayment().getBill();
        if (_bill) {
          _or = true;
        } else {
          boolean _forward = p.getMethodOfPayment().getForward();
          _or = _forward;
        }
        if (!_or) {
          boolean _and_2 = false;
          String _signatureBitmap = p.getSignatureBitmap();
          if (!(_signatureBitmap != null)) {
            _and_2 = false;
          } else {
            boolean _tripleEquals = (s == null);
            _and_2 = _tripleEquals;
          }
          if (_and_2) {
            s = p;
          } else {
            String _wsPaymentActValchain = Slip.wsPaymentActValchain(p);
            String _plus = (valchain + _wsPaymentActValchain);
            valchain = _plus;
          }
        }
      }
    }
    if ((s != null)) {
      String _wsPaymentActValchain_1 = Slip.wsPaymentActValchain(s);
      String _plus_1 = (valchain + _wsPaymentActValchain_1);
      valchain = _plus_1;
    }
    String _wsPaymentActVersion = Slip.wsPaymentActVersion();
    WSResponseDto r = Slip.wsInsertPay(sm, receipt, s, valchain, _wsPaymentActVersion);
    if (((!(r == null)) && 
      (r.getResponse() == 1))) {
      if ((!_wsPaymentActVersion.equals(r.getVers()))) {
        valchain = "";
        List<CashPaymentDto> _payments_1 = slip.getPayments();
        for (final CashPaymentDto p : _payments_1) {
          {
            boolean _or_1 = false;
            boolean _bill_1 = p.getMethodOfPayment().getBill();
            if (_bill_1) {
              _or_1 = true;
            } else {
              boolean _forward_1 = p.getMethodOfPayment().getForward();
              _or_1 = _forward_1;
            }
            if ((!_or_1)) {
              if ((!(s == null)) && java.util.Objects.equals(s.getId(), p.getId())) {
                s = p;
              } else {
                String _wsPaymentPrvValchain = Slip.wsPaymentPrvValchain(r, p);
                String _plus_2 = (valchain + _wsPaymentPrvValchain);
                valchain = _plus_2;
              }
            }
          }
        }
        if ((s != null)) {
          String _wsPaymentPrvValchain_1 = Slip.wsPaymentPrvValchain(r, s);
          String _plus_3 = (valchain + _wsPaymentPrvValchain_1);
          valchain = _plus_3;
        }
        return Slip.wsInsertPay(sm, receipt, s, valchain, r.getVers());
      } else {
        return r;
      }
    } else {
      return r;
    }
  }
  
  public static final WSResponseDto wsReceiptPayment(final IStateMachine sm, final Integer receipt, final String valchain, final String vers) {
    // Insertion order is kept, so the parameters reach wsCall in this order, with the
    // ws_receiptPayment key first and no value. receipt must be non-null.
    final LinkedHashMap<String, String> paras = CollectionLiterals.<String, String>newLinkedHashMap();
    paras.put("ws_receiptPayment", null);
    paras.put("receipt_id", receipt.toString());
    paras.put("vers", vers);
    paras.put("valchain", valchain);
    return Slip.wsCall(sm, paras);
  }
  
  /**
   * Backslashes are doubled before quotes are escaped, so the backslash added before a quote is
   * not doubled again: a'b\ becomes a\'b\\. Null passes through as null.
   */
  private static String quoteEscape(final String value) {
    if ((value == null)) {
      return null;
    }
    return value.replace("\\", "\\\\").replace("\'", "\\\'");
  }
  
  /**
   * Sends the head record of a receipt to the register's web service and steps down through older
   * formats when the service answers with another version. It returns either null or a response
   * whose getResponse() is 0. Null covers a transport or parse failure, an empty reply, any answer
   * other than 0 or 1, a version below 3, and any exception. The first attempt offers version "6",
   * or "5" when the slip has neither an sdId nor an sdCode.
   */
  public static final WSResponseDto wsInsertHead(final IStateMachine sm, final CashSlipDto slip, final Integer receipt) {
    try {
      final String actv = "6";
      String vers = actv;
      boolean versIsActv = true;
      // The printer number defaults to "0" when no cash printer is stored.
      String prtno = "0";
      Object _storage = sm.getStorage("cashprinter", "use");
      CashPrinterDto prntr = ((CashPrinterDto) _storage);
      if ((prntr != null)) {
        int _num = prntr.getNum();
        String _string = Integer.valueOf(_num).toString();
        prtno = _string;
      }
      WSResponseDto r = null;
      final McustomerDto customer = slip.getCustomer();
      final CashRegisterDto host = slip.getRegister();
      String _xifexpression = null;
      // incl is "1" when the customer's grossflag is set and "0" otherwise. Every format below
      // sends it.
      boolean _grossflag = customer.getGrossflag();
      if (_grossflag) {
        _xifexpression = "1";
      } else {
        _xifexpression = "0";
      }
      final String incl = _xifexpression;
      String stat = null;
      // Slips in these states skip the claim analysis and always send stat "4".
      final EnumSet<CashSlipState> states = EnumSet.of(CashSlipState.IN_OUT, CashSlipState.WITHDRAW, CashSlipState.REPLENISH, CashSlipState.CLOSING_DIFFERENCE);
      boolean _contains = states.contains(slip.getStatus());
      if ((!_contains)) {
        ClaimDto clam = null;
        List<ClaimDto> _bills = slip.getBills();
        // The loop keeps the last unpaid claim in the list, not the first. If every claim is paid,
        // stat is "1".
        for (final ClaimDto clm : _bills) {
          boolean _payed = clm.getPayed();
          if ((!_payed)) {
            clam = clm;
          }
        }
        if ((clam == null)) {
          stat = "1";
        } else {
          // The 0.001 tolerance absorbs double rounding. An amount of 10.0 with 9.9995 paid at
          // once counts as equal, because the difference is 0.0005.
          if ((clam.getAtOnce() && (Math.abs(DoubleExtensions.operator_minus(clam.getAmount(), clam.getImediate())) < 0.001))) {
            stat = "6";
          } else {
            boolean _isBillDelayed = Print.isBillDelayed(slip);
            if (_isBillDelayed) {
              String _xifexpression_1 = null;
              boolean _atOnce = clam.getAtOnce();
              if (_atOnce) {
                _xifexpression_1 = "7";
              } else {
                _xifexpression_1 = "2";
              }
              stat = _xifexpression_1;
            } else {
              boolean _isPrintDeliveryNote = customer.getPrintDeliveryNote();
              if (_isPrintDeliveryNote) {
                stat = "8";
              } else {
                String _xifexpression_2 = null;
                boolean _atOnce_1 = clam.getAtOnce();
                if (_atOnce_1) {
                  _xifexpression_2 = "6";
                } else {
                  _xifexpression_2 = "3";
                }
                stat = _xifexpression_2;
              }
            }
          }
        }
      } else {
        stat = "4";
      }
      // The card is sent as an empty string when the slip has no customer id or the id has no
      // character sequence.
      String card = null;
      CustomerIDDto cid = slip.getCid();
      if ((cid == null)) {
        card = "";
      } else {
        card = slip.getCid().getCharseq();
        if ((card == null)) {
          card = "";
        }
      }
      // The slip's own address takes precedence over the customer's address.
      MaddressDto address = slip.getAddress();
      if ((address == null)) {
        address = customer.getAddress();
      }
      // The delimiter closes one quoted value and opens the next, so the whole address sits inside
      // the single pair of quotes around %s in the head format. With no address, seven delimiters
      // give the eight empty fields: name, street, postal code, city, country, phone 1, phone 2
      // and fax.
      String delim = "\',\'";
      String adres = null;
      if ((address == null)) {
        adres = ((((((delim + delim) + delim) + delim) + delim) + delim) + delim);
      } else {
        // If the name, street or city is null, replace throws NullPointerException. The catch then
        // rebuilds the same four fields one by one, writing an empty field for each null.
        try {
          String _replace = address.getName().replace("\\", "\\\\").replace("\'", "\\\'");
          String _plus_1 = (_replace + delim);
          String _replace_1 = address.getStreet().replace("\\", "\\\\").replace("\'", "\\\'");
          String _plus_2 = (_plus_1 + _replace_1);
          String _plus_3 = (_plus_2 + delim);
          String _postal_code = Slip.quoteEscape(address.getPostal_code());
          String _plus_4 = (_plus_3 + _postal_code);
          String _plus_5 = (_plus_4 + delim);
          String _replace_2 = address.getCity().replace("\\", "\\\\").replace("\'", "\\\'");
          adres = (_plus_5 + _replace_2);
        } catch (final Throwable _t) {
          if (_t instanceof Exception) {
            final Exception e = (Exception)_t;
            String _name = address.getName();
            boolean _tripleEquals = (_name == null);
            if (_tripleEquals) {
              adres = "";
            } else {
              adres = Slip.quoteEscape(address.getName());
            }
            String _street = address.getStreet();
            boolean _tripleEquals_1 = (_street == null);
            if (_tripleEquals_1) {
              adres = (adres + delim);
            } else {
              adres = (adres + (delim + Slip.quoteEscape(address.getStreet())));
            }
            String _postal_code_1 = address.getPostal_code();
            boolean _tripleEquals_2 = (_postal_code_1 == null);
            if (_tripleEquals_2) {
              adres = (adres + delim);
            } else {
              String _postal_code_2 = address.getPostal_code();
              adres = (adres + (delim + Slip.quoteEscape(_postal_code_2)));
            }
            String _city = address.getCity();
            boolean _tripleEquals_3 = (_city == null);
            if (_tripleEquals_3) {
              adres = (adres + delim);
            } else {
              adres = (adres + (delim + Slip.quoteEscape(address.getCity())));
            }
          } else {
            throw Exceptions.sneakyThrow(_t);
          }
        }
        // Country, phones and fax are always appended, empty when null, so the address always has
        // eight fields.
        String fonks = null;
        CountryDto _country = address.getCountry();
        boolean _tripleNotEquals = (_country != null);
        if (_tripleNotEquals) {
          fonks = address.getCountry().getName();
        }
        if ((fonks == null)) {
          adres = (adres + delim);
        } else {
          adres = ((adres + delim) + Slip.quoteEscape(fonks));
        }
        fonks = address.getPhone1();
        if ((fonks == null)) {
          adres = (adres + delim);
        } else {
          adres = (adres + (delim + Slip.quoteEscape(fonks)));
        }
        fonks = address.getPhone2();
        if ((fonks == null)) {
          adres = (adres + delim);
        } else {
          adres = (adres + (delim + Slip.quoteEscape(fonks)));
        }
        fonks = address.getFax();
        if ((fonks == null)) {
          adres = (adres + delim);
        } else {
          adres = (adres + (delim + Slip.quoteEscape(fonks)));
        }
      }
      // trailing security device part of the head record
      String versdepext = slip.getSdId();
      String sdCode = slip.getSdCode();
      if ((versdepext == null)) {
        if ((sdCode == null)) {
          versdepext = "";
          vers = "5";
        } else {
          versdepext = ((",,\'" + Slip.quoteEscape(sdCode)) + "\'");
        }
      } else {
        if ((sdCode == null)) {
          if ((versdepext.equals("") && (PosBase.securityDeviceIdRequired(host)).booleanValue())) {
            String _makeTseQRCodeSlipPart = PosBase.makeTseQRCodeSlipPart(sm, slip);
            versdepext = ((",\'" + _makeTseQRCodeSlipPart) + "\',\'");
            String _makeTseQRCodeTsePart = PosBase.makeTseQRCodeTsePart(sm, slip);
            String _plus_6 = (versdepext + _makeTseQRCodeTsePart);
            versdepext = (_plus_6 + "\'");
          } else {
            versdepext = ((",\'" + Slip.quoteEscape(versdepext)) + "\',\'\'");
          }
        } else {
          Boolean _securityDeviceIdRequired_1 = PosBase.securityDeviceIdRequired(host);
          if ((_securityDeviceIdRequired_1).booleanValue()) {
            String _makeTseQRCodeSlipPart_1 = PosBase.makeTseQRCodeSlipPart(sm, slip);
            versdepext = ((",\'" + _makeTseQRCodeSlipPart_1) + "\',\'");
            String _makeTseQRCodeTsePart_1 = PosBase.makeTseQRCodeTsePart(sm, slip);
            String _plus_7 = (versdepext + _makeTseQRCodeTsePart_1);
            versdepext = (_plus_7 + "\'");
          } else {
            versdepext = ((((",\'" + Slip.quoteEscape(versdepext)) + "\',\'") + Slip.quoteEscape(sdCode)) + "\'");
          }
        }
      }
      String h = null;
      if (versIsActv) {
        String cashnam = slip.getCashier();
        // The accepted cashier is used only if its name matches the slip. Otherwise the cashier is
        // looked up by the slip's name. A non-empty external id replaces the name that is sent.
        CashierDto cashier = Drawer.cashierAccepted(sm);
        if (((cashier != null) && (!cashnam.equals(cashier.getName())))) {
          IDto _findOne = sm.findOne(CashierDto.class, "name", cashnam);
          cashier = ((CashierDto) _findOne);
        }
        if ((((cashier != null) && (cashier.getExternalId() != null)) && (!cashier.getExternalId().isEmpty()))) {
          cashnam = cashier.getExternalId();
        }
        int _store_number = host.getStore().getStore_number();
        String _num_1 = host.getNum();
        // getTime is in milliseconds and the service gets whole seconds: 12345678 ms becomes
        // 12345.
        long _time = slip.getNow().getTime();
        long _divide = (_time / 1000L);
        // This is the opening part of the tuple, with twelve fields ending at incl and no closing
        // parenthesis. The status is sent as its enum ordinal, so reordering CashSlipState changes
        // the number the service receives.
        h = String.format("(%d,%s,%s,%d,\'%s\',\'%s\',%d,%s,\'%s\',\'%s\',%s,%s", Integer.valueOf(_store_number), _num_1, stat, Long.valueOf(_divide), PosBase.stdFormatDate(slip.getTaxDate()), Slip.quoteEscape(cashnam), Integer.valueOf(slip.getStatus().ordinal()), Long.valueOf(customer.getAccount_num()).toString(), Slip.quoteEscape(card), adres, slip.getTotal().toString(), incl);
        // If any tax sum, net or total is null, toString throws. The catch writes the same twelve
        // tax fields in the same order.
        try {
          String _format = String.format(",%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s", Double.valueOf(slip.getTaxRate_1()).toString(), slip.getTaxSum_1().toString(), slip.getTaxNet_1().toString(), slip.getTaxTot_1().toString(), Double.valueOf(slip.getTaxRate_2()).toString(), slip.getTaxSum_2().toString(), slip.getTaxNet_2().toString(), slip.getTaxTot_2().toString(), Double.valueOf(slip.getTaxRate_3()).toString(), slip.getTaxSum_3().toString(), slip.getTaxNet_3().toString(), slip.getTaxTot_3().toString());
          h = (h + _format);
          // The tuple closes only after the device columns, so "(" from the head and ")" here
          // always pair up.
          h = (h + String.format("%s)", versdepext));
        } catch (final Throwable _t_1) {
          if (_t_1 instanceof Exception) {
            final Exception e_1 = (Exception)_t_1;
            // missing tax values are sent as 0.0
            h = (h + ("," + Double.valueOf(slip.getTaxRate_1()).toString()));
            Double _taxSum_1 = slip.getTaxSum_1();
            if ((_taxSum_1 != null)) {
              h = (h + ("," + slip.getTaxSum_1().toString()));
            } else {
              h = (h + ",0.0");
            }
            Double _taxNet_1 = slip.getTaxNet_1();
            if ((_taxNet_1 != null)) {
              h = (h + ("," + slip.getTaxNet_1().toString()));
            } else {
              h = (h + ",0.0");
            }
            Double _taxTot_1 = slip.getTaxTot_1();
            if ((_taxTot_1 != null)) {
              h = (h + ("," + slip.getTaxTot_1().toString()));
            } else {
              h = (h + ",0.0");
            }
            h = (h + ("," + Double.valueOf(slip.getTaxRate_2()).toString()));
            Double _taxSum_2 = slip.getTaxSum_2();
            if ((_taxSum_2 != null)) {
              h = (h + ("," + slip.getTaxSum_2().toString()));
            } else {
              h = (h + ",0.0");
            }
            Double _taxNet_2 = slip.getTaxNet_2();
            if ((_taxNet_2 != null)) {
              h = (h + ("," + slip.getTaxNet_2().toString()));
            } else {
              h = (h + ",0.0");
            }
            Double _taxTot_2 = slip.getTaxTot_2();
            if ((_taxTot_2 != null)) {
              h = (h + ("," + slip.getTaxTot_2().toString()));
            } else {
              h = (h + ",0.0");
            }
            h = (h + ("," + Double.valueOf(slip.getTaxRate_3()).toString()));
            Double _taxSum_3 = slip.getTaxSum_3();
            if ((_taxSum_3 != null)) {
              h = (h + ("," + slip.getTaxSum_3().toString()));
            } else {
              h = (h + ",0.0");
            }
            Double _taxNet_3 = slip.getTaxNet_3();
            if ((_taxNet_3 != null)) {
              h = (h + ("," + slip.getTaxNet_3().toString()));
            } else {
              h = (h + ",0.0");
            }
            Double _taxTot_3 = slip.getTaxTot_3();
            if ((_taxTot_3 != null)) {
              h = (h + ("," + slip.getTaxTot_3().toString()));
            } else {
              h = (h + ",0.0");
            }
            h = (h + String.format("%s)", versdepext));
          } else {
            throw Exceptions.sneakyThrow(_t_1);
          }
        }
        Object _storage_1 = sm.getStorage("register", "webservice");
        final WebServiceDto ws = ((WebServiceDto) _storage_1);
        final char transport = ws.getSeparater();
        final String host_1 = ws.getHost();
        final int port = ws.getPort();
        final String service = ws.getService();
        final String serial = ("_" + Long.valueOf(slip.getSerial()).toString());
        // The query separator comes from the web service settings. With '&', receipt 7, printer 0,
        // version 6 and serial 42 the query is
        // ?ws_receiptHead&receipt_id=7&printer=0&vers=6&valchain=_42.
        final String url = String.format("http://%s:%s%s?ws_receiptHead%sreceipt_id=%d%sprinter=%s%svers=%s%svalchain=%s", host_1, Integer.valueOf(port), service, Character.valueOf(transport), receipt, Character.valueOf(transport), prtno, Character.valueOf(transport), vers, Character.valueOf(transport), serial);
        try {
          ClientBuilder _newBuilder = ClientBuilder.newBuilder();
          ClientBuilder _register = _newBuilder.register(MultiPartFeature.class);
          final Client client = _register.build();
          final WebTarget wsport = client.target(url);
          // The tuple text is posted as the request body with the JSON media type and the
          // ISO-8859-1 charset.
          final MediaType mt = MediaType.APPLICATION_JSON_TYPE.withCharset("ISO-8859-1");
          final String rs = wsport.request(mt).<String>post(Entity.<String>entity(h, mt), String.class);
          // A null reply body closes the web service state for this state machine before returning
          // null.
          if ((rs == null)) {
            Slip.closedWebservice(sm);
            return null;
          }
          try {
            // If strict parsing fails, the reply is parsed again with single quotes turned into
            // double quotes: {'response':0} becomes {"response":0}. If that also fails, the
            // exception reaches the catch below and the call returns null.
            r = new ObjectMapper().<WSResponseDto>readValue(rs, WSResponseDto.class);
          } catch (final Throwable _t_2) {
            if (_t_2 instanceof Exception) {
              final Exception e_2 = (Exception)_t_2;
              r = new ObjectMapper().<WSResponseDto>readValue(rs.replace("\'", "\""), WSResponseDto.class);
            } else {
              throw Exceptions.sneakyThrow(_t_2);
            }
          }
        } catch (final Throwable _t_3) {
          if (_t_3 instanceof Exception) {
            final Exception e_3 = (Exception)_t_3;
            Slip.log.error("send form exception {} {}", e_3.getMessage(), e_3.getStackTrace());
            return null;
          } else {
            throw Exceptions.sneakyThrow(_t_3);
          }
        }
        // A null parse result or a response of 0 goes back to the caller unchanged. Only these two
        // outcomes ever leave this method non-null.
        if (((r == null) || (r.getResponse() == 0))) {
          return r;
        }
        // A response of 1 carrying a different version means the service wants another format, so
        // vers takes that version. Any other response, or 1 with the version already sent, ends
        // the call with null.
        if (((r.getResponse() != 1) || vers.equals(r.getVers()))) {
          return null;
        }
        vers = r.getVers();
        versIsActv = false;
      }
      if (!versIsActv) {
        if ("unknown".equals(vers)) {
          return null;
        } else {
          if ("5".equals(vers)) {
            int _store_number_1 = host.getStore().getStore_number();
            String _num_2 = host.getNum();
            long _time_1 = slip.getNow().getTime();
            long _divide_1 = (_time_1 / 1000L);
            h = String.format("(%d,%s,%s,%d,\'%s\',\'%s\',%d,%s,\'%s\',\'%s\',%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s)", Integer.valueOf(_store_number_1), _num_2, stat, Long.valueOf(_divide_1), PosBase.stdFormatDate(slip.getTaxDate()), Slip.quoteEscape(slip.getCashier()), Integer.valueOf(slip.getStatus().ordinal()), Long.valueOf(customer.getAccount_num()).toString(), Slip.quoteEscape(card), adres, slip.getTotal().toString(), incl, Double.valueOf(slip.getTaxRate_1()).toString(), slip.getTaxSum_1().toString(), slip.getTaxNet_1().toString(), slip.getTaxTot_1().toString(), Double.valueOf(slip.getTaxRate_2()).toString(), slip.getTaxSum_2().toString(), slip.getTaxNet_2().toString(), slip.getTaxTot_2().toString(), Double.valueOf(slip.getTaxRate_3()).toString(), slip.getTaxSum_3().toString(), slip.getTaxNet_3().toString(), slip.getTaxTot_3().toString());
            Object _storage_2 = sm.getStorage("register", "webservice");
            final WebServiceDto ws_1 = ((WebServiceDto) _storage_2);
            final char transport_1 = ws_1.getSeparater();
            final String host_2 = ws_1.getHost();
            final int port_1 = ws_1.getPort();
            final String service_1 = ws_1.getService();
            final String serial_1 = ("_" + Long.valueOf(slip.getSerial()).toString());
            final String url_1 = String.format("http://%s:%s%s?ws_receiptHead%sreceipt_id=%d%sprinter=%s%svers=%s%svalchain=%s", host_2, Integer.valueOf(port_1), service_1, Character.valueOf(transport_1), receipt, Character.valueOf(transport_1), prtno, Character.valueOf(transport_1), vers, Character.valueOf(transport_1), serial_1);
            try {
              ClientBuilder _newBuilder_1 = ClientBuilder.newBuilder();
              ClientBuilder _register_1 = _newBuilder_1.register(MultiPartFeature.class);
              final Client client_1 = _register_1.build();
              final WebTarget wsport_1 = client_1.target(url_1);
              final MediaType mt_1 = MediaType.APPLICATION_JSON_TYPE.withCharset("ISO-8859-1");
              final String rs_1 = wsport_1.request(mt_1).<String>post(Entity.<String>entity(h, mt_1), String.class);
              if ((rs_1 == null)) {
                Slip.closedWebservice(sm);
                return null;
              }
              try {
                r = new ObjectMapper().<WSResponseDto>readValue(rs_1, WSResponseDto.class);
              } catch (final Throwable _t_4) {
                if (_t_4 instanceof Exception) {
                  final Exception e_4 = (Exception)_t_4;
                  r = new ObjectMapper().<WSResponseDto>readValue(rs_1.replace("\'", "\""), WSResponseDto.class);
                } else {
                  throw Exceptions.sneakyThrow(_t_4);
                }
              }
            } catch (final Throwable _t_5) {
              if (_t_5 instanceof Exception) {
                final Exception e_5 = (Exception)_t_5;
                Slip.log.error("send form exception {} {}", e_5.getMessage(), e_5.getStackTrace());
                return null;
              } else {
                throw Exceptions.sneakyThrow(_t_5);
              }
            }
            if (((r == null) || (r.getResponse() == 0))) {
              return r;
            }
            if (((r.getResponse() != 1) || vers.equals(r.getVers()))) {
              return null;
            }
            vers = r.getVers();
          }
        }
      }
      // Only version "4" has a second tuple form here. It has a fixed 0 instead of the timestamp,
      // the slip's cashier name instead of any external id, and no device columns. Any other
      // version leaves h null and skips this request.
      if ("4".equals(vers)) {
        h = String.format("(%d,%s,%s,%d,\'%s\',\'%s\',%d,%s,\'%s\',\'%s\',%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s)", Integer.valueOf(host.getStore().getStore_number()), host.getNum(), stat, Integer.valueOf(0), PosBase.stdFormatDate(slip.getTaxDate()), Slip.quoteEscape(slip.getCashier()), Integer.valueOf(slip.getStatus().ordinal()), Long.valueOf(customer.getAccount_num()).toString(), Slip.quoteEscape(card), adres, slip.getTotal().toString(), incl, Double.valueOf(slip.getTaxRate_1()).toString(), slip.getTaxSum_1().toString(), slip.getTaxNet_1().toString(), slip.getTaxTot_1().toString(), Double.valueOf(slip.getTaxRate_2()).toString(), slip.getTaxSum_2().toString(), slip.getTaxNet_2().toString(), slip.getTaxTot_2().toString(), Double.valueOf(slip.getTaxRate_3()).toString(), slip.getTaxSum_3().toString(), slip.getTaxNet_3().toString(), slip.getTaxTot_3().toString());
      } else {
        h = null;
      }
      if ((h != null)) {
        FormDataMultiPart fdmp = new FormDataMultiPart();
        // Version "4" sends the tuple as the multipart form field "hed" instead of as the raw
        // request body.
        fdmp = fdmp.field("hed", h);
        // h is reused as the valchain value, the serial after an underscore.
        h = ("_" + Long.valueOf(slip.getSerial()).toString());
        Object _storage_3 = sm.getStorage("register", "webservice");
        final WebServiceDto ws_2 = ((WebServiceDto) _storage_3);
        final char transport_2 = ws_2.getSeparater();
        final String url_2 = String.format("http://%s:%s%s?ws_receiptHead%sreceipt_id=%d%sprinter=%s%svers=%s%svalchain=%s", ws_2.getHost(), Integer.valueOf(ws_2.getPort()), ws_2.getService(), Character.valueOf(transport_2), receipt, Character.valueOf(transport_2), prtno, Character.valueOf(transport_2), vers, Character.valueOf(transport_2), h);
        try {
          ClientBuilder _newBuilder_2 = ClientBuilder.newBuilder();
          ClientBuilder _register_2 = _newBuilder_2.register(MultiPartFeature.class);
          final Client client_2 = _register_2.build();
          final WebTarget wsport_2 = client_2.target(url_2);
          MediaType _mediaType = fdmp.getMediaType();
          final Response res = wsport_2.request().post(Entity.entity(fdmp, _mediaType));
          final String rs_2 = res.<String>readEntity(String.class);
          if ((rs_2 == null)) {
            Slip.closedWebservice(sm);
            return null;
          }
          try {
            r = new ObjectMapper().<WSResponseDto>readValue(rs_2, WSResponseDto.class);
          } catch (final Throwable _t_6) {
            if (_t_6 instanceof Exception) {
              final Exception e_6 = (Exception)_t_6;
              r = new ObjectMapper().<WSResponseDto>readValue(rs_2.replace("\'", "\""), WSResponseDto.class);
            } else {
              throw Exceptions.sneakyThrow(_t_6);
            }
          }
        } catch (final Throwable _t_7) {
          if (_t_7 instanceof Exception) {
            final Exception e_7 = (Exception)_t_7;
            Slip.log.error("send form exception {} {}", e_7.getMessage(), e_7.getStackTrace());
            return null;
          } else {
            throw Exceptions.sneakyThrow(_t_7);
          }
        }
        if (((r == null) || (r.getResponse() == 0))) {
          return r;
        }
        if (((r.getResponse() != 1) || vers.equals(r.getVers()))) {
          return null;
        }
      }
      // A LinkedHashMap keeps the insertion order of the parameters. ws_receiptHead has no value,
      // as in the URLs above where it stands alone.
      final LinkedHashMap<String, String> paras = CollectionLiterals.<String, String>newLinkedHashMap();
      paras.put("ws_receiptHead", null);
      paras.put("receipt_id", receipt.toString());
      paras.put("printer", prtno);
      // This is reached only after a response of 1 naming a version other than the one just sent.
      // Because vers was already set to the service's version, this holds only when the version
      // "4" request drew such a reply; every other route ends in the return null below.
      if (((r != null) && (r.getResponse() != 0))) {
        if (((r.getResponse() == 1) && (!r.getVers().equals(vers)))) {
          // older service versions take the head as one underscore separated value chain
          delim = "_";
          // Here the fields are joined unescaped with underscores. The first four address fields
          // are concatenated as they are, and country, phones and fax become empty when null. With
          // no address the result is seven bare underscores.
          if ((address == null)) {
            adres = ((((((delim + delim) + delim) + delim) + delim) + delim) + delim);
          } else {
            String _name_1 = address.getName();
            adres = (_name_1 + delim);
            String _street_1 = address.getStreet();
            String _plus_8 = (adres + _street_1);
            adres = (_plus_8 + delim);
            String _postal_code_3 = address.getPostal_code();
            String _plus_9 = (adres + _postal_code_3);
            adres = (_plus_9 + delim);
            String _city_1 = address.getCity();
            String _plus_10 = (adres + _city_1);
            adres = _plus_10;
            String fonks = null;
            CountryDto _country_1 = address.getCountry();
            boolean _tripleNotEquals_2 = (_country_1 != null);
            if (_tripleNotEquals_2) {
              String _name_2 = address.getCountry().getName();
              fonks = _name_2;
            }
            if ((fonks == null)) {
              adres = (adres + delim);
            } else {
              adres = ((adres + delim) + fonks);
            }
            fonks = address.getPhone1();
            if ((fonks == null)) {
              fonks = "";
            }
            String _plus_11 = ((adres + delim) + fonks);
            adres = _plus_11;
            fonks = address.getPhone2();
            if ((fonks == null)) {
              fonks = "";
            }
            String _plus_12 = ((adres + delim) + fonks);
            adres = _plus_12;
            fonks = address.getFax();
            if ((fonks == null)) {
              fonks = "";
            }
            String _plus_13 = ((adres + delim) + fonks);
            adres = _plus_13;
          }
          vers = r.getVers();
          String _vers_4 = r.getVers();
          // Version "1" chain: a leading underscore, then serial, store, register, account, incl,
          // the three rates, three sums, three nets, three totals, stat, a fixed 0, tax date,
          // cashier, card and status ordinal. It has no address and no total.
          if ("1".equals(_vers_4)) {
            String _serial_1 = Long.valueOf(slip.getSerial()).toString();
            String _plus_14 = (delim + _serial_1);
            String _plus_15 = (_plus_14 + delim);
            String _string_15 = Integer.valueOf(slip.getRegister().getStore().getStore_number()).toString();
            String _plus_16 = (_plus_15 + _string_15);
            String _plus_17 = (_plus_16 + delim);
            String _num_3 = slip.getRegister().getNum();
            String _plus_18 = (_plus_17 + _num_3);
            String _plus_19 = (_plus_18 + delim);
            String _string_16 = Long.valueOf(slip.getCustomer().getAccount_num()).toString();
            String _plus_20 = (_plus_19 + _string_16);
            String _plus_21 = (_plus_20 + delim);
            String _plus_22 = (_plus_21 + incl);
            String _plus_25 = (_plus_22 + delim);
            String _string_17 = Double.valueOf(slip.getTaxRate_1()).toString();
            String _plus_26 = (_plus_25 + _string_17);
            String _plus_27 = (_plus_26 + delim);
            String _string_18 = Double.valueOf(slip.getTaxRate_2()).toString();
            String _plus_28 = (_plus_27 + _string_18);
            String _plus_29 = (_plus_28 + delim);
            String _string_19 = Double.valueOf(slip.getTaxRate_3()).toString();
            String _plus_30 = (_plus_29 + _string_19);
            String _plus_31 = (_plus_30 + delim);
            String _string_20 = slip.getTaxSum_1().toString();
            String _plus_32 = (_plus_31 + _string_20);
            String _plus_33 = (_plus_32 + delim);
            String _string_21 = slip.getTaxSum_2().toString();
            String _plus_34 = (_plus_33 + _string_21);
            String _plus_35 = (_plus_34 + delim);
            String _string_22 = slip.getTaxSum_3().toString();
            String _plus_36 = (_plus_35 + _string_22);
            String _plus_37 = (_plus_36 + delim);
            String _string_23 = slip.getTaxNet_1().toString();
            String _plus_38 = (_plus_37 + _string_23);
            String _plus_39 = (_plus_38 + delim);
            String _string_24 = slip.getTaxNet_2().toString();
            String _plus_40 = (_plus_39 + _string_24);
            String _plus_41 = (_plus_40 + delim);
            String _string_25 = slip.getTaxNet_3().toString();
            String _plus_42 = (_plus_41 + _string_25);
            String _plus_43 = (_plus_42 + delim);
            String _string_26 = slip.getTaxTot_1().toString();
            String _plus_44 = (_plus_43 + _string_26);
            String _plus_45 = (_plus_44 + delim);
            String _string_27 = slip.getTaxTot_2().toString();
            String _plus_46 = (_plus_45 + _string_27);
            String _plus_47 = (_plus_46 + delim);
            String _string_28 = slip.getTaxTot_3().toString();
            String _plus_48 = (_plus_47 + _string_28);
            String _plus_49 = (_plus_48 + delim);
            String _plus_50 = (_plus_49 + stat);
            String _plus_51 = (_plus_50 + delim);
            String _plus_52 = (_plus_51 + "0");
            String _plus_53 = (_plus_52 + delim);
            String _stdFormatDate_1 = PosBase.stdFormatDate(slip.getTaxDate());
            String _plus_54 = (_plus_53 + _stdFormatDate_1);
            String _plus_55 = (_plus_54 + delim);
            String _cashier_1 = slip.getCashier();
            String _plus_56 = (_plus_55 + _cashier_1);
            String _plus_57 = (_plus_56 + delim);
            String _plus_58 = (_plus_57 + card);
            String _plus_59 = (_plus_58 + delim);
            String _string_29 = Integer.valueOf(slip.getStatus().ordinal()).toString();
            String _plus_60 = (_plus_59 + _string_29);
            h = _plus_60;
          } else {
            // Version "2" uses the version "1" order with the address appended at the end.
            if ("2".equals(_vers_4)) {
              String _serial_2 = Long.valueOf(slip.getSerial()).toString();
              String _plus_62 = (delim + _serial_2);
              String _plus_63 = (_plus_62 + delim);
              String _string_30 = Integer.valueOf(slip.getRegister().getStore().getStore_number()).toString();
              String _plus_64 = (_plus_63 + _string_30);
              String _plus_65 = (_plus_64 + delim);
              String _num_4 = slip.getRegister().getNum();
              String _plus_66 = (_plus_65 + _num_4);
              String _plus_67 = (_plus_66 + delim);
              String _string_31 = Long.valueOf(slip.getCustomer().getAccount_num()).toString();
              String _plus_68 = (_plus_67 + _string_31);
              String _plus_69 = (_plus_68 + delim);
              String _plus_70 = (_plus_69 + incl);
              String _plus_73 = (_plus_70 + delim);
              String _string_32 = Double.valueOf(slip.getTaxRate_1()).toString();
              String _plus_74 = (_plus_73 + _string_32);
              String _plus_75 = (_plus_74 + delim);
              String _string_33 = Double.valueOf(slip.getTaxRate_2()).toString();
              String _plus_76 = (_plus_75 + _string_33);
              String _plus_77 = (_plus_76 + delim);
              String _string_34 = Double.valueOf(slip.getTaxRate_3()).toString();
              String _plus_78 = (_plus_77 + _string_34);
              String _plus_79 = (_plus_78 + delim);
              String _string_35 = slip.getTaxSum_1().toString();
              String _plus_80 = (_plus_79 + _string_35);
              String _plus_81 = (_plus_80 + delim);
              String _string_36 = slip.getTaxSum_2().toString();
              String _plus_82 = (_plus_81 + _string_36);
              String _plus_83 = (_plus_82 + delim);
              String _string_37 = slip.getTaxSum_3().toString();
              String _plus_84 = (_plus_83 + _string_37);
              String _plus_85 = (_plus_84 + delim);
              String _string_38 = slip.getTaxNet_1().toString();
              String _plus_86 = (_plus_85 + _string_38);
              String _plus_87 = (_plus_86 + delim);
              String _string_39 = slip.getTaxNet_2().toString();
              String _plus_88 = (_plus_87 + _string_39);
              String _plus_89 = (_plus_88 + delim);
              String _string_40 = slip.getTaxNet_3().toString();
              String _plus_90 = (_plus_89 + _string_40);
              String _plus_91 = (_plus_90 + delim);
              String _string_41 = slip.getTaxTot_1().toString();
              String _plus_92 = (_plus_91 + _string_41);
              String _plus_93 = (_plus_92 + delim);
              String _string_42 = slip.getTaxTot_2().toString();
              String _plus_94 = (_plus_93 + _string_42);
              String _plus_95 = (_plus_94 + delim);
              String _string_43 = slip.getTaxTot_3().toString();
              String _plus_96 = (_plus_95 + _string_43);
              String _plus_97 = (_plus_96 + delim);
              String _plus_98 = (_plus_97 + stat);
              String _plus_99 = (_plus_98 + delim);
              String _plus_100 = (_plus_99 + "0");
              String _plus_101 = (_plus_100 + delim);
              String _stdFormatDate_2 = PosBase.stdFormatDate(slip.getTaxDate());
              String _plus_102 = (_plus_101 + _stdFormatDate_2);
              String _plus_103 = (_plus_102 + delim);
              String _cashier_2 = slip.getCashier();
              String _plus_104 = (_plus_103 + _cashier_2);
              String _plus_105 = (_plus_104 + delim);
              String _plus_106 = (_plus_105 + card);
              String _plus_107 = (_plus_106 + delim);
              String _string_44 = Integer.valueOf(slip.getStatus().ordinal()).toString();
              String _plus_108 = (_plus_107 + _string_44);
              String _plus_109 = (_plus_108 + delim);
              String _plus_110 = (_plus_109 + adres);
              h = _plus_110;
            } else {
              // Any other version is answered with the version "3" layout, so a reply of "5" is
              // resent as vers=3. Versions below 3 get null. A non-numeric version makes parseInt
              // throw, which the outer catch turns into null.
              final String prvv = "3";
              int _parseInt = Integer.parseInt(vers);
              int _parseInt_1 = Integer.parseInt(prvv);
              boolean _lessThan = (_parseInt < _parseInt_1);
              if (_lessThan) {
                return null;
              }
              vers = prvv;
              // The version "3" order is serial, store, register, stat, 0, tax date, cashier,
              // status ordinal, account, card, address, total, incl, and then rate, sum, net and
              // total for each tax group in turn.
              String _serial_3 = Long.valueOf(slip.getSerial()).toString();
              String _plus_133 = (delim + _serial_3);
              String _plus_134 = (_plus_133 + delim);
              String _string_48 = Integer.valueOf(slip.getRegister().getStore().getStore_number()).toString();
              String _plus_135 = (_plus_134 + _string_48);
              String _plus_136 = (_plus_135 + delim);
              String _num_5 = slip.getRegister().getNum();
              String _plus_137 = (_plus_136 + _num_5);
              String _plus_138 = (_plus_137 + delim);
              String _plus_139 = (_plus_138 + stat);
              String _plus_140 = (_plus_139 + delim);
              String _plus_141 = (_plus_140 + "0");
              String _plus_142 = (_plus_141 + delim);
              String _stdFormatDate_3 = PosBase.stdFormatDate(slip.getTaxDate());
              String _plus_143 = (_plus_142 + _stdFormatDate_3);
              String _plus_144 = (_plus_143 + delim);
              String _cashier_3 = slip.getCashier();
              String _plus_145 = (_plus_144 + _cashier_3);
              String _plus_146 = (_plus_145 + delim);
              String _string_49 = Integer.valueOf(slip.getStatus().ordinal()).toString();
              String _plus_147 = (_plus_146 + _string_49);
              String _plus_148 = (_plus_147 + delim);
              String _string_50 = Long.valueOf(slip.getCustomer().getAccount_num()).toString();
              String _plus_149 = (_plus_148 + _string_50);
              String _plus_150 = (_plus_149 + delim);
              String _plus_151 = (_plus_150 + card);
              String _plus_152 = (_plus_151 + delim);
              String _plus_153 = (_plus_152 + adres);
              String _plus_154 = (_plus_153 + delim);
              String _string_51 = slip.getTotal().toString();
              String _plus_155 = (_plus_154 + _string_51);
              String _plus_156 = (_plus_155 + delim);
              String _plus_157 = (_plus_156 + incl);
              String _plus_158 = (_plus_157 + delim);
              String _string_52 = Double.valueOf(slip.getTaxRate_1()).toString();
              String _plus_159 = (_plus_158 + _string_52);
              String _plus_160 = (_plus_159 + delim);
              String _string_53 = slip.getTaxSum_1().toString();
              String _plus_161 = (_plus_160 + _string_53);
              String _plus_162 = (_plus_161 + delim);
              String _string_54 = slip.getTaxNet_1().toString();
              String _plus_163 = (_plus_162 + _string_54);
              String _plus_164 = (_plus_163 + delim);
              String _string_55 = slip.getTaxTot_1().toString();
              String _plus_165 = (_plus_164 + _string_55);
              String _plus_166 = (_plus_165 + delim);
              String _string_56 = Double.valueOf(slip.getTaxRate_2()).toString();
              String _plus_167 = (_plus_166 + _string_56);
              String _plus_168 = (_plus_167 + delim);
              String _string_57 = slip.getTaxSum_2().toString();
              String _plus_169 = (_plus_168 + _string_57);
              String _plus_170 = (_plus_169 + delim);
              String _string_58 = slip.getTaxNet_2().toString();
              String _plus_171 = (_plus_170 + _string_58);
              String _plus_172 = (_plus_171 + delim);
              String _string_59 = slip.getTaxTot_2().toString();
              String _plus_173 = (_plus_172 + _string_59);
              String _plus_174 = (_plus_173 + delim);
              String _string_60 = Double.valueOf(slip.getTaxRate_3()).toString();
              String _plus_175 = (_plus_174 + _string_60);
              String _plus_176 = (_plus_175 + delim);
              String _string_61 = slip.getTaxSum_3().toString();
              String _plus_177 = (_plus_176 + _string_61);
              String _plus_178 = (_plus_177 + delim);
              String _string_62 = slip.getTaxNet_3().toString();
              String _plus_179 = (_plus_178 + _string_62);
              String _plus_180 = (_plus_179 + delim);
              String _string_63 = slip.getTaxTot_3().toString();
              String _plus_181 = (_plus_180 + _string_63);
              h = _plus_181;
            }
          }
          paras.put("vers", vers);
          paras.put("valchain", h);
          // Only a 0 response from wsCall is kept; any other response becomes null.
          r = Slip.wsCall(sm, paras);
          if (((r != null) && (r.getResponse() != 0))) {
            r = null;
          }
          return r;
        }
        return null;
      }
      return r;
    } catch (final Throwable _t_8) {
      if (_t_8 instanceof Exception) {
        final Exception e_8 = (Exception)_t_8;
        try {
          Slip.log.error("send form exception {} {}", e_8.getMessage(), e_8.getStackTrace());
        } catch (final Throwable _t_9) {
          if (_t_9 instanceof Exception) {
            final Exception ex = (Exception)_t_9;
          } else {
            throw Exceptions.sneakyThrow(_t_9);
          }
        }
        return null;
      } else {
        throw Exceptions.sneakyThrow(_t_8);
      }
    }
  }

	/**
	 *
	 *
	 * @param sm
	 *            reference to the running state machine instance
	 * @param receipt
	 *            is the database key of the receipt
	 * @param repeated
	 *            is a copy without accountng
	 * @param prntr
	 *            optional other printer
	 * @return the result of this method
	 */
	public static final Boolean wsReceiptPrint(IStateMachine sm, Integer receipt, Boolean repeated, CashPrinterDto prntr) {
		// LinkedHashMap keeps insertion order, so the command key with a null value stays first
		// ahead of its parameters.
		LinkedHashMap<String, String> paras = CollectionLiterals.<String, String>newLinkedHashMap();
		paras.put("ws_receiptTools", null);
		paras.put("print", "1"); // print-command
		String printer_value = null;
		// Printer "0" is sent when no printer is given.
		if (prntr != null)
			printer_value = new Integer(prntr.getNum()).toString();
		else
			printer_value = "0";
		paras.put("printer", printer_value);
		paras.put("receipt_id", receipt.toString());
		String mode_value = null;
		// repeated is unboxed here, so null throws NullPointerException. "1" asks for a copy
		// without accounting.
		if (repeated)
			mode_value = "1";
		else
			mode_value = "0";
		paras.put("mode", mode_value);
		WSResponseDto r = wsCall(sm, paras);
		return (r != null && r.getResponse() == 0);
	}

	/**
	 *
	 *
	 * @param sm
	 *            reference to the running state machine instance
	 * @param slip
	 *            cashslip
	 * @param pos
	 *            position
	 * @param barcode
	 *            of the voucher
	 * @param valu
	 *            sum in €
	 * @param rest
	 *            sum in €
	 * @return the result of this method
	 */
	public static final Boolean wsVoucherPrint(IStateMachine sm, CashSlipDto slip, CashPositionDto pos, String barcode, Double valu, Double rest, CashPrinterDto prntr, int pid) {
		LinkedHashMap<String, String> paras = CollectionLiterals.<String, String>newLinkedHashMap();
		paras.put("ws_receiptTools", null);
		paras.put("voucher", "1"); // voucher-command
		String printer_value = null;
		if (prntr != null)
			printer_value = new Integer(prntr.getNum()).toString();
		else
			printer_value = "0";
		paras.put("printer", printer_value);
		// Without a slip, receipt_id and pos are both sent as "0".
		if (slip == null) {
			paras.put("receipt_id", "0");
			paras.put("pos", "0");
		} else {
			paras.put("receipt_id", new Integer(slip.getReceipt()).toString());
			String posValue = null;
			// check positionzero
			int _num = pos.getNum();
			boolean _equals = (_num == 0);
			if (_equals) {
				posValue = pos.getId();
			} else {
				posValue = new Integer(pos.getNum()).toString();
			}
			paras.put("pos", posValue);
		}
		paras.put("barcode", barcode);
		// valu and rest must not be null; toString sends Java's double format, e.g. 5.0 becomes
		// "5.0".
		paras.put("value", valu.toString());
		paras.put("rest", rest.toString());
		paras.put("pid", new Integer(pid).toString());
		WSResponseDto r = wsCall(sm, paras);
		if (r != null && r.getResponse() == 0) {
			// On success the service result is kept in storage "slip"/"vppid" for later steps; a
			// failed call leaves the previous value there.
			sm.putStorage("slip", "vppid", r.getResult());
			return true;
		}
		return false;
	}

	/**
	 *
	 *
	 * @param sm
	 *            reference to the running state machine instance
	 * @param vouch
	 *            voucher number
	 * @param store
	 *            store-number
	 * @return the result of this method
	 */
	public static final WSVoucherDto wsVoucher(IStateMachine sm, String vouch, MstoreDto store) {
		LinkedHashMap<String, String> paras = CollectionLiterals.<String, String>newLinkedHashMap();
		paras.put("ws_voucher", null);
		paras.put("no", vouch);
		paras.put("store", new Integer(store.getStore_number()).toString());
		String r = wsRequest(sm, paras);
		try {
			// A null or unparsable reply lands in the catch and returns null, the same as a
			// non-zero response code.
			WSVoucherDto res = (new ObjectMapper()).readValue(r, WSVoucherDto.class);
			int _response = res.getResponse();
			boolean _notEquals = (_response != 0);
			if (_notEquals)
				return null;
			else
				return res;
		} catch (Exception e) {
			log.error("wsVoucher received {} causing exception {} {}", r, e.getMessage(), e.getStackTrace());
			return null;
		}
	}

	/**
	 *
	 *
	 * @param sm
	 *            reference to the running state machine instance
	 * @param receipt
	 *            is the database key of the receipt
	 * @return the result of this method
	 */
	public static final WSResponseDto wsReceiptPing(IStateMachine sm, Integer receipt) {
		LinkedHashMap<String, String> paras = CollectionLiterals.<String, String>newLinkedHashMap();
		paras.put("ws_receiptPing", null);
		paras.put("receipt_id", receipt.toString());
		WSResponseDto r = wsCall(sm, paras);
		// Ping calls treat any response code >= 0 as an answer; the print, process and shop calls
		// accept only 0.
		if (r == null)
			return null;
		else if (r.getResponse() >= 0)
			return r;
		else
			return null;
	}

	/**
	 *
	 *
	 * @param sm
	 *            reference to the running state machine instance
	 * @param reference
	 *            barcode of the receipt
	 * @return the result of this method
	 */
	public static final WSResponseDto wsReceiptPing(IStateMachine sm, String reference) {
		LinkedHashMap<String, String> paras = CollectionLiterals.<String, String>newLinkedHashMap();
		paras.put("ws_receiptPing", null);
		// A reference without '-' is sent whole as receipt_id. A reference like "12-3-456" becomes
		// store 12, reg 3, serial 456.
		int index = reference.indexOf("-");
		boolean _lessThan = (index < 0);
		if (_lessThan) {
			paras.put("receipt_id", reference);
		} else {
			String[] bc = reference.split("-");
			String[] bcList = bc;
			int _size = ((List<String>) Conversions.doWrapArray(bcList)).size();
			// Any other part count, e.g. "12-3" or "12-3-" (split drops trailing empty parts),
			// sends the ping with no receipt key at all.
			boolean _equals = (_size == 3);
			if (_equals) {
				paras.put("store", bc[0]);
				paras.put("reg", bc[1]);
				paras.put("serial", bc[2]);
			}
		}
		WSResponseDto r = wsCall(sm, paras);
		if (r == null)
			return null;
		else if (r.getResponse() >= 0)
			return r;
		else
			return null;
	}

	/**
	 *
	 *
	 * @param sm
	 *            reference to the running state machine instance
	 * @param slip
	 *            reference cashslip
	 * @return the result of this method
	 */
	public static final WSResponseDto wsReceiptPing(IStateMachine sm, CashSlipDto slip) {
		LinkedHashMap<String, String> paras = CollectionLiterals.<String, String>newLinkedHashMap();
		paras.put("ws_receiptPing", null);
		paras.put("serial", ("" + slip.getSerial()));
		paras.put("store", ("" + slip.getRegister().getStore().getStore_number()));
		paras.put("reg", slip.getRegister().getNum());
		WSResponseDto r = wsCall(sm, paras);
		if (r == null)
			return null;
		else if (r.getResponse() >= 0)
			return r;
		else
			return null;
	}

	/**
	 *
	 *
	 * @param sm
	 *            reference to the running state machine instance
	 * @param slip
	 *            carrier of the time
	 * @param wic
	 *            - who is clerk
	 * @return the result of this method
	 */
	public static final WSResponseDto wsTimePing(IStateMachine sm, CashSlipDto slip, String wic) {
		CashRegisterDto reg = slip.getRegister();
		LinkedHashMap<String, String> paras = CollectionLiterals.<String, String>newLinkedHashMap();
		paras.put("ws_receiptPing", null);
		paras.put("serial", ("" + slip.getSerial()));
		paras.put("store", ("" + reg.getStore().getStore_number()));
		paras.put("reg", reg.getNum());
		paras.put("tim", wic);
		// Unlike the other pings, the raw result is returned, so a negative response code reaches
		// the caller instead of becoming null.
		return wsCall(sm, paras);
	}

	/**
	 *
	 *
	 * @param sm
	 *            reference to the running state machine instance
	 * @param pos
	 *            cash position
	 * @return the result of this method
	 */
	public static final WSResponseDto wsPositionPing(IStateMachine sm, CashPositionDto pos) {
		CashSlipDto slip = pos.getSlip();
		CashRegisterDto reg = slip.getRegister();
		LinkedHashMap<String, String> paras = CollectionLiterals.<String, String>newLinkedHashMap();
		paras.put("ws_receiptPing", null);
		paras.put("serial", ("" + slip.getSerial()));
		paras.put("store", ("" + reg.getStore().getStore_number()));
		paras.put("reg", reg.getNum());
		paras.put("pos", new Integer(pos.getNum()).toString());
		WSResponseDto r = wsCall(sm, paras);
		if (r == null)
			return null;
		else if (r.getResponse() >= 0)
			return r;
		else
			return null;
	}

	/**
	 *
	 *
	 * @param sm
	 *            reference to the running state machine instance
	 * @param pos
	 *            cash position
	 * @return the result of this method
	 */
	public static final WSResponseDto wsPosTimePing(IStateMachine sm, CashPositionDto pos) {
		CashSlipDto slip = pos.getSlip();
		CashRegisterDto reg = slip.getRegister();
		LinkedHashMap<String, String> paras = CollectionLiterals.<String, String>newLinkedHashMap();
		paras.put("ws_receiptPing", null);
		paras.put("serial", ("" + slip.getSerial()));
		paras.put("store", ("" + reg.getStore().getStore_number()));
		paras.put("reg", reg.getNum());
		paras.put("pos", new Integer(pos.getNum()).toString());
		// The same request as wsPositionPing plus tim "1"; wsTimePing sends a caller-given tim
		// without a position.
		paras.put("tim", "1");
		WSResponseDto r = wsCall(sm, paras);
		if (r == null)
			return null;
		else if (r.getResponse() >= 0)
			return r;
		else
			return null;
	}

	/**
	 *
	 *
	 * @param sm
	 *            reference to the running state machine instance
	 * @param pid
	 *            process id
	 * @return the result of this method
	 */
	public static final WSResponseDto wsProcessPing(IStateMachine sm, int pid) {
		LinkedHashMap<String, String> paras = CollectionLiterals.<String, String>newLinkedHashMap();
		paras.put("ws_receiptTools", null);
		paras.put("process", "1");
		paras.put("pid", new Integer(pid).toString());
		WSResponseDto r = wsCall(sm, paras);
		if (r == null || r.getResponse() != 0) {
			return null;
		} else {
			return r;
		}
	}

	/**
	 * Checks whether the shop exists
	 *
	 * @param sm
	 *            reference to the running state machine instance
	 * @return the response if the shop exists, otherwise null
	 */
	public static final WSResponseDto wsCheckShop(IStateMachine sm, MstoreDto store, McustomerDto customer) {
		LinkedHashMap<String, String> paras = CollectionLiterals.<String, String>newLinkedHashMap();
		paras.put("ws_shop", null);
		paras.put("mode", "check");
		paras.put("store", new Integer(store.getStore_number()).toString());
		paras.put("custo", ("" + customer.getAccount_num()));
		WSResponseDto r = wsCall(sm, paras);
		if (r == null || r.getResponse() != 0) {
			return null;
		} else {
			return r;
		}
	}

	/**
	 * Checks whether the shop exists
	 *
	 * @param sm
	 *            reference to the running state machine instance
	 * @return the response if the shop exists, otherwise null
	 */
	public static final WSResponseDto wsCheckShop(IStateMachine sm, MstoreDto store, CustomerIDDto card) {
		LinkedHashMap<String, String> paras = CollectionLiterals.<String, String>newLinkedHashMap();
		paras.put("ws_shop", null);
		paras.put("mode", "check");
		paras.put("store", new Integer(store.getStore_number()).toString());
		// This overload checks by card sequence, the other by customer account number.
		paras.put("card", card.getCharseq());
		WSResponseDto r = wsCall(sm, paras);
		if (r == null || r.getResponse() != 0) {
			return null;
		} else {
			return r;
		}
	}

	/**
	 * Get the state of the shop
	 *
	 * @param sm
	 *            reference to the running state machine instance
	 * @param card
	 *            customer card
	 * @return additional data of this shop
	 */
	public static final WSShopDto wsGetShop(IStateMachine sm, MstoreDto store, CustomerIDDto card) {
		McustomerDto customer = card.getCustomer();
		LinkedHashMap<String, String> paras = CollectionLiterals.<String, String>newLinkedHashMap();
		paras.put("ws_shop", null);
		paras.put("mode", "get");
		paras.put("store", new Integer(store.getStore_number()).toString());
		paras.put("custo", ("" + customer.getAccount_num()));
		paras.put("card", card.getCharseq());
		// Only the card lookup sends vers "2" and the card sequence; the customer must be
		// reachable from the card or this throws.
		paras.put("vers", "2");
		boolean gross = customer.getGrossflag();
		if (gross)
			paras.put("gross", "1");
		else
			paras.put("gross", "0");
		String r = wsRequest(sm, paras);
		try {
			WSShopDto res = (new ObjectMapper()).readValue(r, WSShopDto.class);
			int _response = res.getResponse();
			boolean _notEquals = (_response != 0);
			if (_notEquals)
				return null;
			else
				return res;
		} catch (Exception e) {
			log.error("wsGetShopsend form exception {} {}", e.getMessage(), e.getStackTrace());
			return null;
		}
	}

	/**
	 * Get the state of the shop
	 *
	 * @param sm
	 *            reference to the running state machine instance
	 * @param customer
	 *            customer
	 * @return additional data of this shop
	 */
	public static final WSShopDto wsGetShop(IStateMachine sm, MstoreDto store, McustomerDto customer) {
		LinkedHashMap<String, String> paras = CollectionLiterals.<String, String>newLinkedHashMap();
		paras.put("ws_shop", null);
		paras.put("mode", "get");
		paras.put("store", new Integer(store.getStore_number()).toString());
		paras.put("custo", ("" + customer.getAccount_num()));
		boolean gross = customer.getGrossflag();
		if (gross)
			paras.put("gross", "1");
		else
			paras.put("gross", "0");
		String r = wsRequest(sm, paras);
		try {
			WSShopDto res = (new ObjectMapper()).readValue(r, WSShopDto.class);
			int _response = res.getResponse();
			boolean _notEquals = (_response != 0);
			if (_notEquals)
				return null;
			else
				return res;
		} catch (Exception e) {
			log.error("wsGetShopsend form exception {} {}", e.getMessage(), e.getStackTrace());
			return null;
		}
	}

	/**
	 * Set the state of the shop
	 *
	 * @param sm
	 *            reference to the running state machine instance
	 * @param s
	 *            shop slip
	 * @param close
	 *            close the shop instead of setting it
	 * @return the result of this method
	 */
	public static final WSResponseDto wsSetShop(IStateMachine sm, MstoreDto store, WSShopSlipDto s, boolean close) {
		LinkedHashMap<String, String> paras = CollectionLiterals.<String, String>newLinkedHashMap();
		paras.put("ws_shop", null);
		if (close)
			paras.put("mode", "close");
		else
			paras.put("mode", "set");
		paras.put("store", new Integer(store.getStore_number()).toString());
		paras.put("register", new Integer(s.getRegister()).toString());
		// The serial is a long and sent in full decimal form.
		paras.put("serial", new Long(s.getSerial()).toString());
		WSResponseDto r = wsCall(sm, paras);
		if (r == null || r.getResponse() != 0) {
			return null;
		} else {
			return r;
		}
	}

	/**
	 * Set the state of the shop
	 *
	 * @param sm
	 *            reference to the running state machine instance
	 * @param s
	 *            cashslip
	 * @return the result of this method
	 */
	public static final WSResponseDto wsSetShop(IStateMachine sm, CashSlipDto s) {
		LinkedHashMap<String, String> paras = CollectionLiterals.<String, String>newLinkedHashMap();
		paras.put("ws_shop", null);
		CashSlipState status = s.getStatus();
		// Only SHOP_IN_SHOP_BEFORE_TAKEOVER sets the shop; every other status, including null,
		// closes it. Objects.equal tolerates a null status.
		boolean _equals = Objects.equal(status, CashSlipState.SHOP_IN_SHOP_BEFORE_TAKEOVER);
		if (_equals) {
			paras.put("mode", "set");
		} else {
			paras.put("mode", "close");
		}
		paras.put("store", new Integer(s.getRegister().getStore().getStore_number()).toString());
		paras.put("register", s.getRegister().getNum().toString());
		paras.put("serial", new Long(s.getSerial()).toString());
		WSResponseDto r = wsCall(sm, paras);
		if (r == null || r.getResponse() != 0) {
			return null;
		} else {
			return r;
		}
	}

	/**
	 *
	 *
	 * @param uuid
	 *            unique id of the signature bitmap
	 * @return the result of this method
	 */
	public static final ByteArrayInputStream downloadBlob(String uuid) {
		final IDTOService<BlobDto> blobSrv = DtoServiceAccess.getService(BlobDto.class);
		// Only the blob whose mapping id equals the uuid and whose resolutionId is 0 is matched;
		// getFirst takes the first row if several match.
		final LCompare.Equal idFilter = new LCompare.Equal("id", uuid);
		final LJoinFilter blobJoin = new LJoinFilter("blobMapping", idFilter);
		final LCompare.Equal resolutionFilter = new LCompare.Equal("resolutionId", 0);
		final LAnd andFilter = new LAnd(new ILFilter[]{blobJoin, resolutionFilter});
		final Query q = new Query(andFilter);
		final BlobDto blob = blobSrv.getFirst(q);
		if (blob == null) {
			byte[] _bytes = "".getBytes();
			return new ByteArrayInputStream(_bytes);
		} else {
			// Stored data is Base64 text; invalid Base64 makes the decoder throw
			// IllegalArgumentException, which reaches the caller.
			byte[] decoded = Base64.getDecoder().decode(blob.getData());
			return new ByteArrayInputStream(decoded);
		}
	}

	/**
	 *
	 *
	 * @param sm
	 *            reference to the running state machine instance
	 * @param receipt
	 *            rceipt
	 * @param sig
	 *            signature bitmap
	 * @param dat
	 *            validation-chain string
	 * @return the result of this method
	 */
	public static final WSResponseDto wsInsertPay(IStateMachine sm, Integer receipt, CashPaymentDto sig, String dat, String vers) {
		WSResponseDto result = null;
		// A payment without a signature object goes through wsReceiptPayment instead of the
		// multipart post below.
		if (sig != null) {
			// post the validation chain together with the signature bitmap
			Object storage = sm.getStorage("register", "webservice");
			WebServiceDto ws = ((WebServiceDto) storage);
			char sep = ws.getSeparater();
			// The webservice settings must already be in storage under "register"/"webservice"; a
			// null there throws before the try block. The configured separator joins the command
			// to the query parameters, e.g. sep '&' gives
			// "...?ws_receiptPayBit&receipt_id=42&vers=1".
			String url = String.format("http://%s:%s%s?ws_receiptPayBit%sreceipt_id=%d%svers=%s", ws.getHost(), ws.getPort(), ws.getService(), sep, receipt, sep, vers);
			try {
				Client client = ClientBuilder.newBuilder().register(MultiPartFeature.class).build();
				WebTarget target = client.target(url);
				FormDataMultiPart fdmp = new FormDataMultiPart().field("valchain", dat);
				// downloadBlob returns an empty stream, never null, when no blob matches, so the
				// multipart request is still posted with an empty "file" part.
				ByteArrayInputStream signatureStream = Slip.downloadBlob(sig.getSignatureBitmap());
				StreamDataBodyPart signaturePart = new StreamDataBodyPart("file", signatureStream, "signature");
				fdmp.bodyPart(signaturePart);
				Response res = target.request().post(Entity.entity(fdmp, fdmp.getMediaType()));
				String rs = res.readEntity(String.class);
				if (rs != null) {
					try {
						result = (new ObjectMapper()).readValue(rs, WSResponseDto.class);
					} catch (Exception e) {
						// Some services answer with single-quoted JSON, so a failed parse is
						// retried once with every ' turned into ". If the retry also throws, the
						// outer catch logs it and the method returns null.
						result = (new ObjectMapper()).readValue(rs.replace("'", "\""), WSResponseDto.class);
					}
				} else {
					// A response with no body calls closedWebservice and returns null.
					closedWebservice(sm);
					result = null;
				}
			} catch (Exception e) {
				log.error("send form exception {} {}", e.getMessage(), e.getStackTrace());
				result = null;
			}
		} else {
			result = wsReceiptPayment(sm, receipt, dat, vers);
		}
		return result;
	}

  /**
   * send a list of receipt positions (checkout/cash desk)
   * @param sm IStateMachine
   * @param slip CashSlipDto
   * @param receipt Integer
   * @param version String
   * @return WSResponseDto
   */
  public static final WSResponseDto wsPostPosi(final IStateMachine sm, final CashSlipDto slip, final Integer receipt, final String version) {
    // if version undefined latest actual
    final String actv = "6";
    String vers = actv;
    boolean actual = true;
    
    if (version != null) {
      vers = version;
      if (!vers.equals(actv)) {
        actual = false;
      }
    }
    // Collects one entry per sent position, each ending in a comma.
    String h = "";
    String data = null;
    String dat = null;
    final SystemproductsDto sysprod = PosBase.systemProducts(sm);
    final MproductDto refund = sysprod.getRefund();
    List<CashPositionDto> _positions = slip.getPositions();
    for (final CashPositionDto pos : _positions) {
      // positions without number are skipped, except refunds carrying a voucher
      if ((!((pos.getNum() == 0) && (((refund == null) || (pos.getProduct() == null)) || 
        (((!refund.getId().equals(pos.getProduct().getId())) || (pos.getVoucher() == null)) || "".equals(pos.getVoucher().trim())))))) {
        String incl = null;
        boolean _taxIncluded = pos.getTaxIncluded();
        if (_taxIncluded) {
          incl = "1";
        } else {
          incl = "0";
        }
        // Only the first source selection counts. Its slip serial is sent only when it points to a
        // position on a different slip; otherwise "0".
        int _size = pos.getSource().size();
        boolean _lessEqualsThan = (_size <= 0);
        if (_lessEqualsThan) {
          dat = "0";
        } else {
          CashPositionSelectionDto cpse = pos.getSource().get(0);
          if ((((!(cpse.getSlipselection() == null)) && (!(cpse.getCashposition() == null))) && 
            (!slip.getId().equals(cpse.getCashposition().getSlip().getId())))) {
            dat = Long.valueOf(cpse.getCashposition().getSlip().getSerial()).toString();
          } else {
            dat = "0";
          }
        }
        // Payment code: a claim source gives 1 + claim type; advance and reverse give 10; on
        // account gives 9; a system product of the claim's type gives 8; anything else gives 0.
        int payd = 0;
        String cref = pos.getReference();
        int _size_1 = pos.getSources().size();
        boolean _greaterThan = (_size_1 > 0);
        if (_greaterThan) {
          ClaimSelectionDto csel = pos.getSources().get(0);
          ClaimDto _claim = csel.getClaim();
          boolean _tripleEquals = (_claim == null);
          if (_tripleEquals) {
            payd = 0;
            if ((cref == null)) {
              cref = "";
            }
          } else {
            String _reference = csel.getClaim().getReference();
            cref = _reference;
            int _type = csel.getClaim().getType();
            int _plus = (1 + _type);
            payd = _plus;
          }
        } else {
          SystemproductDto _system = pos.getSystem();
          boolean _tripleNotEquals = (_system != null);
          if (_tripleNotEquals) {
            String sysid = pos.getSystem().getId();
            if (((!(sysprod.getAdvance() == null)) && sysid.equals(sysprod.getAdvance().getId()))) {
              payd = 10;
            } else {
              if (((!(sysprod.getReverse() == null)) && sysid.equals(sysprod.getReverse().getId()))) {
                payd = 10;
              } else {
                if (((!(sysprod.getOnaccount() == null)) && sysid.equals(sysprod.getOnaccount().getId()))) {
                  payd = 9;
                } else {
                  if (((!(sysprod.getClaim() == null)) && 
                    pos.getSystem().getType().getId().equals(sysprod.getClaim().getType().getId()))) {
                    payd = 8;
                  } else {
                    payd = 0;
                  }
                }
              }
            }
            // A zero payment code keeps any given reference. Otherwise an empty reference is
            // looked up in the EAN128 supplements.
            if ((payd == 0)) {
              if ((cref == null)) {
                cref = "";
              }
            } else {
              if (((cref == null) || cref.isEmpty())) {
                // getValueFound is called with only the state machine, so each read comes right
                // after the matching check for "96" or "95"; keep check and read together in this
                // order.
                Boolean _hasPosSupplementOfEAN128Type = Suppl.hasPosSupplementOfEAN128Type(sm, pos, "96");
                if ((_hasPosSupplementOfEAN128Type).booleanValue()) {
                  cref = Suppl.getValueFound(sm);
                } else {
                  cref = "";
                }
                // For on-account positions (9), the "95" value goes in front of the "96" value
                // with a colon. With 96 = A and 95 = B the result is "B:A"; with only B it is "B";
                // with only A it is ":A".
                if ((payd == 9)) {
                  Boolean _hasPosSupplementOfEAN128Type_1 = Suppl.hasPosSupplementOfEAN128Type(sm, pos, "95");
                  if ((_hasPosSupplementOfEAN128Type_1).booleanValue()) {
                    if (cref.isEmpty()) {
                      cref = Suppl.getValueFound(sm);
                    } else {
                      String _valueFound = Suppl.getValueFound(sm);
                      String _plus_1 = (_valueFound + ":");
                      String _plus_2 = (_plus_1 + cref);
                      cref = _plus_2;
                    }
                  } else {
                    if ((!cref.isEmpty())) {
                      String _plus_3 = (":" + cref);
                      cref = _plus_3;
                    }
                  }
                }
              }
            }
          } else {
            payd = 0;
            CashSlipDto _shop = pos.getShop();
            boolean _tripleNotEquals_1 = (_shop != null);
            // Positions taken from another shop slip use "registerNum-serial" as reference, e.g.
            // register "3" and serial 1042 give "3-1042".
            if (_tripleNotEquals_1) {
              String _num = pos.getShop().getRegister().getNum();
              String _plus_4 = (_num + "-");
              String _string = Long.valueOf(pos.getShop().getSerial()).toString();
              String _plus_5 = (_plus_4 + _string);
              cref = _plus_5;
            } else {
              if ((cref == null)) {
                cref = "";
              }
            }
          }
        }
        // Bundle content is computed only when the bundle has a non-zero content or a constituent;
        // otherwise "0" is sent.
        String bundle_name = "";
        String bundle_content = "0";
        MbundleDto bu = pos.getBundle();
        if ((bu != null)) {
          String _name = bu.getName();
          bundle_name = _name;
          boolean _or = false;
          double _content = bu.getContent();
          boolean _notEquals = (_content != 0.0);
          if (_notEquals) {
            _or = true;
          } else {
            boolean _tripleNotEquals_2 = (bu.getConstituent() != null);
            _or = (_notEquals || _tripleNotEquals_2);
          }
          if (_or) {
            double _bundleContent = Price.bundleContent(bu);
            String _string_1 = Double.valueOf(_bundleContent).toString();
            bundle_content = _string_1;
          }
        }
        // For kind-0 positions, "1" marks that the pricing quantity differs from the entered
        // quantity.
        String qunit = "0";
        int _kind = pos.getKind();
        boolean _equals = (_kind == 0);
        if (_equals) {
          double q = Price.getPricequantity(sm, pos);
          Double _quantity = pos.getQuantity();
          boolean _notEquals_1 = (q != (_quantity).doubleValue());
          if (_notEquals_1) {
            qunit = "1";
          }
        }
        String vouch_ext = pos.getVoucher();
        if ((vouch_ext == null)) {
          vouch_ext = "";
        }
        String remark = null;
        String source = null;
        // Main field order, which the receiver reads by position: source slip serial, sku, price,
        // quantity, amount, tax, tax rate, external tax code, tax-included flag, epoch seconds,
        // payment code, reference, position number, bundle name, bundle content, voucher. Any null
        // along these getters throws and falls to the catch below.
        try {
          String _sku = pos.getProduct().getSku();
          String _string_2 = pos.getPrice().toString();
          String _string_3 = pos.getQuantity().toString();
          String _string_4 = pos.getAmount().toString();
          String _string_5 = pos.getTax().toString();
          String _string_6 = Double.valueOf(pos.getSalestax().getRate()).toString();
          String _extern = pos.getSalestax().getCode().getExtern();
          long _time = pos.getNow().getTime();
          // Milliseconds to whole seconds, e.g. 1700000000123 becomes 1700000000.
          long _div = (_time / 1000);
          data = String.format("%s,\'%s\',%s,%s,%s,%s,%s,\'%s\',%s,%d,%d,\'%s\',%d,\'%s\',%s,\'%s\'", dat, _sku, _string_2, _string_3, _string_4, _string_5, _string_6, _extern, incl, Long.valueOf(_div), Integer.valueOf(payd), cref, 
            Integer.valueOf(pos.getNum()), bundle_name, bundle_content, vouch_ext);
        } catch (final Throwable _t) {
          // Rebuilds the same sixteen fields one by one with null substitutes ('' for sku, 0.0 for
          // numbers, 0.0 and '' for the tax pair, 0 for the time), so the field count never
          // changes. A tax present without a code still throws here and propagates.
          if (_t instanceof Exception) {
            final Exception x = (Exception)_t;
            data = (dat + ",\'");
            if (((!(pos.getProduct() == null)) && (!(pos.getProduct().getSku() == null)))) {
              String _data = data;
              String _sku_1 = pos.getProduct().getSku();
              String _plus_6 = (_data + _sku_1);
              data = _plus_6;
            }
            String _data_1 = data;
            String _plus_7 = (_data_1 + "\',");
            data = _plus_7;
            Double _price = pos.getPrice();
            boolean _tripleEquals_1 = (_price == null);
            if (_tripleEquals_1) {
              String _data_2 = data;
              String _plus_8 = (_data_2 + "0.0,");
              data = _plus_8;
            } else {
              String _data_3 = data;
              String _string_7 = pos.getPrice().toString();
              String _plus_9 = (_string_7 + ",");
              String _plus_10 = (_data_3 + _plus_9);
              data = _plus_10;
            }
            Double _quantity_1 = pos.getQuantity();
            boolean _tripleEquals_2 = (_quantity_1 == null);
            if (_tripleEquals_2) {
              String _data_4 = data;
              String _plus_11 = (_data_4 + "0.0,");
              data = _plus_11;
            } else {
              String _data_5 = data;
              String _string_8 = pos.getQuantity().toString();
              String _plus_12 = (_string_8 + ",");
              String _plus_13 = (_data_5 + _plus_12);
              data = _plus_13;
            }
            Double _amount = pos.getAmount();
            boolean _tripleEquals_3 = (_amount == null);
            if (_tripleEquals_3) {
              String _data_6 = data;
              String _plus_14 = (_data_6 + "0.0,");
              data = _plus_14;
            } else {
              String _data_7 = data;
              String _string_9 = pos.getAmount().toString();
              String _plus_15 = (_string_9 + ",");
              String _plus_16 = (_data_7 + _plus_15);
              data = _plus_16;
            }
            Double _tax = pos.getTax();
            boolean _tripleEquals_4 = (_tax == null);
            if (_tripleEquals_4) {
              String _data_8 = data;
              String _plus_17 = (_data_8 + "0.0,");
              data = _plus_17;
            } else {
              String _data_9 = data;
              String _string_10 = pos.getTax().toString();
              String _plus_18 = (_string_10 + ",");
              String _plus_19 = (_data_9 + _plus_18);
              data = _plus_19;
            }
            SalesTaxDto _salestax = pos.getSalestax();
            boolean _tripleNotEquals_3 = (_salestax != null);
            if (_tripleNotEquals_3) {
              String _data_10 = data;
              String _string_11 = Double.valueOf(pos.getSalestax().getRate()).toString();
              String _extern_1 = pos.getSalestax().getCode().getExtern();
              String _format = String.format("%s,\'%s\',", _string_11, _extern_1);
              String _plus_20 = (_data_10 + _format);
              data = _plus_20;
            } else {
              String _data_11 = data;
              String _plus_21 = (_data_11 + "0.0,\'\',");
              data = _plus_21;
            }
            String _data_12 = data;
            String _plus_22 = (_data_12 + incl);
            String _plus_23 = (_plus_22 + ",");
            data = _plus_23;
            Date _now = pos.getNow();
            boolean _tripleEquals_5 = (_now == null);
            if (_tripleEquals_5) {
              String _data_13 = data;
              String _plus_24 = (_data_13 + "0,");
              data = _plus_24;
            } else {
              String _data_14 = data;
              long _time_1 = pos.getNow().getTime();
              long _div_1 = (_time_1 / 1000);
              String _format_1 = String.format("%d,", Long.valueOf(_div_1));
              String _plus_25 = (_data_14 + _format_1);
              data = _plus_25;
            }
            String _data_15 = data;
            String _format_2 = String.format("%d,\'%s\',%d,\'%s\',%s,\'%s\'", Integer.valueOf(payd), cref, Integer.valueOf(pos.getNum()), bundle_name, bundle_content, vouch_ext);
            String _plus_26 = (_data_15 + _format_2);
            data = _plus_26;
          } else {
            // Throwables that are not Exceptions are rethrown unchanged.
            throw Exceptions.sneakyThrow(_t);
          }
        }
        // The current layout appends quantity-unit flag, remark, price source, total rebate
        // (rebate + code rebate), points, scored points and score scale. Here getCustomer() must
        // not be null.
        if (actual) {
          String _xifexpression = null;
          ChangeReasonDto _pricechange = pos.getPricechange();
          boolean _tripleEquals_6 = (_pricechange == null);
          if (_tripleEquals_6) {
            _xifexpression = "";
          } else {
            _xifexpression = pos.getPricechange().getReason();
          }
          remark = _xifexpression;
          PriceTypeDto _priceType = pos.getPriceType();
          boolean _tripleEquals_7 = (_priceType == null);
          if (_tripleEquals_7) {
            source = "";
          } else {
            String _origin = pos.getPriceType().getOrigin();
            source = _origin;
            // The price source falls back to the price type's name when its origin is null or
            // empty.
            if (((_origin == null) || source.isEmpty())) {
              String _name_1 = pos.getPriceType().getName();
              source = _name_1;
            }
          }
          int scored = 0;
          boolean _awardProgram = slip.getCustomer().getAwardProgram();
          // Scored points are sent only for customers in the award program, otherwise 0.
          if (_awardProgram) {
            int _scored = pos.getScored();
            scored = _scored;
          } else {
            scored = 0;
          }
          String _data_16 = data;
          double _rebate = pos.getRebate();
          double _coderebate = pos.getCoderebate();
          double _plus_27 = (_rebate + _coderebate);
          String _string_12 = Double.valueOf(_plus_27).toString();
          int _points = pos.getPoints();
          int _scoreScale = pos.getScoreScale();
          String _format_3 = String.format(",%s,\'%s\',\'%s\',%s,%d,%d,%d", qunit, remark, source, _string_12, Integer.valueOf(_points), Integer.valueOf(scored), Integer.valueOf(_scoreScale));
          String _plus_28 = (_data_16 + _format_3);
          data = _plus_28;
        } else {
          // Legacy layouts: 3 to 5 add flag, remark and price type name; 5 also adds the total
          // rebate; 2 adds only the flag; 1 and unknown versions add nothing.
          if ((((vers.equals("5") || vers.equals("4")) || vers.equals("3")) || vers.equals("6"))) {
            String _xifexpression_1 = null;
            ChangeReasonDto _pricechange_1 = pos.getPricechange();
            boolean _tripleEquals_8 = (_pricechange_1 == null);
            if (_tripleEquals_8) {
              _xifexpression_1 = "";
            } else {
              _xifexpression_1 = pos.getPricechange().getReason();
            }
            remark = _xifexpression_1;
            String _xifexpression_2 = null;
            PriceTypeDto _priceType_1 = pos.getPriceType();
            boolean _tripleEquals_9 = (_priceType_1 == null);
            if (_tripleEquals_9) {
              _xifexpression_2 = "";
            } else {
              String _name_2 = pos.getPriceType().getName();
              _xifexpression_2 = _name_2;
            }
            source = _xifexpression_2;
            String _data_17 = data;
            String _format_4 = String.format(",%s,\'%s\',\'%s\'", qunit, remark, source);
            String _plus_29 = (_data_17 + _format_4);
            data = _plus_29;
            if (vers.equals("6")) {
              String _data_18 = data;
              double _rebate_1 = pos.getRebate();
              double _coderebate_1 = pos.getCoderebate();
              double _plus_30 = (_rebate_1 + _coderebate_1);
              String _string_13 = Double.valueOf(_plus_30).toString();
              int _points_1 = pos.getPoints();
              int _scored_1 = pos.getScored();
              int _scoreScale_1 = pos.getScoreScale();
              String _format_5 = String.format(",%s,%d,%d,%d", _string_13, Integer.valueOf(_points_1), Integer.valueOf(_scored_1), Integer.valueOf(_scoreScale_1));
              String _plus_31 = (_data_18 + _format_5);
              data = _plus_31;
            } else {
              if (vers.equals("5")) {
                String _data_19 = data;
                double _rebate_2 = pos.getRebate();
                double _coderebate_2 = pos.getCoderebate();
                double _plus_32 = (_rebate_2 + _coderebate_2);
                String _string_14 = Double.valueOf(_plus_32).toString();
                String _format_6 = String.format(",%s", _string_14);
                String _plus_33 = (_data_19 + _format_6);
                data = _plus_33;
              }
            }
          } else {
            if ((vers.equals("2"))) {
              String _data_20 = data;
              String _format_7 = String.format(",%s", qunit);
              String _plus_34 = (_data_20 + _format_7);
              data = _plus_34;
            }
          }
        }
        // The scalar fields are wrapped as 'p':(...), and the optional 'w', 'l' and 's' blocks
        // follow.
        String _data_21 = data;
        String _plus_35 = ("\'p\':(" + _data_21);
        String _plus_36 = (_plus_35 + "),");
        data = _plus_36;
        int _size_2 = pos.getWeighings().size();
        boolean _greaterThan_1 = (_size_2 > 0);
        if (_greaterThan_1) {
          String _data_22 = data;
          String _plus_37 = (_data_22 + "\'w\':(");
          data = _plus_37;
          PosBase.getDateFormatter(sm);
          // Weighing times use the medium time style of the state machine's locale.
          final DateFormat tf = SimpleDateFormat.getTimeInstance(DateFormat.MEDIUM, sm.getLocale());
          String day = null;
          String tim = null;
          String sku = null;
          String bbd = "";
          String slic = "";
          String plic = "";
          String aid = null;
          // Current, 5 and 4 share the detailed weighing layout: scale external id, calibration
          // id, scale response and user. Layouts 1 to 3 use the scale ordering number instead and
          // send no user. Any other version leaves the weighing block empty.
          if (((actual || vers.equals("5")) || vers.equals("4"))) {
            String user = null;
            String scal = null;
            String gauge = null;
            String respons = null;
            String _xifexpression_3 = null;
            CashSlipDto _shop_1 = pos.getShop();
            boolean _tripleEquals_10 = (_shop_1 == null);
            // The user falls back from the weighing's cashier to the shop slip's cashier and then
            // to this slip's cashier.
            if (_tripleEquals_10) {
              String _cashier = slip.getCashier();
              _xifexpression_3 = _cashier;
            } else {
              String _cashier_1 = pos.getShop().getCashier();
              _xifexpression_3 = _cashier_1;
            }
            String csh = _xifexpression_3;
            List<WeighingPositionDto> _weighings = pos.getWeighings();
            for (final WeighingPositionDto wei : _weighings) {
              String _xifexpression_4 = null;
              CashierDto _cashier_2 = wei.getCashier();
              boolean _tripleEquals_11 = (_cashier_2 == null);
              if (_tripleEquals_11) {
                _xifexpression_4 = csh;
              } else {
                String _name_3 = wei.getCashier().getName();
                _xifexpression_4 = _name_3;
              }
              user = _xifexpression_4;
              // Reset for each weighing; it gathers tuples of (counter, quantity, weight, sku) for
              // the tares, nested in the weighing entry.
              dat = "";
              List<TareContributionDto> _tares = wei.getTares();
              for (final TareContributionDto tar : _tares) {
                String _xifexpression_5 = null;
                MproductDto _product = tar.getProduct();
                boolean _tripleEquals_12 = (_product == null);
                if (_tripleEquals_12) {
                  _xifexpression_5 = "";
                } else {
                  String _sku_2 = tar.getProduct().getSku();
                  _xifexpression_5 = _sku_2;
                }
                sku = _xifexpression_5;
                CashWeightInputDto _input = tar.getInput();
                boolean _tripleNotEquals_4 = (_input != null);
                if (_tripleNotEquals_4) {
                  CashWeightInputDto inp = tar.getInput();
                  String _xifexpression_6 = null;
                  CashScalesDto _scales = inp.getScales();
                  boolean _tripleEquals_13 = (_scales == null);
                  if (_tripleEquals_13) {
                    _xifexpression_6 = "";
                  } else {
                    String _externalId = inp.getScales().getExternalId();
                    _xifexpression_6 = _externalId;
                  }
                  scal = _xifexpression_6;
                  String _xifexpression_7 = null;
                  String _calibrationId = inp.getCalibrationId();
                  boolean _tripleEquals_14 = (_calibrationId == null);
                  if (_tripleEquals_14) {
                    _xifexpression_7 = "";
                  } else {
                    String _calibrationId_1 = inp.getCalibrationId();
                    _xifexpression_7 = _calibrationId_1;
                  }
                  gauge = _xifexpression_7;
                  Date stamp = inp.getNow();
                  // Tare entries are numbered 10*(weighing counter - 1) + tare counter, so
                  // weighing 2, tare 3 gives 13, just below the weighing's own 20; numbers stay
                  // distinct only while the tare counter is below 10.
                  String _data_23 = data;
                  int _counter = wei.getCounter();
                  int _minus = (_counter - 1);
                  int _multiply = (10 * _minus);
                  int _counter_1 = tar.getCounter();
                  int _plus_38 = (_multiply + _counter_1);
                  String _string_15 = Double.valueOf(tar.getWeight()).toString();
                  String _string_16 = Double.valueOf(tar.getWeight()).toString();
                  String _scalesResponse = inp.getScalesResponse();
                  String _stdFormatDate = PosBase.stdFormatDate(stamp);
                  String _format_8 = tf.format(stamp);
                  // A tare with input is also sent as its own entry. Its weight fills both the
                  // gross and net slots, and the five text fields are left empty.
                  String _format_9 = String.format("(%d,0,%s,%s,\'\',\'\',\'\',\'\',\'\',\'%s\',\'%s\',\'%s\',(),\'%s\',\'%s\',\'%s\'),", Integer.valueOf(_plus_38), _string_15, _string_16, scal, gauge, _scalesResponse, _stdFormatDate, _format_8, user);
                  String _plus_39 = (_data_23 + _format_9);
                  data = _plus_39;
                }
                String _dat = dat;
                int _counter_2 = tar.getCounter();
                int _quantity_2 = tar.getQuantity();
                String _string_17 = Double.valueOf(tar.getWeight()).toString();
                String _format_10 = String.format("(%d,%d,%s,\'%s\'),", Integer.valueOf(_counter_2), Integer.valueOf(_quantity_2), _string_17, sku);
                String _plus_40 = (_dat + _format_10);
                dat = _plus_40;
              }
              String _xifexpression_8 = null;
              Date _bbd = wei.getBbd();
              boolean _tripleEquals_15 = (_bbd == null);
              if (_tripleEquals_15) {
                _xifexpression_8 = "";
              } else {
                String _stdFormatDate_1 = PosBase.stdFormatDate(wei.getBbd());
                _xifexpression_8 = _stdFormatDate_1;
              }
              bbd = _xifexpression_8;
              String bat = wei.getBatch();
              if ((bat == null)) {
                bat = "";
              }
              String _animalId = wei.getAnimalId();
              aid = _animalId;
              if ((aid == null)) {
                aid = "";
              }
              String _xifexpression_9 = null;
              ProcessorDto _starting = wei.getStarting();
              boolean _tripleEquals_16 = (_starting == null);
              if (_tripleEquals_16) {
                _xifexpression_9 = "";
              } else {
                String _licence = wei.getStarting().getLicence();
                _xifexpression_9 = _licence;
              }
              slic = _xifexpression_9;
              String _xifexpression_10 = null;
              ProcessorDto _proceeding = wei.getProceeding();
              boolean _tripleEquals_17 = (_proceeding == null);
              if (_tripleEquals_17) {
                _xifexpression_10 = "";
              } else {
                String _licence_1 = wei.getProceeding().getLicence();
                _xifexpression_10 = _licence_1;
              }
              plic = _xifexpression_10;
              CashWeightInputDto _input_1 = wei.getInput();
              boolean _tripleEquals_18 = (_input_1 == null);
              // Without input, scale, calibration, response, date and time are sent empty for this
              // weighing; values left over from tare inputs are overwritten.
              if (_tripleEquals_18) {
                scal = "";
                gauge = "";
                respons = "";
                tim = "";
                day = "";
              } else {
                CashWeightInputDto inp_1 = wei.getInput();
                String _xifexpression_11 = null;
                CashScalesDto _scales_1 = inp_1.getScales();
                boolean _tripleEquals_19 = (_scales_1 == null);
                if (_tripleEquals_19) {
                  _xifexpression_11 = "";
                } else {
                  String _externalId_1 = inp_1.getScales().getExternalId();
                  _xifexpression_11 = _externalId_1;
                }
                scal = _xifexpression_11;
                String _stdFormatDate_2 = PosBase.stdFormatDate(inp_1.getNow());
                day = _stdFormatDate_2;
                String _format_11 = tf.format(inp_1.getNow());
                tim = _format_11;
                String _calibrationId_2 = inp_1.getCalibrationId();
                gauge = _calibrationId_2;
                if ((gauge == null)) {
                  gauge = "";
                }
                String _scalesResponse_1 = inp_1.getScalesResponse();
                respons = _scalesResponse_1;
                if ((respons == null)) {
                  respons = "";
                }
              }
              // The weighing entry uses 10 * counter, e.g. counter 2 gives 20, so it follows its
              // own tare entries. getGross and getTare must not be null.
              String _data_24 = data;
              int _counter_3 = wei.getCounter();
              int _multiply_1 = (10 * _counter_3);
              int _quantity_3 = wei.getQuantity();
              String _string_18 = wei.getGross().toString();
              String _string_19 = wei.getTare().toString();
              String _format_12 = String.format("(%d,%d,%s,%s,\'%s\',\'%s\',\'%s\',\'%s\',\'%s\',\'%s\',\'%s\',\'%s\',(%s),\'%s\',\'%s\',\'%s\'),", Integer.valueOf(_multiply_1), Integer.valueOf(_quantity_3), _string_18, _string_19, bbd, bat, aid, slic, plic, scal, gauge, respons, dat, day, tim, user);
              String _plus_41 = (_data_24 + _format_12);
              data = _plus_41;
            }
          } else {
            // Legacy weighing layout: the scale is its numeric ordering (0 when unknown), with no
            // calibration, response or user.
            if (((vers.equals("3") || vers.equals("2")) || vers.equals("1"))) {
              int scal = 0;
              List<WeighingPositionDto> _weighings_1 = pos.getWeighings();
              for (final WeighingPositionDto wei_1 : _weighings_1) {
                dat = "";
                List<TareContributionDto> _tares_1 = wei_1.getTares();
                for (final TareContributionDto tar_1 : _tares_1) {
                  String _xifexpression_12 = null;
                  MproductDto _product_1 = tar_1.getProduct();
                  boolean _tripleEquals_20 = (_product_1 == null);
                  if (_tripleEquals_20) {
                    _xifexpression_12 = "";
                  } else {
                    String _sku_3 = tar_1.getProduct().getSku();
                    _xifexpression_12 = _sku_3;
                  }
                  sku = _xifexpression_12;
                  CashWeightInputDto _input_2 = tar_1.getInput();
                  boolean _tripleNotEquals_5 = (_input_2 != null);
                  if (_tripleNotEquals_5) {
                    int _xifexpression_13 = (int) 0;
                    CashScalesDto _scales_2 = tar_1.getInput().getScales();
                    boolean _tripleEquals_21 = (_scales_2 == null);
                    if (_tripleEquals_21) {
                      _xifexpression_13 = 0;
                    } else {
                      int _ordering = tar_1.getInput().getScales().getOrdering();
                      _xifexpression_13 = _ordering;
                    }
                    scal = _xifexpression_13;
                    Date stamp_1 = tar_1.getInput().getNow();
                    String _data_25 = data;
                    int _counter_4 = wei_1.getCounter();
                    int _minus_1 = (_counter_4 - 1);
                    int _multiply_2 = (10 * _minus_1);
                    int _counter_5 = tar_1.getCounter();
                    int _plus_42 = (_multiply_2 + _counter_5);
                    String _string_20 = Double.valueOf(tar_1.getWeight()).toString();
                    String _string_21 = Double.valueOf(tar_1.getWeight()).toString();
                    String _stdFormatDate_3 = PosBase.stdFormatDate(stamp_1);
                    String _format_13 = tf.format(stamp_1);
                    String _format_14 = String.format("(%d,0,%s,%s,\'\',\'\',\'\',\'\',\'\',%d,(),\'%s\',\'%s\'),", Integer.valueOf(_plus_42), _string_20, _string_21, Integer.valueOf(scal), _stdFormatDate_3, _format_13);
                    String _plus_43 = (_data_25 + _format_14);
                    data = _plus_43;
                  }
                  String _dat_1 = dat;
                  int _counter_6 = tar_1.getCounter();
                  int _quantity_4 = tar_1.getQuantity();
                  String _string_22 = Double.valueOf(tar_1.getWeight()).toString();
                  String _format_15 = String.format("(%d,%d,%s,\'%s\'),", Integer.valueOf(_counter_6), Integer.valueOf(_quantity_4), _string_22, sku);
                  String _plus_44 = (_dat_1 + _format_15);
                  dat = _plus_44;
                }
                Date _bbd_1 = wei_1.getBbd();
                boolean _tripleEquals_22 = (_bbd_1 == null);
                if (_tripleEquals_22) {
                  bbd = "";
                } else {
                  String _stdFormatDate_4 = PosBase.stdFormatDate(wei_1.getBbd());
                  bbd = _stdFormatDate_4;
                }
                String bat_1 = wei_1.getBatch();
                if ((bat_1 == null)) {
                  bat_1 = "";
                }
                String _animalId_1 = wei_1.getAnimalId();
                aid = _animalId_1;
                if ((aid == null)) {
                  aid = "";
                }
                String _xifexpression_13 = null;
                ProcessorDto _starting_1 = wei_1.getStarting();
                boolean _tripleEquals_23 = (_starting_1 == null);
                if (_tripleEquals_23) {
                  _xifexpression_13 = "";
                } else {
                  String _licence_2 = wei_1.getStarting().getLicence();
                  _xifexpression_13 = _licence_2;
                }
                slic = _xifexpression_13;
                String _xifexpression_14 = null;
                ProcessorDto _proceeding_1 = wei_1.getProceeding();
                boolean _tripleEquals_24 = (_proceeding_1 == null);
                if (_tripleEquals_24) {
                  _xifexpression_14 = "";
                } else {
                  String _licence_3 = wei_1.getProceeding().getLicence();
                  _xifexpression_14 = _licence_3;
                }
                plic = _xifexpression_14;
                CashWeightInputDto _input_3 = wei_1.getInput();
                boolean _tripleEquals_25 = (_input_3 == null);
                if (_tripleEquals_25) {
                  scal = 0;
                  tim = "";
                  day = "";
                } else {
                  CashWeightInputDto inp_2 = wei_1.getInput();
                  int _xifexpression_15 = (int) 0;
                  CashScalesDto _scales_3 = inp_2.getScales();
                  boolean _tripleEquals_26 = (_scales_3 == null);
                  if (_tripleEquals_26) {
                    _xifexpression_15 = 0;
                  } else {
                    int _ordering_1 = inp_2.getScales().getOrdering();
                    _xifexpression_15 = _ordering_1;
                  }
                  scal = _xifexpression_15;
                  String _stdFormatDate_5 = PosBase.stdFormatDate(inp_2.getNow());
                  day = _stdFormatDate_5;
                  String _format_16 = tf.format(inp_2.getNow());
                  tim = _format_16;
                }
                String _data_26 = data;
                int _counter_7 = wei_1.getCounter();
                int _multiply_3 = (10 * _counter_7);
                int _quantity_5 = wei_1.getQuantity();
                String _string_23 = wei_1.getGross().toString();
                String _string_24 = wei_1.getTare().toString();
                String _format_17 = String.format("(%d,%d,%s,%s,\'%s\',\'%s\',\'%s\',\'%s\',\'%s\',%d,(%s),\'%s\',\'%s\'),", Integer.valueOf(_multiply_3), Integer.valueOf(_quantity_5), _string_23, _string_24, bbd, bat_1, aid, slic, plic, Integer.valueOf(scal), dat, day, tim);
                String _plus_45 = (_data_26 + _format_17);
                data = _plus_45;
              }
            }
          }
          String _data_27 = data;
          String _plus_46 = (_data_27 + "),");
          data = _plus_46;
        }
        int _size_3 = pos.getLicences().size();
        boolean _greaterThan_2 = (_size_3 > 0);
        if (_greaterThan_2) {
          dat = "";
          List<LicenceDto> _licences = pos.getLicences();
          for (final LicenceDto lic : _licences) {
            LicenceFeeDto lfee = lic.getFee();
            if ((lfee != null)) {
              double refw = 1.0;
              int ctrl = 0;
              // Control bits: price-based absolute 4, price-based relative 1, non-price relative
              // 8, deduction adds 2. Non-price absolute fees start at 0, so a deduction alone
              // gives 2.
              boolean _price_1 = lfee.getPrice();
              if (_price_1) {
                boolean _absolute = lfee.getAbsolute();
                if (_absolute) {
                  ctrl = 4;
                } else {
                  ctrl = 1;
                }
              } else {
                boolean _absolute_1 = lfee.getAbsolute();
                boolean _not = (!_absolute_1);
                if (_not) {
                  // Reference weight is fraction / scale when the scale is non-zero, e.g. 250 /
                  // 1000 = 0.25. It is 0.0 when there is no fraction and stays 1.0 for the other
                  // fee kinds.
                  LicenceFractionDto _fraction = lic.getFraction();
                  boolean _tripleEquals_27 = (_fraction == null);
                  if (_tripleEquals_27) {
                    refw = 0.0;
                    ctrl = 8;
                  } else {
                    double _fraction_1 = lic.getFraction().getFraction();
                    refw = _fraction_1;
                    double _scale = lic.getFraction().getScale();
                    boolean _notEquals_2 = (_scale != 0.0);
                    if (_notEquals_2) {
                      double _refw = refw;
                      double _scale_1 = lic.getFraction().getScale();
                      double _divide = (_refw / _scale_1);
                      refw = _divide;
                    }
                    ctrl = 8;
                  }
                }
              }
              boolean _deduction = lfee.getDeduction();
              if (_deduction) {
                int _ctrl = ctrl;
                int _plus_47 = (_ctrl + 2);
                ctrl = _plus_47;
              }
              // Fee is amount / scale when the scale is non-zero, e.g. 150 / 100 = 1.5; with scale
              // 0 the raw amount is sent.
              double fee = lfee.getAmount();
              double _scale_2 = lfee.getScale();
              boolean _notEquals_3 = (_scale_2 != 0.0);
              if (_notEquals_3) {
                double _fee = fee;
                double _scale_3 = lfee.getScale();
                double _divide_1 = (_fee / _scale_3);
                fee = _divide_1;
              }
              String _dat_2 = dat;
              // getLicence() and getFee() on the fee must not be null here.
              int _type_1 = lfee.getLicence().getType();
              int _feeId = lfee.getFee().getFeeId();
              String _string_25 = Double.valueOf(refw).toString();
              String _string_26 = Double.valueOf(lic.getAmount()).toString();
              String _string_27 = Double.valueOf(fee).toString();
              String _format_18 = String.format("(%d,%d,%s,%d,%s,%s),", Integer.valueOf(_type_1), Integer.valueOf(_feeId), _string_25, Integer.valueOf(ctrl), _string_26, _string_27);
              String _plus_48 = (_dat_2 + _format_18);
              dat = _plus_48;
            }
          }
          // The licence block is added only when at least one licence had a fee.
          int _length = dat.length();
          boolean _greaterThan_3 = (_length > 0);
          if (_greaterThan_3) {
            String _data_28 = data;
            String _plus_49 = (_data_28 + "\'l\':(");
            String _plus_50 = (_plus_49 + dat);
            String _plus_51 = (_plus_50 + "),");
            data = _plus_51;
          }
        }
        // Only supplements whose type has a non-empty target are sent, as
        // 's':{'target':'value',...}. This is the last block of the position and has no trailing
        // comma after the closing brace.
        Collection<CashPositionSupplDto> supls = Suppl.ofPosition(sm, pos);
        int _size_4 = supls.size();
        boolean _greaterThan_4 = (_size_4 > 0);
        if (_greaterThan_4) {
          dat = "";
          for (final CashPositionSupplDto suppl : supls) {
            PositionSupplementTypeDto ptype = suppl.getPType();
            String _target = ptype.getTarget();
            boolean _tripleNotEquals_6 = (_target != null);
            if (_tripleNotEquals_6) {
              String _target_1 = ptype.getTarget();
              boolean _isEmpty = _target_1.isEmpty();
              boolean _not_1 = (!_isEmpty);
              if (_not_1) {
                String valu = suppl.getParameterValue();
                TypePosSupp _mode = ptype.getMode();
                // Date and numeric supplement values skip the replace step below.
                boolean _notEquals_4 = (!Objects.equal(_mode, TypePosSupp.DATEVALUE));
                if (_notEquals_4) {
                  TypePosSupp _mode_1 = ptype.getMode();
                  boolean _notEquals_5 = (!Objects.equal(_mode_1, TypePosSupp.NUMERICALVALUE));
                  if (_notEquals_5) {
                    String _replace = valu.replace("\'", "\\\'");
                    valu = _replace;
                  }
                }
                String _dat_3 = dat;
                String _target_2 = ptype.getTarget();
                String _format_19 = String.format("\'%s\':\'%s\',", _target_2, valu);
                String _plus_52 = (_dat_3 + _format_19);
                dat = _plus_52;
              }
            }
          }
          int _length_1 = dat.length();
          boolean _greaterThan_5 = (_length_1 > 0);
          if (_greaterThan_5) {
            String _data_29 = data;
            String _plus_53 = (_data_29 + "\'s\':{");
            String _plus_54 = (_plus_53 + dat);
            String _plus_55 = (_plus_54 + "}");
            data = _plus_55;
          }
        }
        // Each position becomes 'positionId':{...}, with a trailing comma. All entries build up in
        // h, which is wrapped in braces when posted.
        String _data_30 = data;
        String _plus_56 = ("{" + _data_30);
        String _plus_57 = (_plus_56 + "}");
        data = _plus_57;
        String _h = h;
        String _id = pos.getId();
        String _plus_58 = ("\'" + _id);
        String _plus_59 = (_plus_58 + "\':");
        String _plus_60 = (_plus_59 + data);
        String _plus_61 = (_plus_60 + ",");
        h = (_h + _plus_61);
      }
    }
    WSResponseDto ret_val = null;
    // When no position qualifies, nothing is sent and a response with code 0 is returned.
    boolean _isEmpty = h.isEmpty();
    boolean _not = (!_isEmpty);
    if (_not) {
      // The configuration must be a WebServiceDto. This lookup is outside the try, so a missing or
      // wrong entry fails straight to the caller.
      Object _storage = sm.getStorage("register", "webservice");
      WebServiceDto conf = ((WebServiceDto) _storage);
      final char sep = conf.getSeparater();
      // The configured separator joins the query parameters. With '&', receipt 17 and version 6
      // the query is "?ws_receiptPosi&receipt_id=17&vers=6". A null receipt prints "null".
      final String url = String.format("http://%s:%s%s?ws_receiptPosi%sreceipt_id=%d%svers=%s", conf.getHost(), Integer.valueOf(conf.getPort()), conf.getService(), Character.valueOf(sep), receipt, Character.valueOf(sep), vers);
      try {
        final Client client = ClientBuilder.newBuilder().register(MultiPartFeature.class).build();
        final WebTarget target = client.target(url);
        // The body is sent as JSON in ISO-8859-1, keeping the single quotes and trailing commas
        // built above.
        final MediaType mt = MediaType.APPLICATION_JSON_TYPE.withCharset("ISO-8859-1");
        final String rs = target.request(mt).post(Entity.entity(("{" + h) + "}", mt), String.class);
        if ((rs != null)) {
          try {
            // If the reply does not parse as JSON, single quotes are turned into double quotes and
            // it is parsed once more. A second failure reaches the outer catch.
            ret_val = new ObjectMapper().readValue(rs, WSResponseDto.class);
          } catch (final Throwable _t) {
            if (_t instanceof Exception) {
              final Exception x = (Exception)_t;
              String _replace_1 = rs.replace("\'", "\"");
              ret_val = new ObjectMapper().readValue(_replace_1, WSResponseDto.class);
            } else {
              throw Exceptions.sneakyThrow(_t);
            }
          }
        } else {
          // A null reply returns null after closedWebservice is called.
          Slip.closedWebservice(sm);
          return null;
        }
      } catch (final Throwable _t_1) {
        if (_t_1 instanceof Exception) {
          final Exception f = (Exception)_t_1;
          // Any exception from the request or the parsing is logged and gives null. Callers must
          // tell null apart from the response-0 result of an empty slip.
          Slip.log.error("send form exception {} {}", f.getMessage(), f.getStackTrace());
          return null;
        } else {
          throw Exceptions.sneakyThrow(_t_1);
        }
      }
    } else {
      WSResponseDto _wSResponseDto = new WSResponseDto();
      ret_val = _wSResponseDto;
      ret_val.setResponse(0);
    }
    return ret_val;
  }
	
	// pings the given web service with the ws_ping service
	public final static WSResponseDto wsShortPing(IStateMachine sm, WebServiceDto ws) {
		LinkedHashMap<String, String> paras = CollectionLiterals.newLinkedHashMap(
		    new Pair<String, String>("ws_ping", null)
		);
		
		try {
			String r = HttpClient.httpGet(ws.getHost(), ws.getPort(), ws.getService(), paras, ws.getSeparater());
			
			// Any failure, in the call or in parsing, yields null.
			try {
				return new ObjectMapper().readValue(r, WSResponseDto.class);
			} catch (Exception e) {
				log.error("wsShortPing: no suitable response obtained", e.getMessage());
				return null;
			}
		} catch (Exception e) {
			log.error("wsShortPing: exception from get", e.getMessage());
		}
		
		return null;
	}
	


	public final static WSResponseDto wsCall(IStateMachine sm, LinkedHashMap<String, String> paras) {
		try {
			WebServiceDto ws = (WebServiceDto) sm.getStorage("register", "webservice");
			String r = HttpClient.httpGet(ws.getHost(), ws.getPort(), ws.getService(), paras, ws.getSeparater());
			if (r == null) {
				closedWebservice(sm);
				return null;
			};

			// A body that is not a WSResponseDto returns null without calling closedWebservice,
			// unlike a null body or a failed call.
			try {
				WSResponseDto res = new ObjectMapper().readValue(r, WSResponseDto.class);
				return res;
			} catch (Exception e) {
				// response was not WSResponseDto encoded
		    	log.error("wsCall received {} causing exception {} {}", r, e.getMessage(), e.getStackTrace());
				return null;
			}
			
		} catch (Exception e) {
			closedWebservice(sm);
	    	log.error("wsCall: exception {} {}", e.getMessage(), e.getStackTrace());
			return null;
		}
	}
	
	/**
	 * Unlike wsCall, exceptions from the storage lookup or the HTTP call reach the caller here.
	 */
	public final static String wsRequest(IStateMachine sm, LinkedHashMap<String, String> paras) {
		WebServiceDto ws = (WebServiceDto) sm.getStorage("register", "webservice");
		String r = HttpClient.httpGet(ws.getHost(), ws.getPort(), ws.getService(), paras, ws.getSeparater());
		if (r == null) {
			closedWebservice(sm);
			return null;
		}

		// The checks run in order and each may replace r. An HTML body with this header line
		// becomes -1, and since that substitute does not start with "<", the next check leaves it.
		if (r.startsWith("Content-type: text/html")) {
	    	log.error("wsRequest received {}", r);
			r = "{\"response\":-1}";
		}
		if (r.startsWith("<")) {
	    	log.error("wsRequest received {}", r);
			r = "{\"response\":-2}";
		}
		// Checked last: the -1 and -2 substitutes end with a brace and pass, so only other bodies
		// not ending with "}", such as truncated JSON, become -3.
		if (!r.endsWith("}")) {
	    	log.error("wsRequest received {}", r);
			r = "{\"response\":-3}";
		}
		return r;
	}

	@SuppressWarnings("unchecked")
	public final static CashPaymentDto newPayment(IStateMachine sm, CashPaymentMethodDto method, Double amount) {
		CashPaymentDto pay = new CashPaymentDto();
		pay.setNow(sm.getNow().toDate());
		// Each new payment gets exactly one ext data record.
		CashPaymentExtDataDto extData = new CashPaymentExtDataDto();
		pay.addToExtData(extData);
		pay.setMethodOfPayment(method);
		pay.setAmount(amount);
		pay.setCurency(Register.hostCurrency(sm));
		return pay;
	}
  
  /**
   * Closes the slip held in the state machine under slipdtoname. Without mixed payments allowed,
   * the reduced claim is paid on a separate slip. Returns false on any failed save or refusal.
   */
  public static final Boolean close(final IStateMachine sm, final String slipdtoname, final double cmt) {
    Object _get = sm.get(slipdtoname);
    CashSlipDto slip = ((CashSlipDto) _get);
    // A failing extension aborts before any serial is drawn.
    Boolean _fillExtension = Slip.fillExtension(sm, slip);
    boolean _not = (!(_fillExtension).booleanValue());
    if (_not) {
      return Boolean.valueOf(false);
    }
    CashRegisterDto _host = slip.getRegister();
    final CashRegisterDto host = _host;
    ClaimDto claim = null;
    int _size = slip.getBills().size();
    boolean _greaterThan = (_size > 0);
    if (_greaterThan) {
      ClaimDto _get_1 = slip.getBills().get(0);
      claim = _get_1;
    }
    // Mixing is allowed when there is no claim, the first claim has no reduction, or the host
    // register type permits a mix of payment types. So on the split path below, claim is never
    // null.
    boolean mayUseMixedPayments = (((claim == null) || 
      (claim.getReduction().doubleValue() == 0)) || 
      ((CashRegisterTypeDto) sm.getStorage("host", "type")).getMixOfPaymentTypes());
    long _serial = PosBase.getNextSerial(sm, host);
    slip.setSerial(_serial);
    String ref = PosBase.slipsReference(slip);
    List<VoucherDto> _vouchers = slip.getVouchers();
    for (final VoucherDto vouch : _vouchers) {
      {
        String vref = vouch.getReference();
        boolean _isEmpty = vref.isEmpty();
        if (_isEmpty) {
          vouch.setReference(ref);
        } else {
          // A reference starting with "-" is a suffix to the slip reference, e.g. "ABC" and "-2"
          // give "ABC-2". Other non-empty references stay as they are.
          boolean _startsWith = vref.startsWith("-");
          if (_startsWith) {
            vouch.setReference((ref + vref));
          }
        }
      }
    }
    if (mayUseMixedPayments) {
      slip.setPayed(true);
    } else {
      // When mixing is not allowed, the slip is first stored with serial 0, and a cancelled status
      // is stored as parked. The real serial and status are then put back only on the reloaded
      // in-memory copy. They reach the store with the later slip update inside the transaction.
      final long sernum = slip.getSerial();
      final CashSlipState sliststate = slip.getStatus();
      slip.setSerial(0);
      boolean _equal = Objects.equal(sliststate, CashSlipState.CANCELLED);
      if (_equal) {
        slip.setStatus(CashSlipState.PARKED);
      }
      try {
        sm.update(slipdtoname);
      } catch (final Throwable _t) {
        if (_t instanceof Exception) {
          final Exception ex = (Exception)_t;
          return Boolean.valueOf(false);
        } else {
          throw Exceptions.sneakyThrow(_t);
        }
      }
      Object _get_2 = sm.get(slipdtoname);
      slip = ((CashSlipDto) _get_2);
      slip.setSerial(sernum);
      slip.setStatus(sliststate);
    }
    List<ClaimDto> _bills = slip.getBills();
    // Bills without a reference get the slip reference and status 0. On the mixed path, status 1
    // marks bills confirmed by the web service.
    for (final ClaimDto clm : _bills) {
      {
        boolean _isEmpty_1 = clm.getReference().isEmpty();
        if (_isEmpty_1) {
          clm.setReference(ref);
          clm.setStatus(0);
        }
      }
    }
    if (mayUseMixedPayments) {
      // wsInsertPayments is called only when a receipt is present; without both, the receipt is
      // reset to 0.
      if (((slip.getReceipt() > 0) && Slip.wsInsertPayments(sm, slip))) {
        List<ClaimDto> _bills_1 = slip.getBills();
        for (final ClaimDto bill : _bills_1) {
          bill.setReference(Integer.valueOf(slip.getReceipt()).toString());
          bill.setStatus(1);
        }
      } else {
        slip.setReceipt(0);
      }
      // The print entry for a split slip is cleared here; only the split path fills it.
      sm.putStorage("print", "clip", null);
      slip.setPayed(true);
      Register.logSlipClose(sm, slip);
      slip.setDrawer(Register.getDrawer(sm));
      PosBase.makeSecurityDeviceLogReceipt(sm, slip);
      String _id = host.getId();
      final LCompare.Equal eqhost = new LCompare.Equal("register.id", _id);
      String _id_1 = slip.getId();
      final LCompare.Equal eqslip = new LCompare.Equal("id", _id_1);
      final LNot neqslip = new LNot(eqslip);
      // skip serials already taken by another slip of this register
      while ((sm.findOne(CashSlipDto.class, 
        new Query(
          new LAnd(eqhost, 
              new LCompare.Equal("serial", Long.valueOf(slip.getSerial())), 
              neqslip))) != null)) {
        long _serial_1 = slip.getSerial();
        long _plus = (_serial_1 + 1);
        slip.setSerial(_plus);
      }
      try {
        sm.update(slipdtoname);
      } catch (final Throwable _t_1) {
        if (_t_1 instanceof Exception) {
          final Exception ex_1 = (Exception)_t_1;
          return Boolean.valueOf(false);
        } else {
          throw Exceptions.sneakyThrow(_t_1);
        }
      }
      // verspsi is read from the object held before the update. If the stored copy's version did
      // not grow, the save is treated as failed.
      int verspsi = slip.getVersion();
      Object _get_3 = sm.get(slipdtoname);
      int _version = ((CashSlipDto) _get_3).getVersion();
      // the update must have produced a newer version
      boolean _greaterEqualsThan = (verspsi >= _version);
      if (_greaterEqualsThan) {
        return Boolean.valueOf(false);
      }
      Object _get_4 = sm.get(slipdtoname);
      slip = ((CashSlipDto) _get_4);
      PosBase.syncSerial(sm, slip);
      Boolean _securityDeviceCodeRequired = PosBase.securityDeviceCodeRequired(slip.getRegister());
      if ((_securityDeviceCodeRequired).booleanValue()) {
        try {
          // The security device log may return a changed slip, which is saved in its own
          // transaction. Failures here are only logged, and close still returns true.
          CashSlipDto rslip = PosBase.makeRksvLog(sm, slip);
          if ((rslip != null)) {
            slip = rslip;
            Object _element = sm.getEclipseContext().get(UI.class);
            final UI ui = ((UI) _element);
            final IDTOService<CashSlipDto> slipsrv = DtoServiceAccess.<CashSlipDto>getService(CashSlipDto.class);
            try {
              slipsrv.transactionBegin(ui);
              boolean _not_1 = ((!slipsrv.update(slip, ui, LockModeType.OPTIMISTIC)) || 
                (!slipsrv.transactionCommit(ui)));
              if (_not_1) {
                slipsrv.transactionRollback(ui);
              }
            } catch (final Throwable _t_2) {
              if (_t_2 instanceof Exception) {
                final Exception ex_2 = (Exception)_t_2;
                try {
                  slipsrv.transactionRollback(ui);
                } catch (final Throwable _t_3) {
                  if (_t_3 instanceof Exception) {
                    final Exception ex_3 = (Exception)_t_3;
                  } else {
                    throw Exceptions.sneakyThrow(_t_3);
                  }
                }
              } else {
                throw Exceptions.sneakyThrow(_t_2);
              }
            }
          }
        } catch (final Throwable _t_4) {
          if (_t_4 instanceof Exception) {
            final Exception ex_4 = (Exception)_t_4;
            PosBase.logException("Slip.close", ex_4);
          } else {
            throw Exceptions.sneakyThrow(_t_4);
          }
        }
        sm.<CashSlipDto>find(slipdtoname, "id", slip.getId());
      }
      return Boolean.valueOf(true);
    }
    // mixed credit and cash payment: split the paid part into a separate slip
    SystemproductsDto _systemProducts = PosBase.systemProducts(sm);
    final SystemproductsDto sysprod = _systemProducts;
    MproductDto _immediate = sysprod.getImmediate();
    MproductDto posprod = _immediate;
    // The immediate product is preferred; the claim's product is the fallback, and with neither
    // the close is refused.
    if ((posprod == null)) {
      if (((sysprod.getClaim() == null) || (sysprod.getClaim().getProduct() == null))) {
        final String msg = "for mix of credit and cash payment methods the systemproduct immediate or claim is needed";
        PosBase.refusal(sm, msg);
        Slip.log.error(msg);
        return Boolean.valueOf(false);
      }
      posprod = sysprod.getClaim().getProduct();
    }
    // The transfer receipt is taken before the transaction; 0 or less means nothing is posted to
    // the web service.
    final Integer receipt = Slip.startTransfer(sm);
    Object _storage = sm.getStorage("methods", "replace");
    final CashPaymentMethodDto pill = ((CashPaymentMethodDto) _storage);
    if ((pill == null)) {
      return Boolean.valueOf(false);
    }
    Object _element_1 = sm.getEclipseContext().get(UI.class);
    final UI ui_1 = ((UI) _element_1);
    final IDTOService<CashSlipDto> slipsrv_1 = DtoServiceAccess.<CashSlipDto>getService(CashSlipDto.class);
    final IDTOService<CashJournalDto> jrnlsrv = DtoServiceAccess.<CashJournalDto>getService(CashJournalDto.class);
    final IDTOService<CashPaymentDto> paymsrv = DtoServiceAccess.<CashPaymentDto>getService(CashPaymentDto.class);
    final IDTOService<ClaimDto> claimsrv = DtoServiceAccess.<ClaimDto>getService(ClaimDto.class);
    String _id_2 = host.getId();
    final LCompare.Equal eqhost_1 = new LCompare.Equal("register.id", _id_2);
    String _id_3 = slip.getId();
    final LCompare.Equal eqslip_1 = new LCompare.Equal("id", _id_3);
    final LNot neqslip_1 = new LNot(eqslip_1);
    while ((sm.findOne(CashSlipDto.class, 
      new Query(
        new LAnd(eqhost_1, 
            new LCompare.Equal("serial", Long.valueOf(slip.getSerial())), 
            neqslip_1))) != null)) {
      long _serial_2 = slip.getSerial();
      long _plus_1 = (_serial_2 + 1);
      slip.setSerial(_plus_1);
    }
    CashSlipDto clip = Slip.newAtHost(sm);
    clip.setCurrentDay(String.format(sm.getTranslation("partial payment for slip %s"), 
      Long.valueOf(slip.getSerial()).toString()));
    clip.setCashier(slip.getCashier());
    clip.setTaxDate(slip.getTaxDate());
    clip.setCustomer(slip.getCustomer());
    clip.setTaxIncluded(slip.getTaxIncluded());
    clip.setCid(slip.getCid());
    clip.setAddress(slip.getAddress());
    CashSlipState _status = slip.getStatus();
    clip.setStatus(_status);
    final LCompare.Equal eqtyp = new LCompare.Equal("typeNo", Integer.valueOf(1));
    final LAnd whr = new LAnd(eqtyp);
    final Query qry = new Query(whr);
    IDto _findOne_4 = sm.findOne(SlipPaymentTypeDto.class, qry);
    SlipPaymentTypeDto _converted__findOne_4 = (SlipPaymentTypeDto) _findOne_4;
    clip.setPaymentType(_converted__findOne_4);
    // One transaction covers the journal entries, the slip, the claim, clip and the moved
    // payments. Every failed step rolls back and returns false before the commit.
    try {
      slipsrv_1.transactionBegin(ui_1);
      // The payment amount is the reduction of the first claim.
      final CashPaymentDto paym = Slip.newPayment(sm, pill, claim.getReduction());
      slip.addToPayments(paym);
      CashJournalDto _logEntryPayment = Register.logEntryPayment(sm, slip, paym);
      boolean _insert = jrnlsrv.insert(_logEntryPayment, ui_1, LockModeType.OPTIMISTIC);
      boolean _not_2 = (!_insert);
      if (_not_2) {
        slipsrv_1.transactionRollback(ui_1);
        return Boolean.valueOf(false);
      }
      // The postponed sum grows only for payment methods that are not forwarded, e.g. postponed
      // 10.0 plus reduction 25.0 gives 35.0.
      boolean _not_3 = (!pill.getForward());
      if (_not_3) {
        Double _postponed = slip.getPostponed();
        Double _reduction = claim.getReduction();
        double _plus_2 = DoubleExtensions.operator_plus(_postponed, _reduction);
        slip.setPostponed(Double.valueOf(_plus_2));
      }
      boolean _greaterThan_1 = (slip.getReceipt() > 0);
      if (_greaterThan_1) {
        WSResponseDto r = Slip.wsInsertBillPayments(sm, slip);
        boolean _and = false;
        // A null response counts as failure, and the receipt is then reset to 0.
        if (!(r != null)) {
          _and = false;
        } else {
          int _response = r.getResponse();
          boolean _equals = (_response == 0);
          _and = _equals;
        }
        if (_and) {
          List<ClaimDto> _bills_2 = slip.getBills();
          for (final ClaimDto bill_1 : _bills_2) {
            bill_1.setReference(Integer.valueOf(slip.getReceipt()).toString());
          }
        } else {
          slip.setReceipt(0);
        }
      }
      Slip.movePays(clip, slip);
      CustomerDepositDto _deposit = slip.getDeposit();
      clip.setDeposit(_deposit);
      // The deposit moves to clip and is removed from the slip.
      slip.setDeposit(null);
      slip.setPayed(true);
      Double _amount = paym.getAmount();
      Double _claims = slip.getClaims();
      // clip's claims is the payment minus the slip's claims, e.g. payment 25.0 and claims 100.0
      // give -75.0.
      double _minus = DoubleExtensions.operator_minus(_amount, _claims);
      clip.setClaims(Double.valueOf(_minus));
      clip.setSales(Double.valueOf(0.0));
      CashJournalDto _logEntrySlipClose = Register.logEntrySlipClose(sm, slip);
      boolean _insert_1 = jrnlsrv.insert(_logEntrySlipClose, ui_1, LockModeType.OPTIMISTIC);
      boolean _not_4 = (!_insert_1);
      if (_not_4) {
        slipsrv_1.transactionRollback(ui_1);
        return Boolean.valueOf(false);
      }
      paym.setDrawer(Register.getDrawer(sm));
      slip.setDrawer(paym.getDrawer());
      boolean _update = slipsrv_1.update(slip, ui_1, LockModeType.OPTIMISTIC);
      boolean _not_5 = (!_update);
      if (_not_5) {
        slipsrv_1.transactionRollback(ui_1);
        return Boolean.valueOf(false);
      }
      // After this loop, claim is the last bill rather than the first one whose reduction was
      // paid. With a single bill they are the same.
      List<ClaimDto> _bills_3 = slip.getBills();
      for (final ClaimDto bill_2 : _bills_3) {
        claim = bill_2;
      }
      String _id_4 = claim.getId();
      final LCompare.Equal eqid = new LCompare.Equal("id", _id_4);
      final Query qid = new Query(eqid);
      // The claim is read fresh from the store, and exactly one match is required before its
      // reduction is cleared.
      Collection<ClaimDto> _find = claimsrv.find(qid, ui_1, LockModeType.NONE);
      final Collection<ClaimDto> clms = _find;
      int _size_1 = clms.size();
      boolean _notEquals = (_size_1 != 1);
      if (_notEquals) {
        slipsrv_1.transactionRollback(ui_1);
        return Boolean.valueOf(false);
      }
      ClaimDto[] _unwrapArray = ((ClaimDto[])Conversions.unwrapArray(clms, ClaimDto.class));
      ClaimDto _get_5 = _unwrapArray[0];
      claim = _get_5;
      // The reduction has become the payment above, so it is set to 0 on the stored claim.
      claim.setReduction(Double.valueOf(0.0));
      boolean _update_1 = claimsrv.update(claim, ui_1, LockModeType.OPTIMISTIC);
      boolean _not_6 = (!_update_1);
      if (_not_6) {
        slipsrv_1.transactionRollback(ui_1);
        return Boolean.valueOf(false);
      }
      // salestax stays null when the product has no tax code or the store has no country.
      SalesTaxDto salestax = null;
      SalesTaxCodeDto _taxcode = posprod.getTaxcode();
      boolean _tripleNotEquals = (_taxcode != null);
      if (_tripleNotEquals) {
        final CountryDto country = Price.getStoresCountry(sm, clip.getRegister().getStore());
        if ((country != null)) {
          SalesTaxCodeDto _taxcode_1 = posprod.getTaxcode();
          SalesTaxDto _salesTax = Price.getSalesTax(sm, country, _taxcode_1, clip.getTaxDate());
          salestax = _salesTax;
        }
      }
      CashPositionDto _newPosition = Slip.newPosition(sm, null, posprod, 
        salestax);
      final CashPositionDto pos = _newPosition;
      pos.setSystem(sysprod.getClaim());
      pos.setNoRebate(true);
      pos.setQuantity(Double.valueOf(0.0));
      pos.setTax(Double.valueOf(0.0));
      pos.setRebatecode(null);
      CashRegisterDto _register = slip.getRegister();
      String _num = _register.getNum();
      String _plus_3 = (_num + "-");
      long _serial_3 = slip.getSerial();
      String _plus_4 = (_plus_3 + Long.valueOf(_serial_3));
      // The reference is the register number, a dash and the slip serial, e.g. register "7" and
      // serial 1042 give "7-1042".
      pos.setReference(_plus_4);
      pos.setNum(1);
      ClaimSelectionDto sel = new ClaimSelectionDto();
      sel.setClaim(claim);
      Double _amount_1 = claim.getAmount();
      sel.setAmount(_amount_1);
      pos.addToSources(sel);
      Double _amount_2 = paym.getAmount();
      pos.setAmount(_amount_2);
      // cmt is stored as its decimal text, e.g. 2.0 becomes "2.0".
      pos.setVoucher(Double.valueOf(cmt).toString());
      pos.setPrice(pos.getAmount());
      Double _amount_4 = pos.getAmount();
      // Positive amounts get kind 4; zero or negative amounts get kind 1.
      boolean _greaterThan_2 = (_amount_4 > 0);
      if (_greaterThan_2) {
        pos.setKind(4);
      } else {
        pos.setKind(1);
      }
      clip.addToPositions(pos);
      if ((salestax != null)) {
        Slip.addToTax(clip, pos, sm);
      }
      double _round = PosBase.round(paym.getAmount(), 2);
      clip.setTotal(Double.valueOf(_round));
      Slip.resetSums(sm, clip);
      Double _tax = pos.getTax();
      Slip.makeSums(1, 
        ((salestax == null) ? 0.0 : salestax.getRate()), paym.getAmount(), Double.valueOf(0.0), _tax, 
        clip.getTotal(), Double.valueOf(0.0), clip);
      Slip.makeTotal(2, clip);
      clip.setTaxRate_2(Double.valueOf(0.0));
      clip.setTaxRate_3(Double.valueOf(0.0));
      CashJournalDto _logEntrySlip = Register.logEntrySlip(sm, clip);
      boolean _insert_2 = jrnlsrv.insert(_logEntrySlip, ui_1, LockModeType.OPTIMISTIC);
      boolean _not_7 = (!_insert_2);
      if (_not_7) {
        slipsrv_1.transactionRollback(ui_1);
        return Boolean.valueOf(false);
      }
      PosBase.securityDeviceStartSlip(sm, clip);
      CashJournalDto _logEntryPosition = Register.logEntryPosition(sm, clip, pos);
      boolean _insert_3 = jrnlsrv.insert(_logEntryPosition, ui_1, LockModeType.OPTIMISTIC);
      boolean _not_8 = (!_insert_3);
      if (_not_8) {
        slipsrv_1.transactionRollback(ui_1);
        return Boolean.valueOf(false);
      }
      clip.setPayed(true);
      // clip takes the serial after the slip's; the loop below moves it further up while another
      // slip of this register holds it.
      long _serial_4 = slip.getSerial();
      long _plus_5 = (1 + _serial_4);
      clip.setSerial(_plus_5);
      clip.setDrawer(slip.getDrawer());
      boolean _greaterThan_3 = (receipt.intValue() > 0);
      if (_greaterThan_3) {
        WSResponseDto r_1 = Slip.wsPostPosi(sm, clip, receipt, null);
        boolean _and_1 = false;
        if (!(r_1 != null)) {
          _and_1 = false;
        } else {
          int _response_1 = r_1.getResponse();
          boolean _equals_1 = (_response_1 == 1);
          _and_1 = _equals_1;
        }
        // retry with the version reported by the host
        if (_and_1) {
          String _vers = r_1.getVers();
          r_1 = Slip.wsPostPosi(sm, clip, receipt, _vers);
        }
        if (((r_1 != null) && (r_1.getResponse() == 0))) {
          r_1 = Slip.wsInsertCashPayments(sm, slip, receipt);
        }
        Integer _converted_receipt = null;
        // clip keeps the transfer receipt only when both the position post and the cash payment
        // insert answered 0; otherwise its receipt becomes 0.
        if (((r_1 != null) && (r_1.getResponse() == 0))) {
          _converted_receipt = receipt;
        } else {
          _converted_receipt = Integer.valueOf(0);
        }
        clip.setReceipt(_converted_receipt);
      }
      while ((sm.findOne(CashSlipDto.class, 
        new Query(
          new LAnd(eqhost_1, 
              new LCompare.Equal("serial", Long.valueOf(clip.getSerial())), 
              new LNot(new LCompare.Equal("id", clip.getId()))))) != null)) {
        long _serial_5 = clip.getSerial();
        long _plus_6 = (_serial_5 + 1);
        clip.setSerial(_plus_6);
      }
      CashJournalDto _logEntrySlipClose_1 = Register.logEntrySlipClose(sm, clip);
      boolean _not_9 = (((!jrnlsrv.insert(_logEntrySlipClose_1, ui_1, LockModeType.OPTIMISTIC)) || (!slipsrv_1.update(clip, ui_1, LockModeType.OPTIMISTIC))));
      if (_not_9) {
        slipsrv_1.transactionRollback(ui_1);
        return Boolean.valueOf(false);
      }
      String _id_5 = slip.getId();
      final LCompare.Equal eqid_1 = new LCompare.Equal("slip.id", _id_5);
      final Query qid_1 = new Query(eqid_1);
      // The payments are read with a pessimistic read lock inside the open transaction.
      Collection<CashPaymentDto> _find_1 = paymsrv.find(qid_1, ui_1, LockModeType.PESSIMISTIC_READ);
      Collection<CashPaymentDto> pays = _find_1;
      // move the immediate payments of the slip to the split slip
      for (final CashPaymentDto pay : pays) {
        {
          boolean _forward_1 = pay.getMethodOfPayment().getForward();
          boolean _not_10 = (!_forward_1);
          // Forwarded and bill payments stay with the original slip; only the remaining ones move.
          if (_not_10) {
            Boolean _bill = pay.getMethodOfPayment().getBill();
            boolean _not_11 = (!(_bill).booleanValue());
            if (_not_11) {
              // Only the id is set on this new dto; it serves as the reference that moves the
              // payment to clip.
              CashSlipDto _cashSlipDto = new CashSlipDto();
              CashSlipDto clp = _cashSlipDto;
              String _id_6 = clip.getId();
              clp.setId(_id_6);
              pay.setSlip(clp);
              boolean _update_2 = paymsrv.update(pay, ui_1, LockModeType.OPTIMISTIC);
              boolean _not_12 = (!_update_2);
              if (_not_12) {
                slipsrv_1.transactionRollback(ui_1);
                return Boolean.valueOf(false);
              }
            }
          }
        }
      }
      Boolean _securityDeviceIdRequired = PosBase.securityDeviceIdRequired(clip.getRegister());
      if ((_securityDeviceIdRequired).booleanValue()) {
        PosBase.makeSecurityDeviceLogBillAndPay(sm, slip, clip);
        boolean _update_3 = slipsrv_1.update(slip, ui_1, LockModeType.OPTIMISTIC);
        boolean _not_13 = (!_update_3);
        if (_not_13) {
          slipsrv_1.transactionRollback(ui_1);
          return Boolean.valueOf(false);
        }
        boolean _update_4 = slipsrv_1.update(clip, ui_1, LockModeType.OPTIMISTIC);
        boolean _not_14 = (!_update_4);
        if (_not_14) {
          slipsrv_1.transactionRollback(ui_1);
          return Boolean.valueOf(false);
        }
      }
      boolean _not_15 = (!slipsrv_1.transactionCommit(ui_1));
      if (_not_15) {
        slipsrv_1.transactionRollback(ui_1);
        return Boolean.valueOf(false);
      }
    } catch (final Throwable _t_5) {
      if (_t_5 instanceof Exception) {
        final Exception ex_5 = (Exception)_t_5;
        try {
          slipsrv_1.transactionRollback(ui_1);
        } catch (final Throwable _t_6) {
          if (_t_6 instanceof Exception) {
            final Exception ex_6 = (Exception)_t_6;
          } else {
            throw Exceptions.sneakyThrow(_t_6);
          }
        }
      } else {
        throw Exceptions.sneakyThrow(_t_5);
      }
    }
    PosBase.syncSerial(sm, clip);
    Boolean _securityDeviceCodeRequired_1 = PosBase.securityDeviceCodeRequired(slip.getRegister());
    if ((_securityDeviceCodeRequired_1).booleanValue()) {
      Boolean _obtainSecurityDeviceCode = PosBase.obtainSecurityDeviceCode(sm, slip);
      boolean _not_16 = (!(_obtainSecurityDeviceCode).booleanValue());
      if (_not_16) {
        return Boolean.valueOf(false);
      }
    }
    // clip is reloaded from the store; if it is not found, the close fails.
    IDto _findOne_7 = sm.findOne(CashSlipDto.class, "id", clip.getId());
    CashSlipDto _converted__findOne_7 = (CashSlipDto) _findOne_7;
    clip = _converted__findOne_7;
    if ((clip == null)) {
      return Boolean.valueOf(false);
    }
    sm.putStorage("print", "clip", clip);
    boolean _greaterThan_4 = (clip.getReceipt() > 0);
    if (_greaterThan_4) {
      // On a later, separate transaction, clip is marked exported when the head insert answered;
      // otherwise its receipt is cleared. Errors there are rolled back and ignored.
      WSResponseDto r_2 = Slip.wsInsertHead(sm, clip, Integer.valueOf(clip.getReceipt()));
      try {
        slipsrv_1.transactionBegin(ui_1);
        String _id_7 = clip.getId();
        final LCompare.Equal eqid_2 = new LCompare.Equal("id", _id_7);
        final Query qid_2 = new Query(eqid_2);
        Collection<CashSlipDto> _find_2 = slipsrv_1.find(qid_2, ui_1, LockModeType.PESSIMISTIC_READ);
        final Collection<CashSlipDto> clips = _find_2;
        int _size_2 = clips.size();
        boolean _equals_2 = (_size_2 == 1);
        if (_equals_2) {
          CashSlipDto[] _unwrapArray_1 = ((CashSlipDto[])Conversions.unwrapArray(clips, CashSlipDto.class));
          CashSlipDto _get_6 = _unwrapArray_1[0];
          clip = _get_6;
          if ((r_2 != null)) {
            clip.setExported(true);
          } else {
            clip.setReceipt(0);
          }
          slipsrv_1.update(clip, ui_1, LockModeType.OPTIMISTIC);
        }
        boolean _not_17 = (!slipsrv_1.transactionCommit(ui_1));
        if (_not_17) {
          slipsrv_1.transactionRollback(ui_1);
        }
      } catch (final Throwable _t_7) {
        if (_t_7 instanceof Exception) {
          final Exception ex_7 = (Exception)_t_7;
          try {
            slipsrv_1.transactionRollback(ui_1);
          } catch (final Throwable _t_8) {
            if (_t_8 instanceof Exception) {
              final Exception ex_8 = (Exception)_t_8;
            } else {
              throw Exceptions.sneakyThrow(_t_8);
            }
          }
        } else {
          throw Exceptions.sneakyThrow(_t_7);
        }
      }
    }
    // The state machine's slip is refreshed by id, and the close fails if it cannot be found.
    Boolean _find_3 = sm.<CashSlipDto>find(slipdtoname, "id", slip.getId());
    boolean _not_18 = (!(_find_3).booleanValue());
    if (_not_18) {
      return Boolean.valueOf(false);
    }
    return Boolean.valueOf(true);
  }
  
  /**
   * If no cashier is accepted, the slip keeps its current cashier name.
   */
  public static final boolean switchCashierToAccepted(final IStateMachine sm, final Object[] params) {
    Object value = params[0];
    final CashSlipDto slip = (CashSlipDto) value;
    final CashierDto cashier = Drawer.cashierAccepted(sm);
    if ((cashier != null)) {
      slip.setCashier(cashier.getName());
    }
    return true;
  }
  
  /**
   * Clears the printed flag so the slip can be printed again. If the update fails, the changed
   * slip is put back into the state machine.
   */
  public static final boolean prepForOriginalPrint(final IStateMachine sm) {
    Object _get = sm.get("cashslipchk");
    final CashSlipDto slip = ((CashSlipDto) _get);
    final boolean printed = slip.getPrinted();
    if (printed) {
      slip.setPrinted(false);
      try {
        sm.update("cashslipchk");
      } catch (final Throwable _t) {
        if (_t instanceof Exception) {
          sm.set("cashslipchk", slip);
        } else {
          throw Exceptions.sneakyThrow(_t);
        }
      }
    }
    return true;
  }
  
  public static final boolean markAsPrinted(final IStateMachine sm) {
    Object _get = sm.get("cashslipchk");
    CashSlipDto slip = ((CashSlipDto) _get);
    final boolean printed = slip.getPrinted();
    if (printed) {
      return true;
    }
    // Reloads the slip by id so the update writes the current record. If it cannot be found, false
    // is returned and nothing is marked.
    final Boolean found = sm.find("cashslipchk", "id", slip.getId());
    final boolean _not = (!(found).booleanValue());
    if (_not) {
      return false;
    }
    Object _get_1 = sm.get("cashslipchk");
    slip = ((CashSlipDto) _get_1);
    slip.setPrinted(true);
    try {
      sm.update("cashslipchk");
    } catch (final Throwable _t) {
      if (_t instanceof Exception) {
        sm.set("cashslipchk", slip);
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
    return true;
  }
  
  /**
   * Only kind 0 is converted. A positive quantity gives kind 4, zero or negative gives kind 1.
   * Quantity and rebate are reset to zero either way.
   */
  public static final boolean convertPosition(final CashPositionDto pos) {
    final int kind = pos.getKind();
    boolean _tripleEquals = (kind == 0);
    if (_tripleEquals) {
      final Double quantity = pos.getQuantity();
      boolean _greaterThan = ((quantity).doubleValue() > 0);
      if (_greaterThan) {
        pos.setKind(4);
      } else {
        pos.setKind(1);
      }
      Double _valueOf = Double.valueOf(0.0);
      pos.setQuantity(_valueOf);
      Double _valueOf_1 = Double.valueOf(0.0);
      pos.setRebate(_valueOf_1);
    }
    return true;
  }
  
  /**
   * Order matters: tax is removed using the position's values before inversion and added back
   * using the inverted values.
   */
  public static final boolean invertSlipPosition(final CashSlipDto slip, final CashPositionDto pos, final IStateMachine sm) {
    Slip.removeFromTax(slip, pos, sm);
    Slip.invertPosition(pos);
    Slip.addToTax(slip, pos, sm);
    return true;
  }
  
  public static final boolean addTerminalClose(final IStateMachine sm) {
    try {
      Object _get = sm.get("PaymentTerminalTransaction");
      final IZVTTransactionData data = ((IZVTTransactionData) _get);
      if ((data == null)) {
        return true;
      }
      Object _storage = sm.getStorage("payterm", "endofday");
      CashPaymentTermDataDto termdata = ((CashPaymentTermDataDto) _storage);
      final IDTOService<CashPaymentTermDataDto> trmsrv = DtoServiceAccess.<CashPaymentTermDataDto>getService(CashPaymentTermDataDto.class);
      String content = null;
      List<PaymentTerminalReceiptLine> _receiptLines = data.getReceiptLines();
      boolean _tripleEquals = (_receiptLines == null);
      // Without receipt lines only the header fields of an existing record are refreshed. Nothing
      // is inserted.
      if (_tripleEquals) {
        if ((termdata != null)) {
          try {
            termdata.setTransactionTime(data.getTransactionTime());
            termdata.setTransactionDate(data.getTransactionDate());
            termdata.setTraceNumber(data.getTraceNumber());
            // Pads to at least four digits, so 7 becomes "0007". Larger numbers keep all their
            // digits.
            String _format = String.format("%04d", Integer.valueOf(data.getStartReceiptNumber()));
            termdata.setReceipt(_format);
            String _format_1 = String.format("%04d", Integer.valueOf(data.getEndReceiptNumber()));
            termdata.setPan_efid(_format_1);
            int _startReceiptNumber = data.getStartReceiptNumber();
            // Packs both receipt numbers into one int, for example start 12 and end 34 give
            // 120034. It only fits in an int while the start number is at most 214748.
            int _multiply = (10000 * _startReceiptNumber);
            int _endReceiptNumber = data.getEndReceiptNumber();
            int _plus = (_multiply + _endReceiptNumber);
            termdata.setCardSequence(_plus);
            Double _amount = data.getAmount();
            termdata.setAmount((_amount).doubleValue());
          } catch (final Throwable _t) {
            if (_t instanceof Exception) {
            } else {
              throw Exceptions.sneakyThrow(_t);
            }
          }
          // The dump is blanked before the update and restored afterwards, so the row is written
          // with an empty dump while the in-memory object keeps the text for printTerminalClose.
          content = termdata.getReceiptLineDump();
          termdata.setReceiptLineDump("");
          try {
            trmsrv.update(termdata);
          } catch (final Throwable _t_1) {
            if (_t_1 instanceof Exception) {
              PosBase.logException("addTerminalClose: update termdata failed", ((Exception)_t_1));
            } else {
              throw Exceptions.sneakyThrow(_t_1);
            }
          }
          termdata.setReceiptLineDump(content);
        }
        return true;
      }
      final Object storedOffs = sm.getStorage("payterm", "eofdoffs");
      final Integer offs = ((Integer) storedOffs);
      final Object storedLines = sm.getStorage("payterm", "eofdlins");
      // Lines already handled from this transaction: the fixed offset plus the lines stored by
      // earlier calls. Every line with a position at or below it is skipped.
      int exist = ((offs).intValue() + ((Integer) storedLines).intValue());
      final UI ui = ((UI) sm.getEclipseContext().get(UI.class));
      if ((termdata == null)) {
        termdata = Slip.newPaymentTermData(sm, data);
        termdata.setCardName("Kassenschnitt");
        termdata.setTurnoverNumber(data.getTurnoverNumber());
        termdata.setTransactionTime(data.getTransactionTime());
        termdata.setTransactionDate(data.getTransactionDate());
        String _traceNumber = data.getTraceNumber();
        termdata.setTraceNumber(_traceNumber);
        int _startReceiptNumber_1 = data.getStartReceiptNumber();
        int _multiply_1 = (10000 * _startReceiptNumber_1);
        int _endReceiptNumber_1 = data.getEndReceiptNumber();
        int _plus_1 = (_multiply_1 + _endReceiptNumber_1);
        termdata.setCardSequence(_plus_1);
        String _format_2 = String.format("%04d", Integer.valueOf(data.getStartReceiptNumber()));
        termdata.setReceipt(_format_2);
        String _format_3 = String.format("%04d", Integer.valueOf(data.getEndReceiptNumber()));
        termdata.setPan_efid(_format_3);
        Double _valueOf = Double.valueOf(0.0);
        termdata.setAmount((_valueOf).doubleValue());
        trmsrv.transactionBegin(ui);
        // Commit is attempted only when the insert succeeded. The record is then reloaded by id so
        // later updates work on the stored state.
        if ((trmsrv.insert(termdata, ui, LockModeType.OPTIMISTIC) && trmsrv.transactionCommit(ui))) {
          IDto _findOne = sm.findOne(CashPaymentTermDataDto.class, "id", 
            termdata.getId());
          termdata = ((CashPaymentTermDataDto) _findOne);
        } else {
          try {
            trmsrv.transactionRollback(ui);
          } catch (final Throwable _t_2) {
            if (_t_2 instanceof Exception) {
            } else {
              throw Exceptions.sneakyThrow(_t_2);
            }
          }
          try {
            int _startReceiptNumber_2 = data.getStartReceiptNumber();
            int _endReceiptNumber_2 = data.getEndReceiptNumber();
            Slip.log.error("no end of day termdata for receipts {} to {}", 
              Integer.valueOf(_startReceiptNumber_2), Integer.valueOf(_endReceiptNumber_2));
          } catch (final Throwable _t_3) {
            if (_t_3 instanceof Exception) {
              PosBase.logException("log no end of day termdata", ((Exception)_t_3));
            } else {
              throw Exceptions.sneakyThrow(_t_3);
            }
          }
        }
        sm.putStorage("payterm", "endofday", termdata);
        sm.set("terminalReceipt", "");
        // A fresh record has no stored lines yet, so counting restarts right after the offset.
        exist = (offs).intValue();
      } else {
        if (((termdata.getTerminalId() == null) && (!data.getTerminalId().isEmpty()))) {
          termdata.setTerminalId(data.getTerminalId());
        }
      }
      String terminalId = termdata.getTerminalId();
      content = termdata.getReceiptLineDump();
      if ((content == null)) {
        content = "";
      }
      int nof = 0;
      boolean wrt = true;
      final IDTOService<CashPaymentReceiptLineDto> rlinsrv = DtoServiceAccess.<CashPaymentReceiptLineDto>getService(CashPaymentReceiptLineDto.class);
      try {
        Object _get_1 = sm.get("terminalReceipt");
        String rcp = ((String) _get_1);
        rlinsrv.transactionBegin(ui);
        List<PaymentTerminalReceiptLine> _receiptLines_1 = data.getReceiptLines();
        for (final PaymentTerminalReceiptLine rl : _receiptLines_1) {
          {
            // nof counts every line, including skipped and blank ones, so stored line numbers
            // match positions in the terminal's list.
            nof++;
            if ((nof > exist)) {
              String _text = rl.getText();
              boolean _tripleEquals_2 = (_text == null);
              if (_tripleEquals_2) {
                content = (content + "\n");
                rcp = (rcp + "\n");
              } else {
                content = (content + ("        " + rl.getText()) + "\n");
                rcp = (rcp + rl.getText() + "\n");
                boolean _startsWith = rl.getText().startsWith("Terminal-ID");
                if (_startsWith) {
                  // The ID is the last word of the line, for example "Terminal-ID 12345678" gives
                  // "12345678". A line without a space is ignored, and an ID already known is
                  // never replaced.
                  int ln = rl.getText().lastIndexOf(" ");
                  if (((ln > 0) && ((terminalId == null) || terminalId.isEmpty()))) {
                    terminalId = rl.getText().substring((ln + 1), rl.getText().length());
                  }
                }
                // Empty lines go into the dump but are not stored. After one failed insert, no
                // further lines are inserted, but the dump is still built.
                if (((wrt) && (!rl.getText().isEmpty()))) {
                  CashPaymentReceiptLineDto rlin = new CashPaymentReceiptLineDto();
                  rlin.setLineNumber(nof);
                  rlin.setLine(rl.getText());
                  rlin.setReceipt(termdata);
                  boolean _insert_1 = rlinsrv.insert(rlin, ui, LockModeType.OPTIMISTIC);
                  if ((!_insert_1)) {
                    wrt = false;
                  }
                }
              }
            }
          }
        }
        // The commit happens only if every insert succeeded. Any failure rolls back all lines
        // inserted in this call.
        if (wrt) {
          wrt = rlinsrv.transactionCommit(ui);
        }
        if ((!wrt)) {
          try {
            rlinsrv.transactionRollback(ui);
          } catch (final Throwable _t_4) {
            if (_t_4 instanceof Exception) {
            } else {
              throw Exceptions.sneakyThrow(_t_4);
            }
          }
          try {
            Slip.log.error("rollback for end of day lines {} to {} for receipts {} to {}", 
              Integer.valueOf(exist), Integer.valueOf(nof), Integer.valueOf(data.getStartReceiptNumber()), 
              Integer.valueOf(data.getEndReceiptNumber()));
          } catch (final Throwable _t_5) {
            if (_t_5 instanceof Exception) {
              PosBase.logException("log rollback for end of day lines", ((Exception)_t_5));
            } else {
              throw Exceptions.sneakyThrow(_t_5);
            }
          }
        }
        // After writing the found terminal ID the record is reloaded. The dump is set only after
        // that, so the reload cannot overwrite it.
        if (((termdata.getTerminalId() == null) || termdata.getTerminalId().isEmpty())) {
          termdata.setTerminalId(terminalId);
          try {
            trmsrv.update(termdata);
          } catch (final Throwable _t_6) {
            if (_t_6 instanceof Exception) {
              PosBase.logException(("addTerminalClose: update termdata failed, missing terminal id " + terminalId), ((Exception)_t_6));
            } else {
              throw Exceptions.sneakyThrow(_t_6);
            }
          }
          IDto _findOne_1 = sm.findOne(CashPaymentTermDataDto.class, "id", 
            termdata.getId());
          termdata = ((CashPaymentTermDataDto) _findOne_1);
          sm.putStorage("payterm", "endofday", termdata);
        }
        termdata.setReceiptLineDump(content);
        sm.set("terminalReceipt", rcp);
        // Stores the number of lines seen past the offset. The next call adds the offset back to
        // skip them.
        sm.putStorage("payterm", "eofdlins", (nof - (offs).intValue()));
        return true;
      } catch (final Throwable _t_7) {
        if (_t_7 instanceof Exception) {
          PosBase.logException("addTerminalClose", ((Exception)_t_7));
          try {
            rlinsrv.transactionRollback(ui);
          } catch (final Throwable _t_8) {
            if (_t_8 instanceof Exception) {
            } else {
              throw Exceptions.sneakyThrow(_t_8);
            }
          }
          // A warning is raised only when the failure came before every receipt line was counted.
          if (((data.getReceiptLines() != null) && (nof < data.getReceiptLines().size()))) {
            PosBase.refusal(sm, "Beware: check for missing lines");
          }
        } else {
          throw Exceptions.sneakyThrow(_t_7);
        }
      }
      return true;
    } catch (final Throwable _e) {
      throw Exceptions.sneakyThrow(_e);
    }
  }
  
  public static final boolean printTerminalClose(final IStateMachine sm) {
    final Object storedOffs = sm.getStorage("payterm", "eofdoffs");
    final Integer offs = ((Integer) storedOffs);
    final Object storedLines = sm.getStorage("payterm", "eofdlins");
    final Integer exist = ((Integer) storedLines);
    String content = "";
    Object _get = sm.get("PaymentTerminalTransaction");
    final IZVTTransactionData data = ((IZVTTransactionData) _get);
    Object _storage = sm.getStorage("payterm", "endofday");
    final CashPaymentTermDataDto termdata = ((CashPaymentTermDataDto) _storage);
    if ((termdata != null)) {
      termdata.setTransactionTime(data.getTransactionTime());
      termdata.setTransactionDate(data.getTransactionDate());
      Double _amount = data.getAmount();
      termdata.setAmount((_amount).doubleValue());
      String _traceNumber = data.getTraceNumber();
      termdata.setTraceNumber(_traceNumber);
      int _startReceiptNumber = data.getStartReceiptNumber();
      int _multiply = (10000 * _startReceiptNumber);
      int _endReceiptNumber = data.getEndReceiptNumber();
      int _plus = (_multiply + _endReceiptNumber);
      termdata.setCardSequence(_plus);
      String _format = String.format("%04d", Integer.valueOf(data.getStartReceiptNumber()));
      termdata.setReceipt(_format);
      String _format_1 = String.format("%04d", Integer.valueOf(data.getEndReceiptNumber()));
      termdata.setPan_efid(_format_1);
      content = termdata.getReceiptLineDump();
      termdata.setReceiptLineDump("");
      sm.set("paytermdat", termdata);
      try {
        sm.update("paytermdat");
      } catch (final Throwable _t) {
        if (_t instanceof Exception) {
          sm.set("paytermdat", termdata);
        } else {
          throw Exceptions.sneakyThrow(_t);
        }
      }
    }
    try {
      // When no dump was collected but lines were recorded as received, the text is rebuilt from
      // the transaction's receipt lines past the offset.
      if (((((termdata == null) || content.isEmpty()) && ((exist).intValue() > 0)) && (data != null))) {
        int nof = 0;
        List<PaymentTerminalReceiptLine> _receiptLines = data.getReceiptLines();
        for (final PaymentTerminalReceiptLine rl : _receiptLines) {
          {
            nof++;
            if ((nof > (offs).intValue())) {
              String _text = rl.getText();
              boolean _tripleNotEquals = (_text != null);
              if (_tripleNotEquals) {
                String _text_1 = rl.getText();
                String _plus = ("        " + _text_1);
                content = (content + _plus);
              }
              content = (content + "\n");
            }
          }
        }
      }
    } catch (final Throwable _t_1) {
      if (_t_1 instanceof Exception) {
      } else {
        throw Exceptions.sneakyThrow(_t_1);
      }
    }
    boolean _isEmpty = content.isEmpty();
    boolean _not = (!_isEmpty);
    if (_not) {
      Integer _copyEndOfDay = Register.copyEndOfDay(sm);
      // One print plus the configured number of extra copies.
      int copies = ((_copyEndOfDay).intValue() + 1);
      while ((copies > 0)) {
        {
          copies--;
          // every copy prints the whole content in chunks of at most 2000 characters
          String rest = content;
          int ln = rest.length();
          // For example 4500 characters print as 2000 and 2000 with printNormal, then the last 500
          // with printCut.
          while ((ln > 2000)) {
            {
              final String prt = rest.substring(0, 2000);
              sm.set("printNormal", "POSPrinter", prt);
              Slip.log.error(prt);
              String _substring = rest.substring(2000, ln);
              rest = _substring;
              ln = (ln - 2000);
            }
          }
          sm.set("printCut", "POSPrinter", rest);
          Slip.log.error(rest);
        }
      }
    } else {
      Slip.log.error("no end of day data received");
      // With nothing to print, the receipt state is set to "finished", which makes
      // closeTerminalEndOfDay return false.
      sm.set("terminalReceipt", "finished");
    }
    // The end-of-day record is always cleared, whether or not anything was printed.
    sm.putStorage("payterm", "endofday", null);
    return true;
  }
  
  public static final boolean getPaymentTerminalTransaction(final IStateMachine sm) {
    Object _get = sm.get("PaymentTerminalTransaction");
    final IZVTTransactionData data = ((IZVTTransactionData) _get);
    String result = null;
    if ((data == null)) {
      result = "";
    } else {
      result = data.getTraceNumber();
    }
    // Stores an empty trace when there is no terminal transaction.
    sm.putStorage("terminal", "trace", result);
    return true;
  }
  
  public static final boolean setPositionSelected(final IStateMachine stateMachine, final Object[] params) {
    Object value = params[0];
    final CashSlipDto slip = (CashSlipDto) value;
    Object _get = stateMachine.get("cashposition");
    final CashPositionDto position = ((CashPositionDto) _get);
    final CashPositionDto pos = Slip.getPositionFromList(slip, position);
    stateMachine.set("cashposition", pos);
    return true;
  }
  
  /**
   * Returns false when no end-of-day record is stored, and true only when at least one close line
   * is counted.
   */
  public static final boolean expectedCloseLinesReceived(final IStateMachine sm) {
    Object _storage = sm.getStorage("payterm", "endofday");
    final CashPaymentTermDataDto termdata = ((CashPaymentTermDataDto) _storage);
    if ((termdata == null)) {
      return false;
    }
    final Integer closeLines = Slip.nofCloseLines(sm);
    if (((closeLines).intValue() > 0)) {
      return true;
    } else {
      return false;
    }
  }
  
  /**
   * Returns false while the terminal receipt holds text, including "finished". It returns true
   * only when it is null or empty.
   */
  public static final boolean closeTerminalEndOfDay(final IStateMachine sm) {
    Object _get = sm.get("terminalReceipt");
    final String shown = ((String) _get);
    if (((shown != null) && (!shown.isEmpty()))) {
      return false;
    }
    return true;
  }
}
