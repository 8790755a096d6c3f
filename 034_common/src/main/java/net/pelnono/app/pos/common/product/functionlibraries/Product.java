/*
 * Static helper functions that a point-of-sale state machine calls to look up and validate
 * products, manage bundle choice, drive the product search dialog and its filter tables, prepare
 * weighing supplements, and collect purchase-history cash slips for selected products. All shared
 * data goes through the IStateMachine argument, either as named fields (get/set) or as storage
 * entries keyed by group and key (getStorage/putStorage), mostly in the "products" group. Call
 * order matters: prepareSet runs prepareDialog first, and prepareDialog creates the "criteria"
 * list that resetSet, alphaFillTarget, cpyKeyInputToTarget, changeTarget and syncTab read.
 * historyInit must store the customer before findSelectedSlips runs. Failures are reported through
 * PosBase.failure or through a message left in "products"/"msg".
 */
package net.pelnono.app.pos.common.product.functionlibraries;

import com.google.common.base.Objects;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.pelnono.app.pos.common.alphapad.functionlibraries.Alphapad;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashSelectionDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipSelectionDto;
import net.pelnono.app.pos.common.dtos.CustomerAssortmentDto;
import net.pelnono.app.pos.common.dtos.CustomersExclusiveGroupDto;
import net.pelnono.app.pos.common.dtos.DepartmentDto;
import net.pelnono.app.pos.common.dtos.MbundleDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.dtos.MgtinDto;
import net.pelnono.app.pos.common.dtos.MpluDto;
import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.dtos.Mproduct_classDto;
import net.pelnono.app.pos.common.dtos.PluGroupDto;
import net.pelnono.app.pos.common.dtos.PositionSupplementTypeDto;
import net.pelnono.app.pos.common.dtos.ProductsExclusiveGroupDto;
import net.pelnono.app.pos.common.dtos.SupplierProductDto;
import net.pelnono.app.pos.common.dtos.TareContributionDto;
import net.pelnono.app.pos.common.dtos.TypePosSupp;
import net.pelnono.app.pos.common.dtos.WeighingPositionDto;
import net.pelnono.app.pos.common.dtos.WeightSupplementDto;
import net.pelnono.app.pos.common.posbase.functionlibraries.PosBase;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LAnd;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.eclipse.osbp.jpa.services.filters.LLike;
import org.eclipse.osbp.runtime.common.filter.ILFilter;
import org.eclipse.osbp.runtime.common.filter.SortBy;
import org.eclipse.osbp.runtime.common.filter.SortOrder;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.xtext.xbase.lib.Conversions;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Every method is static. Methods that keep data keep it in the state machine passed to them, so
 * two machines never share state through this class.
 */
@SuppressWarnings("all")
public final class Product implements IFunctionLibraryGroup {
  private static Logger log = LoggerFactory.getLogger("functiongroup." + Product.class.getName());
  
  /**
   * return true if product.getLast_sale() is set and the current time of day
   * (sm.getNow().toLocalTime().getMillisOfDay()) has reached product.getLast_sale()*1000
   */
  public static final Boolean timerunout(final IStateMachine sm, final MproductDto product) {
    // A last_sale of 0 disables the time check, so the product can be sold at any time of day.
    int _last_sale = product.getLast_sale();
    boolean _equals = (_last_sale == 0);
    if (_equals) {
      return Boolean.valueOf(false);
    }
    // last_sale counts seconds since midnight and is scaled to milliseconds to match
    // getMillisOfDay. For example, last_sale 64800 gives 64,800,000 ms, so from 18:00:00 on the
    // result is true. A negative last_sale is below every millis-of-day value, so it always yields
    // true.
    int _millisOfDay = sm.getNow().toLocalTime().getMillisOfDay();
    int _last_sale_1 = product.getLast_sale();
    int _multiply = (1000 * _last_sale_1);
    return Boolean.valueOf((_millisOfDay >= _multiply));
  }
  
  /**
   * returns true if product is exclusive and customer is member of none
   * of the product's exclusive groups
   */
  public static final Boolean unobtainableForCustomer(final MproductDto product, final McustomerDto customer) {
    // With no customer the exclusivity rule is not applied, so any product counts as obtainable.
    boolean _equals = Objects.equal(customer, null);
    if (_equals) {
      return Boolean.valueOf(false);
    }
    boolean _exclusive = product.getExclusive();
    boolean _not = (!_exclusive);
    if (_not) {
      return Boolean.valueOf(false);
    }
    // An exclusive product with no groups, or with groups that have no customers, falls through to
    // true and is unobtainable for every customer.
    List<ProductsExclusiveGroupDto> _exclusives = product.getExclusives();
    for(final ProductsExclusiveGroupDto grup : _exclusives) {
      List<CustomersExclusiveGroupDto> _customers = grup.getEgroup().getCustomers();
      for (final CustomersExclusiveGroupDto cust : _customers) {
        String _id = customer.getId();
        String _id_1 = cust.getCustomer().getId();
        // Membership is decided by comparing customer ids, not by comparing the DTO objects.
        boolean _equals_1 = _id.equals(_id_1);
        if (_equals_1) {
          return Boolean.valueOf(false);
        }
      }
    }
    return Boolean.valueOf(true);
  }
  
  /**
   * product is valid if its time has not run out, it is not exclusive for other customers
   * and, for customers with personal assortment, it is in that assortment
   */
  public static final Boolean isValid(final IStateMachine sm, final MproductDto product, final McustomerDto customer) {
    // The checks run in a fixed order: time or block, then exclusivity, then personal assortment.
    // Only the first failing check is reported through PosBase.failure.
    Boolean _timerunout = Product.timerunout(sm, product);
    if ((_timerunout).booleanValue()) {
      int _last_sale = product.getLast_sale();
      // timerunout is always true for a negative last_sale, so a negative value is reported as a
      // blocked product rather than as an expired sale time.
      boolean _lessThan = (_last_sale < 0);
      if (_lessThan) {
        PosBase.failure(sm, "product is blocked");
      } else {
        PosBase.failure(sm, "timerunout");
      }
    } else {
      Boolean _unobtainableForCustomer = Product.unobtainableForCustomer(product, customer);
      if ((_unobtainableForCustomer).booleanValue()) {
        PosBase.failure(sm, "product is exclusive for other customer (group)");
      } else {
        // The null check comes first so that getPersonalAssortment is never called on a missing
        // customer.
        boolean _personalAssortment = ((!Objects.equal(customer, null)) && customer.getPersonalAssortment());
        if (_personalAssortment) {
          // The product counts as in the assortment when a CustomerAssortmentDto row links this
          // customer id to this product id. Only the existence of the row is checked.
          CustomerAssortmentDto _findOne = sm.<CustomerAssortmentDto>findOne(CustomerAssortmentDto.class, 
            new Query(new LAnd(
              new LCompare.Equal("customer.id", customer.getId()), 
              new LCompare.Equal("product.id", product.getId()))));
          boolean _equals = Objects.equal(_findOne, null);
          if (_equals) {
            PosBase.failure(sm, "product is not in assortment of customer");
          } else {
            return Boolean.valueOf(true);
          }
        } else {
          return Boolean.valueOf(true);
        }
      }
    }
    // Reached after every failure branch. The reason has already been passed to PosBase.failure,
    // so callers only need the false.
    return Boolean.valueOf(false);
  }
  
