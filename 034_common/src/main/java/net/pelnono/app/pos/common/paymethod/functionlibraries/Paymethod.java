/*
 * Static helpers that choose and arrange point-of-sale payment methods through an IStateMachine's
 * storage, which is addressed by group and key strings. loadPaymentMethods queries the payment
 * methods and binds each to a button named "method" plus a running number. It disables unusable
 * buttons and writes shared entries such as methods/mash, methods/cash, methods/atonce,
 * methods/bill, methods/voucher, methods/index and onMethod<N>/dto. The getters and
 * setVoucherMethod only read or build on those entries, so they depend on loadPaymentMethods (or
 * obtainMethodCash, for methods/mash) having run first. The cash method is identified by num "6"
 * and the voucher method by num "9".
 */
package net.pelnono.app.pos.common.paymethod.functionlibraries;

import com.google.common.base.Objects;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import net.pelnono.app.pos.common.dtos.CashPaymentMethodDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashTerminalDto;
import net.pelnono.app.pos.common.dtos.CurrencyDto;
import net.pelnono.app.pos.common.register.functionlibraries.Register;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.eclipse.osbp.runtime.common.filter.SortBy;
import org.eclipse.osbp.runtime.common.filter.SortOrder;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Paymethod implements IFunctionLibraryGroup {
  private static Logger log = LoggerFactory.getLogger("functiongroup.".concat(Paymethod.class.getName()));
  
  /**
   * The cash number is also hard-coded as "6" in isMethodCash, so both places must change
   * together.
   */
  public static final String numOfCash() {
    return "6";
  }
  
  /**
   * Filter for records that reference a payment method through methodOfPayment; isCashMethod below
   * filters the payment method records themselves by num.
   */
  public static final LCompare.Equal isCashPayment() {
    String _numOfCash = Paymethod.numOfCash();
    return new LCompare.Equal("methodOfPayment.num", _numOfCash);
  }
  
  public static final LCompare.Equal isCashMethod() {
    String _numOfCash = Paymethod.numOfCash();
    return new LCompare.Equal("num", _numOfCash);
  }
  
  /**
   * Reads methods/mash, which holds the cash method once it is found, whether or not it is usable
   * on this host; getCash reads methods/cash, which loadPaymentMethods sets to null when the cash
   * method is unusable here.
   */
  public static final CashPaymentMethodDto getMethodCash(final IStateMachine sm) {
    Object _storage = sm.getStorage("methods", "mash");
    return ((CashPaymentMethodDto) _storage);
  }
  
  public static final CashPaymentMethodDto getCash(final IStateMachine sm) {
    Object _storage = sm.getStorage("methods", "cash");
    return ((CashPaymentMethodDto) _storage);
  }
  
  /**
   * methods/atonce holds the last forward-flagged method met by loadPaymentMethods, even one whose
   * button was disabled.
   */
  public static final CashPaymentMethodDto getAtOnce(final IStateMachine sm) {
    Object _storage = sm.getStorage("methods", "atonce");
    return ((CashPaymentMethodDto) _storage);
  }
  
  /**
   * Returns the cash payment method from the storage.
   * If the storage is empty, the method is looked up and stored if available.
   */
  public static final CashPaymentMethodDto obtainMethodCash(final IStateMachine sm) {
    Object _storage = sm.getStorage("methods", "mash");
    CashPaymentMethodDto meth = ((CashPaymentMethodDto) _storage);
    boolean _equal = Objects.equal(meth, null);
    if (_equal) {
      SortOrder ordby = new SortOrder();
      SortBy _sortBy = new SortBy("ordering", true);
      ordby.add(_sortBy);
      // find looks up the method with num "6". On success, get returns it and it is cached under
      // methods/mash. Otherwise null is returned and nothing is cached, so the next call searches
      // again.
      Boolean found = sm.find("cashpaymentmethod", "num", Paymethod.numOfCash());
      if ((found).booleanValue()) {
        Object _get = sm.get("cashpaymentmethod");
        meth = ((CashPaymentMethodDto) _get);
        sm.putStorage("methods", "mash", meth);
      }
    }
    return meth;
  }
  
  /**
   * method must not be null, since getNum is called on it.
   */
  public static final boolean isMethodCash(final CashPaymentMethodDto method) {
    String _num = method.getNum();
    return Objects.equal(_num, "6");
  }
  
  public static final boolean isMethodVoucher(final CashPaymentMethodDto method) {
    String _num = method.getNum();
    return Objects.equal(_num, "9");
  }
  
  /**
   * A null currency allows every method; otherwise only the cash method passes, so a voucher
   * method (num "9") with a currency gives false. method is dereferenced only when currency is not
   * null.
   */
  public static final boolean allowedForCurrency(final CurrencyDto currency, final CashPaymentMethodDto method) {
    boolean _equal = Objects.equal(currency, null);
    if (_equal) {
      return true;
    }
    boolean _isMethodCash = Paymethod.isMethodCash(method);
    if (_isMethodCash) {
      return true;
    }
    return false;
  }
  
  /**
   * Delegates entirely, so a reload resets the index list, the voucher entries and the button
   * states just as the first load does.
   */
  public static final boolean reloadPaymentMethods(final IStateMachine stateMachine) {
    return Paymethod.loadPaymentMethods(stateMachine);
  }
  
  /**
   * Assigns the payment methods, ordered by their ordering, to the method buttons,
   * disables unusable buttons and stores the usable methods for later use.
   */
  public static final boolean loadPaymentMethods(final IStateMachine stateMachine) {
    // methods/start must hold the number of the first method button; it is unboxed inside the
    // loop, so it must be set before any method is loaded.
    Object _storage = stateMachine.getStorage("methods", "start");
    final Integer inimeth = ((Integer) _storage);
    // Clears per-load state first: the list of usable button numbers, the voucher button name and
    // the voucher DTO.
    final ArrayList<Integer> methidx = CollectionLiterals.<Integer>newArrayList();
    stateMachine.putStorage("methods", "index", methidx);
    stateMachine.putStorage("methods", "voucher", "");
    stateMachine.putStorage("onVoucher", "dto", null);
    final CashRegisterDto host = Register.hostRegister(stateMachine);
    final CashRegisterDrawersDto crd = Register.getDrawer(stateMachine);
    // The signature and terminal maps exist only when the host has that device; the puts into them
    // below run only under host checks that ensure the map was created.
    HashMap<String, CashPaymentMethodDto> sigpads = null;
    boolean _signaturePad = host.getSignaturePad();
    if (_signaturePad) {
      HashMap<String, CashPaymentMethodDto> _hashMap = new HashMap<String, CashPaymentMethodDto>();
      sigpads = _hashMap;
      stateMachine.putStorage("methods", "signature", sigpads);
    }
    HashMap<String, CashPaymentMethodDto> terminals = null;
    CashTerminalDto _terminal = host.getTerminal();
    boolean _notEquals = (!Objects.equal(_terminal, null));
    if (_notEquals) {
      HashMap<String, CashPaymentMethodDto> _hashMap_1 = new HashMap<String, CashPaymentMethodDto>();
      terminals = _hashMap_1;
      stateMachine.putStorage("methods", "terminal", terminals);
    }
    SortOrder ordby = new SortOrder();
    SortBy _sortBy = new SortBy("ordering", true);
    ordby.add(_sortBy);
    // Only methods with ordering above 0 are loaded, in ascending ordering.
    LCompare.Greater _greater = new LCompare.Greater("ordering", 0);
    Query query = new Query(_greater, ordby);
    Collection<? extends IDto> methods = stateMachine.findAll("cashpaymentmethod", query);
    Integer methodId = inimeth;
    for (final IDto method : methods) {
      {
        CashPaymentMethodDto cpm = ((CashPaymentMethodDto) method);
        // Buttons below the method's ordering are disabled and skipped. With start 1 and orderings
        // 1 and 3, method1 gets the first method, method2 is disabled and method3 gets the second.
        // An ordering at or below the current number disables nothing and takes the next button,
        // so orderings 2 and 2 from start 1 disable method1 and fill method2 and method3.
        for (; ((methodId).intValue() < cpm.getOrdering()); methodId = Integer.valueOf(((methodId).intValue() + 1))) {
          stateMachine.enable(("method" + methodId), false);
        }
        String methbut = ("method" + methodId);
        // A null or empty image name falls back to the method name as the caption; otherwise the
        // image is shown with the os-color-13 style.
        boolean _or = false;
        String _imageName = cpm.getImageName();
        boolean _equal = Objects.equal(_imageName, null);
        if (_equal) {
          _or = true;
        } else {
          boolean _equals = "".equals(cpm.getImageName());
          _or = (_equals || _equal);
        }
        if (_or) {
          stateMachine.caption(methbut, cpm.getName());
        } else {
          stateMachine.image(methbut, cpm.getImageName());
          stateMachine.set((methbut + "styles"), "os-color-13");
        }
        // Cash is always remembered as methods/mash. methods/cash gets null when the method needs
        // a drawer the host lacks, or when it counts at closing on a host without a drawer and no
        // drawer is assigned (crd or its drawer is missing).
        boolean _isMethodCash = Paymethod.isMethodCash(cpm);
        if (_isMethodCash) {
          stateMachine.putStorage("methods", "mash", cpm);
          boolean _needsDrawer = cpm.getNeedsDrawer();
          if (_needsDrawer) {
            boolean _drawer = host.getDrawer();
            boolean _not = (!_drawer);
            if (_not) {
              cpm = null;
            }
          } else {
            boolean _and = false;
            boolean _closing_count = cpm.getClosing_count();
            if (!_closing_count) {
              _and = false;
            } else {
              boolean _drawer_1 = host.getDrawer();
              boolean _not_1 = (!_drawer_1);
              _and = (_closing_count && _not_1);
            }
            if (_and) {
              boolean _or_1 = false;
              boolean _equal_1 = Objects.equal(crd, null);
              if (_equal_1) {
                _or_1 = true;
              } else {
                boolean _equal_2 = Objects.equal(crd.getDrawer(), null);
                _or_1 = (_equal_1 || _equal_2);
              }
              if (_or_1) {
                cpm = null;
              }
            }
          }
          stateMachine.putStorage("methods", "cash", cpm);
        } else {
          // Voucher: the methodVoucher button mirrors its caption or image, and its button name
          // and DTO are stored for setVoucherMethod and onVoucher. cpm stays set, so it still goes
          // through the common drawer check below.
          boolean _isMethodVoucher = Paymethod.isMethodVoucher(cpm);
          if (_isMethodVoucher) {
            boolean _or_2 = false;
            String _imageName_1 = cpm.getImageName();
            boolean _equal_3 = Objects.equal(_imageName_1, null);
            if (_equal_3) {
              _or_2 = true;
            } else {
              boolean _equals_1 = "".equals(cpm.getImageName());
              _or_2 = (_equals_1 || _equal_3);
            }
            if (_or_2) {
              stateMachine.caption("methodVoucher", cpm.getName());
            } else {
              stateMachine.image("methodVoucher", cpm.getImageName());
            }
            stateMachine.putStorage("methods", "voucher", ("method" + methodId));
            stateMachine.putStorage("onVoucher", "dto", cpm);
          } else {
            boolean _paymentTerminal = cpm.getPaymentTerminal();
            if (_paymentTerminal) {
              // A terminal method is accepted when the host has a terminal and either the host has
              // a drawer, or the method needs no drawer and, if it counts at closing, a drawer is
              // assigned.
              boolean _notEquals_1 = (!Objects.equal(host.getTerminal(), null));
              boolean _and_1 = false;
              if (!_notEquals_1) {
                _and_1 = false;
              } else {
                boolean _or_3 = false;
                boolean _drawer_2 = host.getDrawer();
                if (_drawer_2) {
                  _or_3 = true;
                } else {
                  boolean _or_4 = false;
                  boolean _or_5 = false;
                  boolean _needsDrawer_1 = cpm.getNeedsDrawer();
                  if (_needsDrawer_1) {
                    _or_5 = false;
                  } else {
                    boolean _and_2 = false;
                    boolean _closing_count_1 = cpm.getClosing_count();
                    if (!_closing_count_1) {
                      _and_2 = true;
                    } else {
                      boolean _equals_2 = Objects.equal(crd, null);
                      boolean _not_2 = (!_equals_2);
                      boolean _and_3 = false;
                      if (!_not_2) {
                        _and_3 = false;
                      } else {
                        boolean _equals_3 = Objects.equal(crd.getDrawer(), null);
                        boolean _not_3 = (!_equals_3);
                        _and_3 = (_not_2 && _not_3);
                      }
                      _and_2 = _and_3;
                    }
                    _or_5 = _and_2;
                  }
                  _or_4 = (_or_3 || _or_5);
                  _or_3 = (_drawer_2 || _or_4);
                }
                _and_1 = (_notEquals_1 && _or_3);
              }
              // cpm is nulled on both paths, so the button is disabled below and no
              // onMethod<N>/dto is written; an accepted method is kept only in the terminal map
              // and the index list.
              if (_and_1) {
                stateMachine.putStorage("connect", "terminal", Boolean.valueOf(true));
                terminals.put(("onMethod" + methodId), cpm);
                methidx.add(methodId);
                cpm = null;
              } else {
                cpm = null;
              }
            } else {
              boolean _signaturePad_1 = cpm.getSignaturePad();
              if (_signaturePad_1) {
                // Signature-pad and plain methods share the same handling. Forward ones become
                // methods/atonce and are dropped on a host with a drawer. Bill ones fill
                // methods/bill only while it is empty; that entry is not cleared per load, so the
                // first bill method from an earlier load stays.
                boolean _forward = cpm.getForward();
                if (_forward) {
                  stateMachine.putStorage("methods", "atonce", cpm);
                  boolean _drawer_3 = host.getDrawer();
                  if (_drawer_3) {
                    cpm = null;
                  }
                } else {
                  boolean _bill = cpm.getBill();
                  if (_bill) {
                    Object _storage_1 = stateMachine.getStorage("methods", "bill");
                    final Object signatureBill = ((Object) _storage_1);
                    boolean _equals_4 = Objects.equal(signatureBill, null);
                    if (_equals_4) {
                      stateMachine.putStorage("methods", "bill", cpm);
                    }
                  }
                }
                // A method enters the signature map only when the host has a pad and the method
                // was not dropped above; as with terminals, cpm is then nulled either way.
                boolean _and_4 = false;
                if (!host.getSignaturePad()) {
                  _and_4 = false;
                } else {
                  boolean _equal_4 = Objects.equal(cpm, null);
                  boolean _not_4 = (!_equal_4);
                  _and_4 = (host.getSignaturePad() && _not_4);
                }
                if (_and_4) {
                  stateMachine.putStorage("connect", "signature", Boolean.valueOf(true));
                  sigpads.put(("onMethod" + methodId), cpm);
                  methidx.add(methodId);
                  cpm = null;
                } else {
                  cpm = null;
                }
              } else {
                boolean _forward_1 = cpm.getForward();
                if (_forward_1) {
                  stateMachine.putStorage("methods", "atonce", cpm);
                  boolean _drawer_4 = host.getDrawer();
                  if (_drawer_4) {
                    cpm = null;
                  }
                } else {
                  boolean _bill_1 = cpm.getBill();
                  if (_bill_1) {
                    Object _storage_2 = stateMachine.getStorage("methods", "bill");
                    final Object plainBill = ((Object) _storage_2);
                    boolean _equals_5 = Objects.equal(plainBill, null);
                    if (_equals_5) {
                      stateMachine.putStorage("methods", "bill", cpm);
                    }
                  }
                }
              }
            }
          }
        }
        // Common drawer check for methods still set. A method is dropped when it needs a drawer
        // the host lacks, or when it counts or shows at closing on a host without a drawer and no
        // drawer is assigned. For cash this also tests closing_show after methods/cash was stored,
        // so methods/cash can be set while its button ends up disabled.
        boolean _notEquals_2 = (!Objects.equal(cpm, null));
        if (_notEquals_2) {
          boolean _needsDrawer_2 = cpm.getNeedsDrawer();
          if (_needsDrawer_2) {
            boolean _drawer_5 = host.getDrawer();
            boolean _not_5 = (!_drawer_5);
            if (_not_5) {
              cpm = null;
            }
          } else {
            boolean _and_5 = false;
            if (!(cpm.getClosing_count() || 
              cpm.getClosing_show())) {
              _and_5 = false;
            } else {
              boolean _drawer_6 = host.getDrawer();
              boolean _not_6 = (!_drawer_6);
              _and_5 = ((cpm.getClosing_count() || 
                cpm.getClosing_show()) && _not_6);
            }
            if (_and_5) {
              boolean _or_6 = false;
              boolean _equal_5 = Objects.equal(crd, null);
              if (_equal_5) {
                _or_6 = true;
              } else {
                boolean _equal_6 = Objects.equal(crd.getDrawer(), null);
                _or_6 = (_equal_5 || _equal_6);
              }
              if (_or_6) {
                cpm = null;
              }
            }
          }
        }
        // Dropped methods disable their button; kept ones are stored under onMethod<N>/dto and
        // their number is added to the index.
        boolean _equal_7 = Objects.equal(cpm, null);
        if (_equal_7) {
          stateMachine.enable(methbut, false);
        } else {
          stateMachine.putStorage(("onMethod" + methodId), "dto", cpm);
          methidx.add(methodId);
        }
        // The button number advances once per loaded method, after any skipped gap.
        Integer _plus = Integer.valueOf(((methodId).intValue() + 1));
        methodId = _plus;
      }
    }
    // onCashRecyclerPayment/dto is filled only when empty, with the cash method or else the DTO
    // stored for the first index entry. That entry may be a terminal or signature-pad method, for
    // which this load wrote no onMethod<N>/dto.
    Object _storage_3 = stateMachine.getStorage("onCashRecyclerPayment", "dto");
    CashPaymentMethodDto cashMethod = ((CashPaymentMethodDto) _storage_3);
    if ((cashMethod == null)) {
      Object _storage_4 = stateMachine.getStorage("methods", "mash");
      cashMethod = ((CashPaymentMethodDto) _storage_4);
      if (((cashMethod == null) && (methidx.size() > 0))) {
        Integer _get_1 = methidx.get(0);
        String _plus_1 = ("onMethod" + _get_1);
        Object _storage_5 = stateMachine.getStorage(_plus_1, "dto");
        cashMethod = ((CashPaymentMethodDto) _storage_5);
      }
      stateMachine.putStorage("onCashRecyclerPayment", "dto", cashMethod);
    }
    return true;
  }
  
  /**
   * methods/voucher holds a button name such as "method4"; dropping its first six characters gives
   * "4", and cpm is stored as onMethod4/dto. With no voucher button nothing is written, and the
   * result is always true.
   */
  public static final boolean setVoucherMethod(final IStateMachine stateMachine, final CashPaymentMethodDto cpm) {
    Object _storage = stateMachine.getStorage("methods", "voucher");
    String voumeth = ((String) _storage);
    boolean _notEquals = ((!Objects.equal(voumeth, null)) && (!voumeth.isEmpty()));
    if (_notEquals) {
      String _substring = voumeth.substring(6, voumeth.length());
      voumeth = _substring;
      String _plus = ("onMethod" + voumeth);
      stateMachine.putStorage(_plus, "dto", cpm);
    }
    return true;
  }
}