  /**
   * Returns the single bundle only when the product has exactly one. Zero bundles and several
   * bundles both give null.
   */
  public static final MbundleDto uniqueBundle(final MproductDto product) {
    int _size = product.getBundles().size();
    boolean _notEquals = (_size != 1);
    if (_notEquals) {
      return null;
    }
    return product.getBundles().get(0);
  }
  
  /**
   * The result is true once an element follows a non-null element. For example, [b1, b2] sets the
   * flag on b1 and returns true on b2. [b1] returns false, and [null, b2] also returns false
   * because the flag was false when b2 was reached.
   */
  public static final Boolean needsBundleChoice(final MproductDto product) {
    boolean moreThanOne = false;
    List<MbundleDto> _bundles = product.getBundles();
    for (final MbundleDto bdl : _bundles) {
      if (moreThanOne) {
        return Boolean.valueOf(true);
      }
      boolean _notEquals = (!Objects.equal(bdl, null));
      moreThanOne = _notEquals;
    }
    return Boolean.valueOf(false);
  }
  
  public static final MbundleDto bundleChosen(final IStateMachine sm) {
    // The chosen bundle lives in the "bundleset" field. unselectBundle clears it, and
    // isBundleSelected tests it.
    Object _get = sm.get("bundleset");
    return ((MbundleDto) _get);
  }
  
  public static final void unselectBundle(final IStateMachine sm) {
    sm.set("bundleset", null);
  }
  
  /**
   * get weight supplements from StateMachine 
   * or find them in db and store in StateMachine
   * store weight supplements prepared for display in StateMachine
   */
  public static final void prepareWeighing(final IStateMachine sm, final Boolean do_weighing) {
    // When do_weighing is false, only the "product" copy is cleared. The cached list in "Weighing"
    // is kept for the next weighing.
    if ((do_weighing).booleanValue()) {
      // The supplement list is loaded from the database once and then cached under
      // "Weighing"/"wsuppls". Later calls only reset the ordering on the cached objects.
      Object _storage = sm.getStorage("Weighing", "wsuppls");
      ArrayList<WeightSupplementDto> wsuppls = ((ArrayList<WeightSupplementDto>) _storage);
      boolean _equals = Objects.equal(wsuppls, null);
      if (_equals) {
        SortOrder ordby = new SortOrder();
        SortBy _sortBy = new SortBy("ordering", true);
        ordby.add(_sortBy);
        // Only supplements with ordering greater than 0 are loaded, sorted by ordering with the
        // ascending flag set to true.
        LCompare.Greater _greater = new LCompare.Greater("ordering", 0);
        LAnd _lAnd = new LAnd(_greater);
        Query _query = new Query(_lAnd, ordby);
        Collection<? extends IDto> _findAll = sm.findAll("weightsuppl", _query);
        Collection<WeightSupplementDto> coll = ((Collection<WeightSupplementDto>) _findAll);
        ArrayList<WeightSupplementDto> _arrayList = new ArrayList<WeightSupplementDto>();
        wsuppls = _arrayList;
        // Slots 0 to 4 are reserved for the targets bbd, batch, animalId, starting and proceeding,
        // in that order. A slot stays null when no supplement has that target, so consumers of the
        // list must accept null entries.
        for (int i = 0; (i < 5); i++) {
          wsuppls.add(null);
        }
        for (final WeightSupplementDto c : coll) {
          {
            PositionSupplementTypeDto _psType = c.getPsType();
            boolean _equals_1 = Objects.equal(_psType, null);
            // A supplement without a position supplement type gets a new one in ALPHANUMERICVALUE
            // mode, so every supplement in the list has a mode.
            if (_equals_1) {
              PositionSupplementTypeDto _positionSupplementTypeDto = new PositionSupplementTypeDto();
              c.setPsType(_positionSupplementTypeDto);
              PositionSupplementTypeDto _psType_1 = c.getPsType();
              _psType_1.setMode(TypePosSupp.ALPHANUMERICVALUE);
            }
            // The ordering is set to 0 on each supplement after the query has used it to select
            // and sort. The cached branch below does the same on every later call.
            c.setOrdering(0);
            String _target = c.getTarget();
            boolean _notEquals = (!Objects.equal(_target, null));
            if (_notEquals) {
              boolean _equals_2 = c.getTarget().equals("bbd");
              if (_equals_2) {
                // If two supplements share one of the five targets, the later one in query order
                // overwrites the earlier one in the slot.
                wsuppls.set(0, c);
              } else {
                boolean _equals_3 = c.getTarget().equals("batch");
                if (_equals_3) {
                  wsuppls.set(1, c);
                } else {
                  boolean _equals_4 = c.getTarget().equals("animalId");
                  if (_equals_4) {
                    wsuppls.set(2, c);
                  } else {
                    boolean _equals_5 = c.getTarget().equals("starting");
                    if (_equals_5) {
                      wsuppls.set(3, c);
                    } else {
                      boolean _equals_6 = c.getTarget().equals("proceeding");
                      if (_equals_6) {
                        wsuppls.set(4, c);
                      } else {
                        // Supplements with any other target, or with no target at all, are
                        // appended after the five fixed slots in query order.
                        wsuppls.add(c);
                      }
                    }
                  }
                }
              }
            } else {
              wsuppls.add(c);
            }
          }
        }
        sm.putStorage("Weighing", "wsuppls", wsuppls);
      } else {
        for (final WeightSupplementDto c_1 : wsuppls) {
          boolean _and = false;
          boolean _notEquals_1 = (!Objects.equal(c_1, null));
          if (!_notEquals_1) {
            _and = false;
          } else {
            _and = true;
          }
          if (_and) {
            c_1.setOrdering(0);
          }
        }
      }
      // The same list object is published under "product"/"wsuppls", so changes made through
      // either storage key are seen through the other.
      sm.putStorage("product", "wsuppls", wsuppls);
    } else {
      sm.putStorage("product", "wsuppls", null);
    }
  }
  
  /**
   * reset product set and setTable indicator (module) ...
   */
  public static final String prepareSet(final IStateMachine stateMachine, final int mod, final String focuson) {
    // The table mode is stored before anything else because backToPLU reads it further down. The
    // init flag makes the next prepFilteredSet replace an empty SKU with "-", and the previously
    // selected product is cleared.
    stateMachine.putStorage("products", "table", Integer.valueOf(mod));
    stateMachine.putStorage("products", "init", Boolean.valueOf(true));
    stateMachine.putStorage("products", "product", null);
    // prepareDialog must run before resetSet because it creates the "criteria" storage list that
    // resetSet iterates.
    Product.prepareDialog(stateMachine, focuson);
    Product.resetSet(stateMachine);
    Boolean _backToPLU = Product.backToPLU(stateMachine);
    // Returns the name of the filter to activate, computed for PLU mode or product mode according
    // to the table just stored.
    return Product.prepFilteredSet(stateMachine, _backToPLU);
  }
  
  public static final Boolean isProductClass(final IStateMachine sm, final String cls) {
    return sm.find("productclass", "product_subcategory", cls);
  }
  
  public static final Boolean isSupplier(final IStateMachine sm, final String spl) {
    return sm.find("supplier", "name", spl);
  }
  
  public static final String savGetProdLike(final IStateMachine sm, final String wat) {
    // Builds a prefix pattern for a LIKE query from a filter value that prepFilteredSet stored. A
    // null value gives "%" (match everything), and "abc" gives "abc%". The "-" that
    // prepFilteredSet stores on first display gives "-%".
    Object _storage = sm.getStorage("products", wat);
    String v = ((String) _storage);
    boolean _equals = Objects.equal(v, null);
    if (_equals) {
      return "%";
    }
    return (v + "%");
  }
  
  public static final String getSkuLike(final IStateMachine sm) {
    return Product.savGetProdLike(sm, "sku");
  }
  
  public static final String getNamLike(final IStateMachine sm) {
    return Product.savGetProdLike(sm, "nam");
  }
  
  public static final String getBrdLike(final IStateMachine sm) {
    return Product.savGetProdLike(sm, "brd");
  }
  
  public static final String getClsLike(final IStateMachine sm) {
    return Product.savGetProdLike(sm, "cls");
  }
  
  public static final String getSplLike(final IStateMachine sm) {
    return Product.savGetProdLike(sm, "spl");
  }
  
  public static final String getSppLike(final IStateMachine sm) {
    return Product.savGetProdLike(sm, "spp");
  }
  
  /**
   * fill filter set for mode 1 = plu groups 0 = products
   */
  public static final String prepFilteredSet(final IStateMachine stateMachine, final Boolean toplu) {
    // The filter inputs are read from the dialog fields. The stored copies under "products" are
    // what the get*Like pattern methods use later.
    Object _get = stateMachine.get("prodsku");
    String sku = ((String) _get);
    Object _get_1 = stateMachine.get("prodclass");
    String cls = ((String) _get_1);
    Object _get_2 = stateMachine.get("supplnam");
    String spl = ((String) _get_2);
    Object _get_3 = stateMachine.get("supplprod");
    String spp = ((String) _get_3);
    Object _get_4 = stateMachine.get("prodname");
    String nam = ((String) _get_4);
    Object _get_5 = stateMachine.get("prodbrand");
    String brd = ((String) _get_5);
    // The init flag is consumed once. On the first pass after prepareSet, an empty SKU becomes "-"
    // so that the initial SKU pattern is "-%" rather than "%". prodsku must be non-null at this
    // point, which resetSet guarantees by setting it.
    Object _storage = stateMachine.getStorage("products", "init");
    boolean _booleanValue = ((Boolean) _storage).booleanValue();
    if (_booleanValue) {
      stateMachine.putStorage("products", "init", Boolean.valueOf(false));
      boolean _equals = sku.equals("");
      if (_equals) {
        sku = "-";
      }
    }
    stateMachine.putStorage("products", "sku", sku);
    // Name and brand are stored in lower case, or as null when absent.
    boolean _equals_1 = Objects.equal(nam, null);
    if (_equals_1) {
      stateMachine.putStorage("products", "nam", nam);
    } else {
      stateMachine.putStorage("products", "nam", nam.toLowerCase());
    }
    boolean _equals_2 = Objects.equal(brd, null);
    if (_equals_2) {
      stateMachine.putStorage("products", "brd", brd);
    } else {
      stateMachine.putStorage("products", "brd", brd.toLowerCase());
    }
    stateMachine.enable("pluproduct", toplu);
    // In PLU mode the class filter is stored unchanged (not lower-cased), the product and class
    // tables are disabled, and "pluprodfilter" is returned. None of the supplier or department
    // logic below runs.
    if ((toplu).booleanValue()) {
      stateMachine.putStorage("products", "cls", cls);
      stateMachine.enable("producttbl", Boolean.valueOf(false));
      stateMachine.enable("clsproduct", Boolean.valueOf(false));
      return "pluprodfilter";
    } else {
      Object _get_6 = stateMachine.get("department");
      DepartmentDto _department = ((DepartmentDto) _get_6);
      // Exactly one supplier or department case is chosen. tblsppspl applies when spl is non-empty
      // and isSupplier finds a supplier with that exact name. tblspp applies otherwise when spl or
      // spp is non-empty. tbldep applies only when neither holds and a department is set.
      boolean resdep = (!Objects.equal(_department, null));
      boolean tblsppspl = (((!Objects.equal(spl, null)) && 
        (!spl.equals(""))) && 
        (Product.isSupplier(stateMachine, spl)).booleanValue());
      boolean tblspp = ((tblsppspl != true) && (((!Objects.equal(spl, null)) && 
        (!spl.equals(""))) || ((!Objects.equal(spp, null)) && 
        (!spp.equals("")))));
      boolean tbldep = ((tblsppspl != true) && (tblspp != true) && resdep);
      // tblnotcls is false only when no supplier filter and no department apply and cls is a
      // non-empty, existing product subcategory. Short-circuiting means isProductClass is queried
      // only in that case.
      boolean tblnotcls = ((((((tblsppspl == true) || (tblspp == true)) || resdep) || 
        Objects.equal(cls, null)) || 
        cls.equals("")) || 
        (!(Product.isProductClass(stateMachine, cls)).booleanValue()));
      // The class text is kept as a filter only when it did not select a known class. A recognised
      // class leaves "cls" null and enables clsproduct instead.
      if ((tblnotcls && (!Objects.equal(cls, null)))) {
        stateMachine.putStorage("products", "cls", cls.toLowerCase());
      } else {
        stateMachine.putStorage("products", "cls", null);
      }
      // An exact supplier match leaves "spl" null, because the supplier tables select it.
      // Otherwise the supplier text is stored in lower case as a name pattern.
      if (((tblsppspl != true) && (!Objects.equal(spl, null)))) {
        stateMachine.putStorage("products", "spl", spl.toLowerCase());
      } else {
        stateMachine.putStorage("products", "spl", null);
      }
      // The department id is stored only when a supplier case also applies. With the department
      // alone, tbldep enables depproduct and "dep" stays null.
      if (((tbldep != true) && resdep)) {
        stateMachine.putStorage("products", "dep", _department.getId());
      } else {
        stateMachine.putStorage("products", "dep", null);
      }
      boolean _equals_3 = Objects.equal(spp, null);
      if (_equals_3) {
        stateMachine.putStorage("products", "spp", null);
      } else {
        stateMachine.putStorage("products", "spp", spp.toLowerCase());
      }
      // Exactly one of the seven tables ends up enabled. For example, an exact supplier name with
      // a department set gives tblsppspl true and resdep true, so only suppldeptbl is enabled,
      // "dep" holds the department id, "spl" is null, and the result is "depsuplfilter".
      stateMachine.enable("suppliertbl", Boolean.valueOf((tblsppspl && (resdep != true))));
      stateMachine.enable("suppldeptbl", Boolean.valueOf((tblsppspl && resdep)));
      stateMachine.enable("supprodtbl", Boolean.valueOf((tblspp && (resdep != true))));
      stateMachine.enable("supdepptbl", Boolean.valueOf((tblspp && resdep)));
      stateMachine.enable("producttbl", Boolean.valueOf(((tblnotcls && (tblsppspl != true)) && (tblspp != true)) && (tbldep != true)));
      stateMachine.enable("clsproduct", Boolean.valueOf((tblnotcls != true)));
      stateMachine.enable("depproduct", Boolean.valueOf(tbldep));
      // Any supplier case returns "depsuplfilter" or "supplierfilter" depending on the department.
      // Every other case returns "productfilter".
      String whicfilt = "productfilter";
      if (((tblsppspl == true) || (tblspp == true))) {
        if (resdep) {
          whicfilt = "depsuplfilter";
        } else {
          whicfilt = "supplierfilter";
        }
      }
      return whicfilt;
    }
  }
  
  public static final String getDepartment(final IStateMachine sm) {
    // Returns the department id that prepFilteredSet stored under "dep". This is a different key
    // from the DepartmentDto that setDepartment stores under "department".
    Object _storage = sm.getStorage("products", "dep");
    return ((String) _storage);
  }
  
  public static final void setDepartment(final IStateMachine sm, final DepartmentDto d) {
    sm.putStorage("products", "department", d);
  }
  
  public static final void setCustomer(final IStateMachine sm, final McustomerDto c) {
    sm.putStorage("products", "customer", c);
  }
  
  public static final Integer plugrpfltr(final IStateMachine sm) {
    // Returns the group number of the PluGroupDto stored at "pluviw"/"pgr". Any Exception, such as
    // a missing entry or a value of another type, yields group 0. Throwables that are not
    // Exceptions are rethrown unchanged through sneakyThrow.
    Object _storage = sm.getStorage("pluviw", "pgr");
    Integer _xtrycatchfinallyexpression = null;
    try {
      _xtrycatchfinallyexpression = Integer.valueOf(((PluGroupDto) _storage).getGrp());
    } catch (final Throwable _t) {
      if (_t instanceof Exception) {
        final Exception e = (Exception)_t;
        _xtrycatchfinallyexpression = Integer.valueOf(0);
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
    return _xtrycatchfinallyexpression;
  }
  
  public static final MproductDto getTheOne(final IStateMachine sm) {
    Object _get = sm.get("product");
    return ((MproductDto) _get);
  }
  
  public static final MpluDto getPluSelected(final IStateMachine sm) {
    Object _get = sm.get("plubygrp");
    return ((MpluDto) _get);
  }
  
  public static final MproductDto getProductSelected(final IStateMachine stateMachine) {
    // A product is returned only when the table mode is exactly 1. A mode such as 101 passes the
    // modulo test (101 % 100 == 1) but fails the second check and gives null. A PLU must be
    // selected in "plubygrp" for the final call.
    Object _storage = stateMachine.getStorage("products", "table");
    Integer mod = ((Integer) _storage);
    int _modulo = ((mod).intValue() % 100);
    boolean _equals = (_modulo != 1);
    if (_equals) {
      return null;
    }
    if (((mod).intValue() != 1)) {
      return null;
    }
    return Product.getPluSelected(stateMachine).getProduct();
  }
  
  public static final MbundleDto getBundleSelected(final IStateMachine stateMachine) {
    // Uses the same mode rule as getProductSelected, exactly 1, but returns the bundle of the
    // selected PLU.
    Object _storage = stateMachine.getStorage("products", "table");
    Integer mod = ((Integer) _storage);
    int _modulo = ((mod).intValue() % 100);
    boolean _equals = (_modulo != 1);
    if (_equals) {
      return null;
    }
    if (((mod).intValue() != 1)) {
      return null;
    }
    return Product.getPluSelected(stateMachine).getBundle();
  }
  
  /**
   * get unique product for sku/gtin/supplier product name
   */
  public static final MproductDto find(final IStateMachine sm, final String inp) {
    // Sources are tried in a fixed order: exact SKU, then GTIN, then an exact supplier product
    // name, then a supplier product name prefix. The first source that yields a product wins.
    MproductDto prdct = sm.<MproductDto>findOne(MproductDto.class, "sku", inp);
    if ((prdct != null)) {
      return prdct;
    }
    MgtinDto gtin = sm.<MgtinDto>findOne(MgtinDto.class, "gtin", inp);
    // A GTIN may point at a product directly or at a bundle of a product. The direct product is
    // preferred when both are present.
    if (((gtin != null) && ((gtin.getProduct() != null) || ((gtin.getBundle() != null) && (gtin.getBundle().getProduct() != null))))) {
      prdct = gtin.getProduct();
      if ((prdct != null)) {
        return prdct;
      }
      return gtin.getBundle().getProduct();
    }
    Collection<? extends IDto> _findAll = sm.findAll("suplprod", "name", inp);
    Collection<SupplierProductDto> supps = ((Collection<SupplierProductDto>) _findAll);
    int _size = supps.size();
    boolean _equals = (_size == 1);
    // A single exact supplier-name match is used. Several exact matches leave the message
    // "identifcation not unique" in "products"/"msg" for addToSelection to report, and return
    // null.
    if (_equals) {
      return ((SupplierProductDto[]) Conversions.unwrapArray(supps, SupplierProductDto.class))[0].getProduct();
    }
    int _size_1 = supps.size();
    boolean _greaterThan = (_size_1 > 0);
    if (_greaterThan) {
      sm.putStorage("products", "msg", "identifcation not unique");
      return null;
    }
    // Falls back to names that start with the input. Among those, a name with a space right after
    // the input (a whole-word match) is preferred over names that merely continue the word.
    LLike _lLike = new LLike("name", (inp + "%"));
    LAnd _lAnd = new LAnd(_lLike);
    Query _query = new Query(_lAnd);
    Collection<? extends IDto> _findAll_1 = sm.findAll("suplprod", _query);
    supps = ((Collection<SupplierProductDto>) _findAll_1);
    SupplierProductDto sup = null;
    boolean nof = false;
    for (final SupplierProductDto supp : supps) {
      if ((sup == null)) {
        sup = supp;
      } else {
        // ln indexes the character right after the input in each candidate name. For input "milk",
        // "milkshake" followed by "milk 1l" makes "milk 1l" the candidate and clears nof. Two
        // whole-word matches return null at once. Two candidates without a space set nof, which a
        // later whole-word match clears.
        int ln = inp.length();
        char b = " ".charAt(0);
        char _charAt = supp.getName().charAt(ln);
        boolean _equals_1 = (_charAt == b);
        if (_equals_1) {
          char _charAt_1 = sup.getName().charAt(ln);
          boolean _notEquals = (_charAt_1 != b);
          if (_notEquals) {
            sup = supp;
            nof = false;
          } else {
            sm.putStorage("products", "msg", "identifcation not unique");
            return null;
          }
        } else {
          char _charAt_2 = sup.getName().charAt(ln);
          boolean _notEquals_1 = (_charAt_2 != b);
          if (_notEquals_1) {
            nof = true;
          }
        }
      }
    }
    // No prefix match stores "unknown product". A leftover nof means several names continued the
    // input without a whole-word winner, so the result is reported as not unique.
    if ((sup == null)) {
      sm.putStorage("products", "msg", "unknown product");
      return null;
    }
    if (nof) {
      sm.putStorage("products", "msg", "identifcation not unique");
      return null;
    }
    return sup.getProduct();
  }
  
  public static final Collection<TareContributionDto> getProductSet(final IStateMachine sm) {
    // Returns the tare rows of the current weighing position, meaning the products picked for the
    // history search, or null when no position exists.
    Object _get = sm.get("weighdata");
    WeighingPositionDto set = ((WeighingPositionDto) _get);
    if ((set == null)) {
      return null;
    }
    return set.getTares();
  }
  
  /**
   * get the slip selection in this selection if exists
   */
  public static final CashSlipSelectionDto getSlipInSelection(final CashSelectionDto seld, final String slipid) {
    // Linear search by cash slip id. findSelectedSlips uses it to add each slip to a selection
    // only once.
    List<CashSlipSelectionDto> _slips = seld.getSlips();
    for (final CashSlipSelectionDto sels : _slips) {
      boolean _equals = slipid.equals(sels.getCashslip().getId());
      if (_equals) {
        return sels;
      }
    }
    return null;
  }
  
  /**
   * The criteria list is built once and kept in storage. Its order defines the 1-based target
   * numbers used with Alphapad, for example prodsku is 1 and prodbrand is 3.
   */
  public static final boolean prepareDialog(final IStateMachine stateMachine, final String crit) {
    Alphapad.prepAlphaPad(stateMachine);
    Object _storage = stateMachine.getStorage("products", "criteria");
    ArrayList<String> crits = ((ArrayList<String>) _storage);
    boolean _equals = Objects.equal(crits, null);
    if (_equals) {
      ArrayList<String> _arrayList = new ArrayList<String>();
      crits = _arrayList;
      crits.add("prodsku");
      crits.add("prodname");
      crits.add("prodbrand");
      crits.add("prodclass");
      crits.add("supplnam");
      crits.add("supplprod");
      crits.add("plulabel");
      stateMachine.putStorage("products", "criteria", crits);
    }
    int cix = 0;
    boolean set = true;
    // Every criterion field is disabled. The input target is set to the 1-based position of crit,
    // and counting stops at the first match. If crit is not in the list, the target is left
    // unchanged.
    for (final String crt : crits) {
      {
        stateMachine.enable(crt, Boolean.valueOf(false));
        if (set) {
          cix++;
          boolean _equals_1 = crt.equals(crit);
          if (_equals_1) {
            Alphapad.putKeyInputTarget(stateMachine, cix);
            set = false;
          }
        }
      }
    }
    return true;
  }
  
  public static final boolean putKeyInputTarget(final IStateMachine stateMachine, final String crit) {
    // Same 1-based lookup as prepareDialog, but it returns false when crit is not a criterion. It
    // needs the criteria list that prepareDialog created.
    Object _storage = stateMachine.getStorage("products", "criteria");
    ArrayList<String> crits = ((ArrayList<String>) _storage);
    int cix = 0;
    for (final String crt : crits) {
      {
        cix++;
        boolean _equals = crit.equals(crt);
        if (_equals) {
          Alphapad.putKeyInputTarget(stateMachine, cix);
          return true;
        }
      }
    }
    return false;
  }
  
  public static final boolean alphaFillTarget(final IStateMachine stateMachine, final Object[] params) {
    Integer tgt = Alphapad.getKeyInputTarget(stateMachine);
    Object _storage = stateMachine.getStorage("products", "criteria");
    ArrayList<String> crits = ((ArrayList<String>) _storage);
    // Targets are 1-based, so target 2 writes the processed key input into "prodname". params[0]
    // must be a String.
    stateMachine.set(crits.get(((tgt).intValue() - 1)), Alphapad.alphaGetKeyInput(stateMachine, ((String) (params[0]))));
    return true;
  }
  
  public static final boolean toggleUseDepartment(final IStateMachine stateMachine) {
    Object _storage = stateMachine.getStorage("products", "department");
    DepartmentDto d = ((DepartmentDto) _storage);
    // Without a stored department there is nothing to toggle. The display is cleared and no
    // refilter happens.
    if (d == null) {
      stateMachine.set("useDepartment", "");
      return true;
    }
    Object _get = stateMachine.get("useDepartment");
    // A non-empty useDepartment counts as on and is switched off, clearing the department. A null
    // value also counts as on, because "".equals(null) is false. Otherwise the stored department
    // is switched on and shown by name.
    boolean _equals = "".equals(((String) _get));
    boolean _not = (!_equals);
    if (_not) {
      stateMachine.set("useDepartment", "");
      stateMachine.set("department", null);
    } else {
      stateMachine.set("useDepartment", d.getName());
      stateMachine.set("department", d);
    }
    // The filter tables are recomputed so that the department change takes effect.
    return Product.filterSet(stateMachine);
  }
  
  public static final boolean resetSet(final IStateMachine stateMachine) {
    // inpsku is restored into prodsku only after the loop below, because prodsku is one of the
    // criteria and is blanked there. A null inpsku becomes "".
    final Object _get = stateMachine.get("inpsku");
    String sku = ((String) _get);
    boolean _equals = Objects.equal(sku, null);
    if (_equals) {
      sku = "";
    }
    Object _storage = stateMachine.getStorage("products", "criteria");
    ArrayList<String> crits = ((ArrayList<String>) _storage);
    for (final String crt : crits) {
      stateMachine.set(crt, "");
    }
    // The department field and the useDepartment display are reset from the stored department, so
    // a department chosen earlier survives a reset.
    Object _storage_1 = stateMachine.getStorage("products", "department");
    final DepartmentDto d = ((DepartmentDto) _storage_1);
    stateMachine.set("department", d);
    boolean _notEquals = (!Objects.equal(d, null));
    if (_notEquals) {
      stateMachine.set("useDepartment", d.getName());
    } else {
      stateMachine.set("useDepartment", "");
    }
    stateMachine.putStorage("products", "notoggledep", Boolean.valueOf(true));
    stateMachine.set("prodsku", sku);
    return Alphapad.setCriterionEnable(stateMachine, crits);
  }
  
  public static final boolean filterSet(final IStateMachine sm) {
    // Computes the filter name for the current table mode and sets the state machine field with
    // that name to true, for example "productfilter".
    String _prepFilteredSet = Product.prepFilteredSet(sm, Boolean.valueOf(Product.backToPLU(sm)));
    sm.set(_prepFilteredSet, Boolean.valueOf(true));
    return true;
  }
  
  public static final boolean setEnable(final IStateMachine stateMachine) {
    Object _storage = stateMachine.getStorage("products", "criteria");
    ArrayList<String> crits = ((ArrayList<String>) _storage);
    Alphapad.setCriterionEnable(stateMachine, crits);
    return true;
  }
  
  public static final boolean cpyKeyInputToTarget(final IStateMachine sm, final Object[] params) {
    int mod = 1;
    // A leading argument of " 1" (with the leading space), "0" or "-1" selects the mode passed to
    // procKeyInputAlpha. Any other value, including null, is a typed character and goes to
    // Alphapad.reactOnChar, with the mode left at 1. With no arguments the mode is 1 and no
    // character is handled.
    if (((!Objects.equal(params, null)) && (((List<Object>)Conversions.doWrapArray(params)).size() > 0))) {
      final String p = ((String) (params[0]));
      String _switchValue = p;
      if (_switchValue != null) {
        switch (_switchValue) {
          case " 1":
            mod = 1;
            break;
          case "0":
            mod = 0;
            break;
          case "-1":
            mod = (-1);
            break;
          default:
            Alphapad.reactOnChar(sm, params);
            break;
        }
      } else {
        Alphapad.reactOnChar(sm, params);
      }
    }
    Integer tgt = Alphapad.getKeyInputTarget(sm);
    Object _storage = sm.getStorage("products", "criteria");
    ArrayList<String> crits = ((ArrayList<String>) _storage);
    final String inp = crits.get(((tgt).intValue() - 1));
    // The third argument to procKeyInputAlpha is 1 only for target 1, which is prodsku in the
    // criteria order, and 0 for every other criterion.
    if (((tgt).intValue() == 1)) {
      sm.set(inp, 
        Alphapad.procKeyInputAlpha(sm, mod, 1));
    } else {
      sm.set(inp, 
        Alphapad.procKeyInputAlpha(sm, mod, 0));
    }
    return true;
  }
  
  public static final boolean changeTarget(final IStateMachine sm, final Object[] params) {
    Integer tgt = ((Integer) (params[0]));
    // A target of 0 means the number is taken from the single character at index 4 of params[1].
    // For example, "crit3" gives 3. Only one digit is read, so this form covers targets 1 to 9.
    if (((tgt).intValue() == 0)) {
      tgt = Integer.parseInt(((String) (params[1])).substring(4, 5));
    }
    Object _storage = sm.getStorage("products", "criteria");
    ArrayList<String> crits = ((ArrayList<String>) _storage);
    Alphapad.changeTarget(sm, tgt, crits);
    return true;
  }
  
  public static final boolean cpyNameToAlpha(final IStateMachine sm) {
    Alphapad.cpyFieldToAlpha(sm, "prodname");
    return true;
  }
  
  public static final boolean syncTab(final IStateMachine sm, final MproductDto product) {
    // Fills every criterion field from the product. A product without a class gets an empty class
    // text, and a null product changes nothing and returns false.
    boolean _equals = Objects.equal(product, null);
    if (_equals) {
      return false;
    }
    sm.set("prodsku", product.getSku());
    sm.set("prodname", product.getProduct_name());
    sm.set("prodbrand", product.getBrand_name());
    Mproduct_classDto cls = product.getProduct_class();
    if ((cls != null)) {
      sm.set("prodclass", cls.getProduct_subcategory());
    } else {
      sm.set("prodclass", "");
    }
    sm.set("plulabel", product.getPluLabel());
    Object _storage = sm.getStorage("products", "criteria");
    ArrayList<String> crits = ((ArrayList<String>) _storage);
    // Switches the input to target 1 and loads the first criterion's text, prodsku in the criteria
    // order, into the alpha pad so that typing continues from the SKU.
    Alphapad.changeTarget(sm, Integer.valueOf(1), crits);
    Alphapad.cpyFieldToAlpha(sm, crits.get(0));
    return true;
  }
  
  public static final boolean syncTabBySel(final IStateMachine sm) {
    // Syncs from the product that hasSupplierSelected, hasProductSelected, hasPluSelected or
    // isProduct stored under "products"/"product".
    Object _storage = sm.getStorage("products", "product");
    Product.syncTab(sm, ((MproductDto) _storage));
    return true;
  }
  
  public static final boolean syncTabBySet(final IStateMachine sm) {
    Object _get = sm.get("productset");
    Product.syncTab(sm, ((MproductDto) _get));
    return true;
  }
  
  public static final boolean syncTabByCls(final IStateMachine sm) {
    Object _get = sm.get("productcls");
    Product.syncTab(sm, ((MproductDto) _get));
    return true;
  }
  
  public static final boolean syncTabByPLU(final IStateMachine sm) {
    Object _get = sm.get("pluprod");
    // With no PLU row selected nothing is synced, but true is still returned, unlike syncTab with
    // a null product.
    final MpluDto pluprod = ((MpluDto) _get);
    boolean _equals = Objects.equal(pluprod, null);
    if (_equals) {
      return true;
    }
    return Product.syncTab(sm, pluprod.getProduct());
  }
  
  public static final boolean syncTabByInput(final IStateMachine sm) {
    Object _get = sm.get("product");
    return Product.syncTab(sm, ((MproductDto) _get));
  }
  
  public static final boolean historyInit(final IStateMachine sm, final Object[] params) {
    // params[0] must be the CashSlipDto whose customer becomes the history customer.
    // findSelectedSlips reads that customer later, and any previous slip selection is cleared.
    CashSlipDto slip = ((CashSlipDto) params[0]);
    sm.putStorage("history", "customer", slip.getCustomer());
    sm.set("localselection", null);
    return Product.selectionInit(sm);
  }
  
  public static final boolean selectionInit(final IStateMachine sm) {
    // Starts an empty weighing position that serves as the container for the products picked for
    // the history search.
    WeighingPositionDto _weighingPositionDto = new WeighingPositionDto();
    sm.set("weighdata", _weighingPositionDto);
    sm.set("inpsku", "");
    sm.set("allProductsContained", Boolean.valueOf(false));
    return true;
  }
  
  public static final boolean prodsetInit(final IStateMachine sm) {
    sm.set("cominput", sm.getTranslation("SKU"));
    sm.set("inpskustyles", "os-span-h-double");
    return true;
  }
  
  public static final boolean prodsetExit(final IStateMachine sm) {
    sm.set("inpskustyles", "");
    return true;
  }
  
  public static final boolean addToSelection(final IStateMachine sm) {
    // The product is identified by find. On failure, the message that find stored is reported and
    // true is still returned, so the selection stays unchanged.
    Object _get = sm.get("inpsku");
    MproductDto prdct = Product.find(sm, ((String) _get));
    if (prdct == null) {
      Object _storage = sm.getStorage("products", "msg");
      PosBase.failure(sm, ((String) _storage));
      return true;
    }
    Object _get_1 = sm.get("weighdata");
    WeighingPositionDto set = ((WeighingPositionDto) _get_1);
    TareContributionDto tare = new TareContributionDto();
    tare.setProduct(prdct);
    set.addToTares(tare);
    // weighdata is cleared and set again with the same object, so the field receives a value
    // change even though the reference is unchanged.
    sm.set("weighdata", null);
    sm.set("weighdata", set);
    sm.set("inpsku", "");
    return true;
  }
  
  public static final boolean removeFromSelection(final IStateMachine sm) {
    Object _get = sm.get("tareinput");
    TareContributionDto row = ((TareContributionDto) _get);
    // Removes the selected tare row when a row in the position has the same id. With no row
    // selected, or no id match, nothing changes.
    if ((row == null)) {
      return true;
    }
    Object _get_1 = sm.get("weighdata");
    WeighingPositionDto set = ((WeighingPositionDto) _get_1);
    List<TareContributionDto> _tares = set.getTares();
    for (final TareContributionDto r : _tares) {
      String _id = r.getId();
      String _id_1 = row.getId();
      boolean _equals = _id.equals(_id_1);
      if (_equals) {
        set.removeFromTares(row);
        sm.set("weighdata", null);
        sm.set("weighdata", set);
        return true;
      }
    }
    return true;
  }
  
  public static final boolean findSelectedSlips(final IStateMachine sm) {
    CashSelectionDto sele = new CashSelectionDto();
    Object _get = sm.get("weighdata");
    WeighingPositionDto set = ((WeighingPositionDto) _get);
    // Without a weighing position the previous localselection is kept. The history customer must
    // have been stored by historyInit.
    if ((set == null)) {
      return true;
    }
    List<TareContributionDto> seld = set.getTares();
    Object _get_1 = sm.get("allProductsContained");
    Boolean alp = ((Boolean) _get_1);
    Object _storage = sm.getStorage("history", "customer");
    McustomerDto cus = ((McustomerDto) _storage);
    String _id = cus.getId();
    LCompare.Equal myc = new LCompare.Equal("slip.customer.id", _id);
    // Positions are sorted by slip taxDate, register and serial with the ascending flag false, so
    // the positions of one slip come together.
    SortOrder ordby = new SortOrder();
    SortBy _sortBy = new SortBy("slip.taxDate", false);
    ordby.add(_sortBy);
    SortBy _sortBy_1 = new SortBy("slip.register", false);
    ordby.add(_sortBy_1);
    SortBy _sortBy_2 = new SortBy("slip.serial", false);
    ordby.add(_sortBy_2);
    int ln = seld.size();
    // Two modes are used. With allProductsContained set and at least two products, only slips that
    // contain every selected product are kept. Otherwise, slips containing any of the selected
    // products are collected.
    if (((alp).booleanValue() && (ln > 1))) {
      MproductDto prdct = seld.get(0).getProduct();
      String _id_1 = prdct.getId();
      LCompare.Equal equalProd = new LCompare.Equal("product.id", _id_1);
      LAnd _lAnd = new LAnd(myc, equalProd);
      Query _query = new Query(_lAnd, ordby);
      Collection<? extends IDto> _findAll = sm.findAll("cashposiupdate", _query);
      Collection<CashPositionDto> posis = ((Collection<CashPositionDto>) _findAll);
      String asid = "";
      // asid skips consecutive positions of the same slip, so each slip is tested once. For
      // products A and B, positions of A on slips S1, S1, S2 test S1 and S2, and only the slips
      // where findOne finds B are added.
      for (final CashPositionDto p : posis) {
        {
          CashSlipDto s = p.getSlip();
          boolean _equals = asid.equals(s.getId());
          boolean _not = (!_equals);
          if (_not) {
            asid = s.getId();
            boolean fnd = false;
            int ix = 1;
            LCompare.Equal myslip = new LCompare.Equal("slip.id", asid);
            // The loop stops at the first missing product by jumping ix to ln. fnd is then true
            // only when every product after the first was found on this slip.
            while (((ix < ln))) {
              {
                prdct = seld.get(ix).getProduct();
                String _id_2 = prdct.getId();
                LCompare.Equal equalProd_1 = new LCompare.Equal("product.id", _id_2);
                LAnd _lAnd_1 = new LAnd(myslip, equalProd_1);
                Query _query_1 = new Query(_lAnd_1);
                CashPositionDto _findOne = sm.<CashPositionDto>findOne(CashPositionDto.class, _query_1);
                boolean _tripleNotEquals = (_findOne != null);
                fnd = _tripleNotEquals;
                if (fnd) {
                  ix++;
                  fnd = true;
                } else {
                  ix = ln;
                  fnd = false;
                }
              }
            }
            if (fnd) {
              CashSlipSelectionDto sels = Product.getSlipInSelection(sele, s.getId());
              if ((sels == null)) {
                CashSlipSelectionDto _cashSlipSelectionDto = new CashSlipSelectionDto();
                sels = _cashSlipSelectionDto;
                sels.setCashslip(s);
                sele.addToSlips(sels);
              }
            }
          }
        }
      }
    } else {
      // Union mode. getSlipInSelection prevents a slip from being added twice when it contains
      // several of the selected products.
      for (final TareContributionDto row : seld) {
        {
          MproductDto prdct_1 = row.getProduct();
          String _id_3 = prdct_1.getId();
          LCompare.Equal equalProd_2 = new LCompare.Equal("product.id", _id_3);
          LAnd _lAnd_2 = new LAnd(myc, equalProd_2);
          Query _query_2 = new Query(_lAnd_2, ordby);
          Collection<? extends IDto> _findAll_1 = sm.findAll("cashposiupdate", _query_2);
          Collection<CashPositionDto> posis_1 = ((Collection<CashPositionDto>) _findAll_1);
          String asid_1 = "";
          for (final CashPositionDto p_1 : posis_1) {
            {
              CashSlipDto s_1 = p_1.getSlip();
              boolean _equals_1 = asid_1.equals(s_1.getId());
              boolean _not_1 = (!_equals_1);
              if (_not_1) {
                asid_1 = s_1.getId();
                CashSlipSelectionDto sels = Product.getSlipInSelection(sele, asid_1);
                if ((sels == null)) {
                  CashSlipSelectionDto _cashSlipSelectionDto_1 = new CashSlipSelectionDto();
                  sels = _cashSlipSelectionDto_1;
                  sels.setCashslip(s_1);
                  sele.addToSlips(sels);
                }
              }
            }
          }
        }
      }
    }
    // localselection is cleared before it is set, so the new selection is a change even when the
    // field already held a selection.
    sm.set("localselection", null);
    sm.set("localselection", sele);
    return true;
  }
  
  public static final boolean isintimeforproduct(final IStateMachine sm) {
    Object _get = sm.get("product");
    Boolean _timerunout = Product.timerunout(sm, ((MproductDto) _get));
    return (!(_timerunout).booleanValue());
  }
  
  public static final boolean isProductValid(final IStateMachine sm, final Boolean found, final McustomerDto customer) {
    // A found flag of false is reported as an inactive product without further checks. Otherwise
    // the product in the "product" field goes through the full isValid checks.
    if ((found).booleanValue()) {
      Object _get = sm.get("product");
      return (Product.isValid(sm, ((MproductDto) _get), customer)).booleanValue();
    } else {
      PosBase.failure(sm, "inactive product");
      return false;
    }
  }
  
  public static final boolean chosenNeedsBundleChoice(final IStateMachine sm) {
    Object _get = sm.get("product");
    Boolean _needsBundleChoice = Product.needsBundleChoice(((MproductDto) _get));
    // When a choice among bundles is needed, any earlier bundle choice is cleared so the user must
    // pick again.
    if ((_needsBundleChoice).booleanValue()) {
      Product.unselectBundle(sm);
      return true;
    }
    return false;
  }
  
  public static final boolean isBundleSelected(final IStateMachine sm) {
    Object _get = sm.get("bundleset");
    return (!Objects.equal(_get, null));
  }
  
  public static final boolean selectMandatory(final IStateMachine sm) {
    return Mandatory.select(sm);
  }
  
  public static final boolean alphaMandatory(final IStateMachine sm) {
    return Mandatory.alpha(sm);
  }
  
  public static final boolean inputMandatory(final IStateMachine sm) {
    return Mandatory.input(sm);
  }
  
  public static final boolean cipherMandatory(final IStateMachine sm) {
    return Mandatory.cipher(sm);
  }
  
  public static final boolean backToPLU(final IStateMachine sm) {
    // PLU mode is any table mode whose remainder modulo 100 is 1, for example 1 or 101. This is
    // wider than the exact-1 rule in getProductSelected.
    int _modulo = 0;
    Object _storage = sm.getStorage("products", "table");
    int _intValue = ((Integer) _storage).intValue();
    _modulo = (_intValue % 100);
    if ((1 == _modulo)) {
      return true;
    }
    return false;
  }
  
  public static final boolean validNeedsBundleChoice(final IStateMachine sm, final MproductDto product) {
    Boolean _needsBundleChoice = Product.needsBundleChoice(product);
    // Only products that need a bundle choice are validated, against the customer stored by
    // setCustomer. A valid product becomes the "product" field, while a product with one bundle or
    // none returns false without validation.
    if ((_needsBundleChoice).booleanValue()) {
      Object _storage = sm.getStorage("products", "customer");
      boolean _isValid = Product.isValid(sm, product, ((McustomerDto) _storage));
      if (_isValid) {
        sm.set("product", product);
        return true;
      }
    }
    return false;
  }
  
  public static final boolean hasSupplierSelected(final IStateMachine sm) {
    Object _get = sm.get("suplprod");
    SupplierProductDto suplprod = ((SupplierProductDto) _get);
    boolean _and = false;
    boolean _notEquals = (!Objects.equal(suplprod, null));
    // A supplier product counts as selected only when it links to a product. That product is
    // stored as the dialog's selected product.
    if (!_notEquals) {
      _and = false;
    } else {
      boolean _notEquals_1 = (!Objects.equal(suplprod.getProduct(), null));
      _and = _notEquals_1;
    }
    if (_and) {
      sm.putStorage("products", "product", suplprod.getProduct());
      return true;
    }
    return false;
  }
  
  public static final boolean hasProductSelected(final IStateMachine sm) {
    Object _get = sm.get("productset");
    MproductDto product = ((MproductDto) _get);
    boolean _equals = Objects.equal(product, null);
    if (_equals) {
      return false;
    }
    // The chosen product is stored under "products"/"product" for syncTabBySel and
    // bySelValidBundleChoice.
    sm.putStorage("products", "product", product);
    return true;
  }
  
  public static final boolean hasPluSelected(final IStateMachine sm) {
    Object _get = sm.get("pluprod");
    MpluDto pluprod = ((MpluDto) _get);
    boolean _and = false;
    boolean _notEquals = (!Objects.equal(pluprod, null));
    if (!_notEquals) {
      _and = false;
    } else {
      // A PLU counts as selected only when it links to a product, which is then stored as the
      // dialog's selected product.
      boolean _notEquals_1 = (!Objects.equal(pluprod.getProduct(), null));
      _and = _notEquals_1;
    }
    if (_and) {
      sm.putStorage("products", "product", pluprod.getProduct());
      return true;
    }
    return false;
  }
  
  public static final boolean bySelValidBundleChoice(final IStateMachine sm) {
    // Validates the product stored by the has*Selected methods or by isProduct.
    Object _storage = sm.getStorage("products", "product");
    return Product.validNeedsBundleChoice(sm, ((MproductDto) _storage));
  }
  
  public static final boolean bySetValidBundleChoice(final IStateMachine sm) {
    Object _get = sm.get("productset");
    MproductDto product = ((MproductDto) _get);
    boolean _equals = Objects.equal(product, null);
    if (_equals) {
      return false;
    }
    return Product.validNeedsBundleChoice(sm, product);
  }
  
  public static final boolean byClsValidBundleChoice(final IStateMachine sm) {
    Object _get = sm.get("productcls");
    MproductDto product = ((MproductDto) _get);
    boolean _equals = Objects.equal(product, null);
    if (_equals) {
      return false;
    }
    return Product.validNeedsBundleChoice(sm, product);
  }
  
  public static final boolean isProduct(final IStateMachine stateMachine) {
    Object _get = stateMachine.get("prodsku");
    String sku = ((String) _get);
    boolean _or = false;
    // An empty or missing SKU is not a product.
    boolean _equals = Objects.equal(sku, null);
    if (_equals) {
      _or = true;
    } else {
      boolean _equals_1 = "".equals(sku);
      _or = (_equals_1 == true);
    }
    if (_or) {
      return false;
    }
    // The code relies on the "product" field holding the match once find returns true, and stores
    // it as the dialog's selected product.
    Boolean found = stateMachine.find("product", "sku", sku);
    boolean _not = (!(found).booleanValue());
    if (_not) {
      return false;
    }
    Object _get_1 = stateMachine.get("product");
    MproductDto skuprod = ((MproductDto) _get_1);
    stateMachine.putStorage("products", "product", skuprod);
    Boolean _backToPLU = Product.backToPLU(stateMachine);
    // In PLU mode the SKU must also resolve to a PLU entry. An existing PLU selection for the same
    // product is kept, otherwise one is searched for in the current PLU group.
    if ((_backToPLU).booleanValue()) {
      Object _get_2 = stateMachine.get("pluprod");
      MpluDto pluprod = ((MpluDto) _get_2);
      boolean _or_1 = false;
      boolean _equals_2 = Objects.equal(pluprod, null);
      if (_equals_2) {
        _or_1 = true;
      } else {
        String _id = pluprod.getProduct().getId();
        String _id_1 = skuprod.getId();
        boolean _equals_3 = _id.equals(_id_1);
        boolean _not_1 = (!_equals_3);
        _or_1 = _not_1;
      }
      if (_or_1) {
        // The search looks through the product's PLU pages in the group from plugrpfltr. A second
        // page in the same group sets grp to -1, and the check below then rejects the SKU as
        // ambiguous.
        Integer grp = Product.plugrpfltr(stateMachine);
        pluprod = null;
        List<MpluDto> _plupages = skuprod.getPlupages();
        for (final MpluDto plu : _plupages) {
          {
            int _grp = plu.getGrp();
            boolean _equals_4 = (_grp == (grp).intValue());
            if (_equals_4) {
              boolean _equals_5 = Objects.equal(pluprod, null);
              if (_equals_5) {
                pluprod = plu;
              } else {
                grp = Integer.valueOf((-1));
              }
            }
            boolean _or_2 = false;
            boolean _equals_6 = Objects.equal(pluprod, null);
            if (_equals_6) {
              _or_2 = false;
            } else {
              boolean _lessThan = ((grp).intValue() < 0);
              _or_2 = _lessThan;
            }
            if (_or_2) {
              return false;
            }
          }
        }
        // product without plu pages
        if ((pluprod == null)) {
          return false;
        }
      }
      // The chosen PLU must also be found in "plubygrp", otherwise the SKU is not accepted.
      Boolean _find = stateMachine.find("plubygrp", "id", pluprod.getId());
      boolean _not_2 = (!(_find).booleanValue());
      if (_not_2) {
        return false;
      }
    }
    return true;
  }
  
  public static final boolean hasPluSelection(final IStateMachine sm) {
    Object _get = sm.get("plubygrp");
    return (!Objects.equal(_get, null));
  }
  
  public static final boolean nothingSelected(final IStateMachine sm) {
    // With no tare row selected, inpsku is cleared and true is returned. Otherwise inpsku takes
    // the row's product SKU and false is returned. oneSelected has the same side effects with the
    // opposite result.
    Object _get = sm.get("tareinput");
    boolean _tripleEquals = (_get == null);
    if (_tripleEquals) {
      sm.set("inpsku", "");
      return true;
    }
    Object _get_1 = sm.get("tareinput");
    sm.set("inpsku", ((TareContributionDto) _get_1).getProduct().getSku());
    return false;
  }
  
  public static final boolean oneSelected(final IStateMachine sm) {
    Object _get = sm.get("tareinput");
    TareContributionDto row = ((TareContributionDto) _get);
    if ((row == null)) {
      sm.set("inpsku", "");
      return false;
    }
    sm.set("inpsku", row.getProduct().getSku());
    return true;
  }
  
  public static final boolean historicSlipSelected(final IStateMachine sm) {
    // The chosen history slip is copied into "cashslipchk". With no slip selection nothing is
    // copied and false is returned.
    Object _get = sm.get("cashslipselection");
    CashSlipSelectionDto sels = ((CashSlipSelectionDto) _get);
    if ((sels == null)) {
      return false;
    }
    sm.set("cashslipchk", sels.getCashslip());
    return true;
  }
}
