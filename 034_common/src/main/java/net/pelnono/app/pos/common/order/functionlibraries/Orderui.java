/*
 * Drives an order-entry screen through an IStateMachine: each static function reads or writes
 * named values and storage slots on the machine, and returns a boolean or value that the machine
 * uses as a guard or result. init builds a table of sixteen input fields as parallel lists in
 * "orderui" storage, and the "actfld" slot holds the index of the highlighted one. Typed keys
 * collect in "keytgt". cpyInputToTarget converts them into the active field, the canSwitchActFld
 * family checks that value and writes it into the current order, delivery address or position, and
 * the canStoreChange family saves through sm.update. init must run before anything that reads
 * those lists, and "actfld" must be set (initKeytbl or initKeytblTrs) before switchFld, the field
 * predicates or the field handlers run. Functions suffixed Cnf and Trs repeat the base steps over
 * a smaller set of fields.
 */
package net.pelnono.app.pos.common.order.functionlibraries;

import com.google.common.base.Objects;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import net.pelnono.app.pos.common.dtos.COrderDto;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CountryDto;
import net.pelnono.app.pos.common.dtos.MaddressDto;
import net.pelnono.app.pos.common.dtos.MbundleDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.dtos.MgtinDto;
import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.dtos.OrderPosDto;
import net.pelnono.app.pos.common.dtos.SelectionTypeDto;
import net.pelnono.app.pos.common.dtos.SelectionTypeItemDto;
import net.pelnono.app.pos.common.posbase.functionlibraries.PosBase;
import net.pelnono.app.pos.common.price.functionlibraries.Price;
import net.pelnono.app.pos.commonman.dtos.ProductWorkLoadDto;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LAnd;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.eclipse.osbp.jpa.services.filters.LLike;
import org.eclipse.osbp.jpa.services.filters.LOr;
import org.eclipse.osbp.runtime.common.filter.SortBy;
import org.eclipse.osbp.runtime.common.filter.SortOrder;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.xtext.xbase.lib.Conversions;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Final class with no instance fields; apart from copyAddress and getOrderPos, every function
 * takes the state machine first, and all state shared between calls lives in that machine's values
 * and storage.
 */
@SuppressWarnings("all")
public final class Orderui implements IFunctionLibraryGroup {
  /**
   * The logger name is the class name prefixed with "functiongroup.", so it reads
   * "functiongroup.net.pelnono.app.pos.common.order.functionlibraries.Orderui".
   */
  private static Logger log = LoggerFactory.getLogger("functiongroup.".concat(Orderui.class.getName()));
  
  /**
   * Returns the id of the store kept in storage slot "orderui"/"store"; the slot must hold an
   * MstoreDto before this runs, otherwise getId is called on null and throws.
   */
  public static final String getMyStore(final IStateMachine sm) {
    Object _storage = sm.getStorage("orderui", "store");
    String _id = ((MstoreDto) _storage).getId();
    return _id;
  }
  
  /**
   * Joins the first two parameters as strings, e.g. ["AB", "12"] gives "AB12"; the array needs at
   * least two elements, a non-String element throws ClassCastException, and a null element is
   * appended as the text "null".
   */
  public static final String strcat(final IStateMachine sm, final Object[] params) {
    Object _get = params[0];
    Object _get_1 = params[1];
    return new StringBuilder().append(((String)_get)).append(((String)_get_1)).toString();
  }
  
  /**
   * Writes the six delivery-address display values (the "vald" group, fields 7 to 12 of the init
   * table); a null address blanks all of them, and a missing country shows as "" rather than
   * failing on getName.
   */
  public static final void fillDeliveryAddress(final IStateMachine sm, final MaddressDto address) {
    if ((address == null)) {
      sm.set("valdname", "");
      sm.set("valdstreet", "");
      sm.set("valdzipcode", "");
      sm.set("valdcity", "");
      sm.set("valdcountry", "");
      sm.set("valdphone", "");
    } else {
      // Name, street, postal code, city and phone are passed through unchanged, so a null from the
      // address reaches the display as null, unlike the country.
      sm.set("valdname", address.getName());
      sm.set("valdstreet", address.getStreet());
      sm.set("valdzipcode", address.getPostal_code());
      sm.set("valdcity", address.getCity());
      final CountryDto c = address.getCountry();
      if ((c == null)) {
        sm.set("valdcountry", "");
      } else {
        String _name = c.getName();
        sm.set("valdcountry", _name);
      }
      sm.set("valdphone", address.getPhone1());
    }
  }
  
  /**
   * Copies the header of an order into its display values; order must not be null. The serial is
   * shown as decimal text (serial 1042 becomes "1042"), while both dates are stored as Date
   * objects, not text.
   */
  public static final void fillOrderHed(final IStateMachine sm, final COrderDto order) {
    long _serial = order.getSerial();
    String _string = Long.valueOf(_serial).toString();
    sm.set("valid", _string);
    Date _taxDate = order.getTaxDate();
    sm.set("valtaxdate", _taxDate);
    Date _delivery = order.getDelivery();
    sm.set("valdelivery", _delivery);
    final SelectionTypeItemDto stat = order.getStatus();
    // Guava Objects.equal with null is a null-safe test, the same as stat == null; a missing
    // status shows as an empty string.
    final boolean statNull = Objects.equal(stat, null);
    if (statNull) {
      sm.set("valstatus", "");
    } else {
      String _description = stat.getDescription();
      sm.set("valstatus", _description);
    }
    final SelectionTypeItemDto ship = order.getShippingType();
    final boolean shipNull = Objects.equal(ship, null);
    if (shipNull) {
      sm.set("valshipping", "");
    } else {
      String _description_1 = ship.getDescription();
      sm.set("valshipping", _description_1);
    }
    // The enabled flag is stored boxed as a Boolean; the enabled field (index 6) holds a Boolean,
    // which canSwitchActFld reads back.
    boolean _enabled = order.getEnabled();
    sm.set("valenabled", Boolean.valueOf(_enabled));
  }
  
  /**
   * Builds a prefix pattern from the filter text for a LIKE query: "Mei" gives "Mei%", and a null
   * or empty filter gives "%" or just the appended "%", which matches every row.
   */
  public static final String getCusLike(final IStateMachine sm) {
    Object _get = sm.get("valfilter");
    final String v = ((String) _get);
    if ((v == null)) {
      return "%";
    } else {
      return new StringBuilder().append(v).append("%").toString();
    }
  }
  
  /**
   * Moves the highlight from the field in "actfld" to index nxt. It sets the old field's style
   * value to the inactive style and the new one to the active style, then stores nxt. Both indexes
   * must lie in 0..15, since they index the style and address lists. Nothing changes when nxt
   * already is the active field.
   */
  public static final void switchFld(final IStateMachine sm, final int nxt) {
    Object _storage = sm.getStorage("orderui", "actfld");
    final Integer act = ((Integer) _storage);
    int _intValue = act.intValue();
    boolean _notEquals = (nxt != _intValue);
    if (_notEquals) {
      Object _storage_1 = sm.getStorage("orderui", "styles");
      final ArrayList<String> fields = ((ArrayList<String>) _storage_1);
      int _intValue_1 = act.intValue();
      String _get = fields.get(_intValue_1);
      Object _storage_2 = sm.getStorage("orderui", "styleInact");
      sm.set(_get, ((String) _storage_2));
      String _get_1 = fields.get(nxt);
      Object _storage_3 = sm.getStorage("orderui", "styleActiv");
      sm.set(_get_1, ((String) _storage_3));
      sm.putStorage("orderui", "actfld", Integer.valueOf(nxt));
      Object _storage_4 = sm.getStorage("orderui", "addres");
      final ArrayList<Boolean> adrflds = ((ArrayList<Boolean>) _storage_4);
      // The remaining steps switch the "comdname" and "comtaxdate" widgets only when the move
      // crosses the border of the address group (indexes 7 to 12); moving between two address
      // fields, or between two non-address fields, leaves them as they are.
      final Boolean newAdr = adrflds.get(nxt);
      if ((newAdr).booleanValue()) {
        // Entering the address group from outside enables the delivery-name control and disables
        // the tax-date one.
        final Boolean oldAdr = adrflds.get(act);
        final boolean _not = (!(oldAdr).booleanValue());
        if (_not) {
          sm.enable("comdname", Boolean.valueOf(true));
          sm.enable("comtaxdate", Boolean.valueOf(false));
          Object _get_2 = sm.get("address");
          final boolean _equals_1 = Objects.equal(_get_2, null);
          // Entering the address fields with no "address" object puts an empty MaddressDto there,
          // because the address cases of canSwitchActFld call getters on it to compare against the
          // typed text.
          if (_equals_1) {
            MaddressDto a = new MaddressDto();
            sm.set("address", a);
          }
        }
      } else {
        // Leaving the address group for a non-address field reverses the two enable flags set on
        // entry.
        final Boolean wasAdr = adrflds.get(act);
        boolean _booleanValue = (wasAdr).booleanValue();
        if (_booleanValue) {
          sm.enable("comdname", Boolean.valueOf(false));
          sm.enable("comtaxdate", Boolean.valueOf(true));
        }
      }
    }
  }
  
  /**
   * Appends pos to the current order, saves "order" through the state machine, and reports whether
   * the position list grew. The count is taken before addToPositions, and the after-count is read
   * from whatever object "order" holds after update, so that object decides the result. Example: 4
   * positions before and 5 after gives true. canStoreChange clears the position display only when
   * this returns true.
   */
  public static final boolean insertOrderPos(final IStateMachine sm, final OrderPosDto pos) {
    Object _get = sm.get("order");
    final COrderDto order = ((COrderDto) _get);
    List<OrderPosDto> _positions = order.getPositions();
    final int nof = _positions.size();
    order.addToPositions(pos);
    sm.update("order");
    Object _get_1 = sm.get("order");
    List<OrderPosDto> _positions_1 = ((COrderDto) _get_1).getPositions();
    int _size = _positions_1.size();
    boolean _greaterThan = (_size > nof);
    if (_greaterThan) {
      return true;
    }
    return false;
  }
  
  /**
   * Finds the position of the current order whose id matches dat (dat must carry the id of one of
   * them). When that object is not equal to dat, it copies bundle, quantity, confirmed quantity
   * and price into it. It then saves "order" and returns the position held in the order, not dat,
   * so callers keep working on the in-order instance.
   */
  public static final OrderPosDto updateOrderPos(final IStateMachine sm, final OrderPosDto dat) {
    Object _get = sm.get("order");
    final COrderDto order = ((COrderDto) _get);
    final OrderPosDto pos = Orderui.getOrderPos(order, dat);
    final boolean notSame = (!Objects.equal(pos, dat));
    if (notSame) {
      MbundleDto _bundle = dat.getBundle();
      pos.setBundle(_bundle);
      pos.setQuantity(dat.getQuantity());
      Double _confirmed = dat.getConfirmed();
      pos.setConfirmed(_confirmed);
      Double _price = dat.getPrice();
      pos.setPrice(_price);
    }
    sm.update("order");
    return pos;
  }
  
  /**
   * Makes a new address from src by copying customer, name, street, postal code, city, state,
   * country and phone1. The id, fax and any other fields are not carried over, and customer and
   * country are the same object references as in src.
   */
  public static final MaddressDto copyAddress(final MaddressDto src) {
    MaddressDto a = new MaddressDto();
    McustomerDto _customer = src.getCustomer();
    a.setCustomer(_customer);
    String _name = src.getName();
    a.setName(_name);
    String _street = src.getStreet();
    a.setStreet(_street);
    String _postal_code = src.getPostal_code();
    a.setPostal_code(_postal_code);
    String _city = src.getCity();
    a.setCity(_city);
    String _state_province = src.getState_province();
    a.setState_province(_state_province);
    CountryDto _country = src.getCountry();
    a.setCountry(_country);
    String _phone1 = src.getPhone1();
    a.setPhone1(_phone1);
    return a;
  }
  
  /**
   * Gives the address that typed edits should go into. On the first call while the order still
   * points at its delivery address, that address is copied, the order's link is cleared, and the
   * copy becomes "address". Later calls find no delivery address and return the same "address"
   * object, so several field edits all land in one copy. canStoreChange then attaches it to the
   * order again.
   */
  public static final MaddressDto newAddress(final IStateMachine sm, final COrderDto order) {
    MaddressDto a = null;
    MaddressDto _deliveryAddress = order.getDeliveryAddress();
    boolean _tripleNotEquals = (_deliveryAddress != null);
    if (_tripleNotEquals) {
      MaddressDto _deliveryAddress_1 = order.getDeliveryAddress();
      MaddressDto _copyAddress = Orderui.copyAddress(_deliveryAddress_1);
      a = _copyAddress;
      order.setDeliveryAddress(null);
      sm.set("address", a);
    } else {
      // Order has no delivery address: the current "address" is returned as is, which is the copy
      // made by an earlier call or the object switchFld created.
      Object _get = sm.get("address");
      a = ((MaddressDto) _get);
    }
    return a;
  }
  
  /**
   * Resolves a typed description to a selection item of the selection type stored under
   * "selec"/fldnam (init stores those under "valstatus" and "valshipping"). It returns null when
   * no type is stored or no item matches. descr must not be null, since equals is called on it.
   */
  public static final SelectionTypeItemDto getSelecItem(final IStateMachine sm, final String fldnam, final String descr) {
    Object _storage = sm.getStorage("selec", fldnam);
    final SelectionTypeDto seltyp = ((SelectionTypeDto) _storage);
    boolean _equals = Objects.equal(seltyp, null);
    if (_equals) {
      return null;
    }
    // The item in "selecitem" (left by isItemSelected or an earlier lookup) is reused without a
    // query when both its description and its type id match.
    Object _get = sm.get("selecitem");
    SelectionTypeItemDto itm = ((SelectionTypeItemDto) _get);
    if (((itm != null) && descr.equals(itm.getDescription()))) {
      SelectionTypeDto _selType = itm.getSelType();
      String _id = _selType.getId();
      String _id_1 = seltyp.getId();
      boolean _equals_1 = _id.equals(_id_1);
      if (_equals_1) {
        return itm;
      }
    }
    // Otherwise a query on description and selType.id is run; a successful sm.find leaves the hit
    // in "selecitem", where it is read back and where the next call finds it first.
    LCompare.Equal _equal = new LCompare.Equal("description", descr);
    String _id_2 = seltyp.getId();
    LCompare.Equal _equal_1 = new LCompare.Equal("selType.id", _id_2);
    LAnd _lAnd = new LAnd(_equal, _equal_1);
    Query qry = new Query(_lAnd);
    Boolean _find = sm.find("selecitem", qry);
    if ((_find).booleanValue()) {
      Object _get_1 = sm.get("selecitem");
      return ((SelectionTypeItemDto) _get_1);
    }
    return null;
  }
  
  /**
   * Linear search of the order's positions for the first one whose id equals the id of pos, or
   * null if none does; every position in the list needs a non-null id, because equals is called on
   * it.
   */
  public static final OrderPosDto getOrderPos(final COrderDto order, final OrderPosDto pos) {
    List<OrderPosDto> _positions = order.getPositions();
    for (final OrderPosDto p : _positions) {
      Integer _id = p.getId();
      Integer _id_1 = pos.getId();
      boolean _equals = _id.equals(_id_1);
      if (_equals) {
        return p;
      }
    }
    return null;
  }
  
  /**
   * Toggles "emitOnCall" for a selection field: when empty it receives the field's
   * SelectionTypeDto, when already set it is cleared. A field with no stored selection type
   * changes nothing. cpyInputToTarget calls this when a single space is typed into field 4 or 5.
   */
  public static final void callSelection(final IStateMachine sm, final String fldnam) {
    Object _storage = sm.getStorage("selec", fldnam);
    final SelectionTypeDto seltyp = ((SelectionTypeDto) _storage);
    if ((seltyp != null)) {
      Object _get = sm.get("emitOnCall");
      boolean _equals = Objects.equal(_get, null);
      if (_equals) {
        sm.set("emitOnCall", seltyp);
      } else {
        sm.set("emitOnCall", null);
      }
    }
  }
  
  /**
   * Checks the last character of the text under fldnam and removes it if it is not a digit 0 to 9,
   * writing the shorter text back: "12a" becomes "12", "123" stays. Earlier characters are not
   * checked, because each earlier keystroke went through this check already. An empty value is
   * returned as "", and a null value throws on length().
   */
  public static final String convertField2Int(final IStateMachine sm, final String fldnam) {
    Object _get = sm.get(fldnam);
    String inp = ((String) _get);
    int ln = inp.length();
    if ((ln != 0)) {
      char chr = inp.charAt((ln - 1));
      if (((chr < "0".charAt(0)) || (chr > "9".charAt(0)))) {
        inp = inp.substring(0, (ln - 1));
        sm.set(fldnam, inp);
      }
    }
    return inp;
  }
  
  /**
   * Passes the raw text through PosBase.adaptInputAsDateCandidate, writes that adapted text back
   * under fldnam so the buffer shows it, and returns the Date that PosBase.expandToDate builds
   * from it with the calendar of the machine's date formatter.
   */
  public static final Date convertField2Date(final IStateMachine sm, final String fldnam) {
    Object _get = sm.get(fldnam);
    String inp = PosBase.adaptInputAsDateCandidate(sm, ((String) _get));
    sm.set(fldnam, inp);
    return PosBase.expandToDate(inp, PosBase.getDateFormatter(sm).getCalendar());
  }
  
  /**
   * Handles keystrokes for decimal fields in the text under fldnam. A non-null result is the value
   * for the target field. A null result means the buffer was edited and stored instead, and
   * cpyInputToTarget then returns false without touching the target. decimalDigits comes from the
   * product and is 0 for whole-unit products.
   */
  public static final String convertField2Double(final IStateMachine sm, final String fldnam, final int decimalDigits) {
    Object _get = sm.get(fldnam);
    String inp = ((String) _get);
    int ln = inp.length();
    if ((ln != 0)) {
      char chr = inp.charAt((ln - 1));
      int dd = decimalDigits;
      // Last key is a digit: with zero decimals, or with a dot already typed and the decimals
      // still within limit, the text is returned unchanged.
      if (((chr >= "0".charAt(0)) && (chr <= "9".charAt(0)))) {
        if ((dd != 0)) {
          int dotIndex = inp.indexOf(".");
          boolean _lessThan_1 = (dotIndex < 0);
          if (_lessThan_1) {
            try {
              // With no dot typed, the digits are read as having dd implied decimals. With dd=2,
              // "5" is padded to "05" and becomes "0.05", and "123" becomes "1.23". The result is
              // returned but not written under fldnam, so the buffer keeps its raw digits and the
              // next digit extends them ("1234" then gives "12.34").
              if ((ln < dd)) {
                // The pad comes from a ten-zero string, so dd - ln above 10 throws
                // StringIndexOutOfBoundsException. The catch below absorbs any Exception and
                // returns inp as it stood when the throw happened.
                String pad = "0000000000".substring(0, (dd - ln));
                String _plus_1 = (pad + inp);
                inp = _plus_1;
                ln = dd;
              }
              if ((ln == dd)) {
                String _plus_2 = ("0." + inp);
                inp = _plus_2;
              } else {
                String _substring = inp.substring(0, (ln - dd));
                String _plus_3 = (_substring + ".");
                String _substring_1 = inp.substring((ln - dd), ln);
                String _plus_4 = (_plus_3 + _substring_1);
                inp = _plus_4;
              }
            } catch (final Throwable _t) {
              if (_t instanceof Exception) {
                final Exception e = (Exception)_t;
              } else {
                throw Exceptions.sneakyThrow(_t);
              }
            }
          } else {
            // With a typed dot, the buffer is cut to its first (dot index + decimalDigits + 1)
            // characters once it grows past that length. The shortened buffer is stored and null
            // returned.
            int _indexOf = inp.indexOf(".");
            // Example with dd=2: "1.234" has its dot at index 1, so the limit is 4; the length of
            // 5 exceeds it, so "1.23" is stored and null returned.
            int _plus_5 = ((_indexOf + dd) + 1);
            dd = _plus_5;
            int _length = inp.length();
            boolean _lessThan_2 = (dd < _length);
            if (_lessThan_2) {
              inp = inp.substring(0, dd);
              sm.set(fldnam, inp);
              return null;
            }
          }
        }
      } else {
        // Any last character other than a digit or 'n' is removed, the shortened buffer is stored,
        // and null is returned, so letters are silently rejected.
        boolean _notEquals = (chr != "n".charAt(0));
        if (_notEquals) {
          sm.set(fldnam, inp.substring(0, (ln - 1)));
          return null;
        }
        // The 'n' key asks for a decimal point: the 'n' itself is removed first, leaving "" when
        // it was the only character.
        if ((ln > 1)) {
          String _substring_2 = inp.substring(0, (ln - 1));
          inp = _substring_2;
        } else {
          inp = "";
        }
        final int pos = inp.indexOf(".");
        // A product with no decimals, or text that already has a dot, only loses the 'n': "12.5n"
        // is stored as "12.5" and null returned.
        if (((dd == 0) || (pos >= 0))) {
          sm.set(fldnam, inp);
          return null;
        }
        // Otherwise a dot is appended and the result both stored and returned: "n" alone gives
        // "0.", and "12n" gives "12.".
        if ((ln == 1)) {
          String _plus_6 = ("0" + ".");
          inp = _plus_6;
        } else {
          String _plus_7 = (inp + ".");
          inp = _plus_7;
        }
        sm.set(fldnam, inp);
      }
    }
    return inp;
  }
  
  /**
   * Looks up a product from the SKU field in this order: the product already in "product" if its
   * sku matches, then a find by sku, then by plu, then through a GTIN record to its product id,
   * and last a prefix search on "sname". Empty input gives null with no lookup. Each successful
   * sm.find leaves its hit in "product", where it is read back.
   */
  public static final MproductDto findProduct(final IStateMachine sm, final String fldval) {
    boolean _isEmpty = fldval.isEmpty();
    if (_isEmpty) {
      return null;
    }
    Object _get = sm.get("product");
    MproductDto product = ((MproductDto) _get);
    if (((product != null) && fldval.equals(product.getSku()))) {
      return product;
    }
    Boolean _find = sm.find("product", "sku", fldval);
    if ((_find).booleanValue()) {
      Object _get_1 = sm.get("product");
      return ((MproductDto) _get_1);
    }
    Boolean _find_1 = sm.find("product", "plu", fldval);
    if ((_find_1).booleanValue()) {
      Object _get_2 = sm.get("product");
      return ((MproductDto) _get_2);
    }
    IDto _findOne = sm.findOne(MgtinDto.class, "gtin", fldval);
    MgtinDto gtin = ((MgtinDto) _findOne);
    // The GTIN record must reference a product, since getProduct().getId() is called on it without
    // a null check.
    if (((gtin != null) && (sm.find("product", "id", gtin.getProduct().getId())).booleanValue())) {
      Object _get_3 = sm.get("product");
      return ((MproductDto) _get_3);
    }
    // Only the typed text is lower-cased before the LIKE: "Mil" becomes the pattern "mil%".
    String _lowerCase = fldval.toLowerCase();
    String _plus = (_lowerCase + "%");
    LLike _lLike = new LLike("sname", _plus);
    Query _query = new Query(_lLike);
    Collection<? extends IDto> _findAll = sm.findAll("product", _query);
    Collection<MproductDto> prods = ((Collection<MproductDto>) _findAll);
    // Conversions.unwrapArray turns the collection into an array only so that its length can be
    // counted.
    final int nof = ((Object[])Conversions.unwrapArray(prods, Object.class)).length;
    // One match becomes the product. With several, all of them go into a ProductWorkLoadDto in
    // "productset" and the product is null, which makes needsProductSel true on the SKU field.
    // With none, "productset" is cleared.
    if ((nof == 1)) {
      MproductDto _get_4 = ((MproductDto[])Conversions.unwrapArray(prods, MproductDto.class))[0];
      product = _get_4;
    } else {
      if ((nof != 0)) {
        ProductWorkLoadDto produx = new ProductWorkLoadDto();
        for (final MproductDto p : prods) {
          produx.addToProducts(p);
        }
        sm.set("productset", produx);
      } else {
        sm.set("productset", null);
      }
      product = null;
    }
    // Only this last path writes "product" explicitly; it becomes null unless exactly one match
    // was found.
    sm.set("product", product);
    return product;
  }
  
  /**
   * Picks the bundle to order for product. A bundle chosen through isBundleSelected is taken from
   * "bundle", and that value is cleared on each call with a non-null product, so a choice is used
   * at most once. The choice is accepted only if it belongs to product by id.
   */
  public static final MbundleDto getBundle(final IStateMachine sm, final MproductDto product) {
    if ((product == null)) {
      return null;
    }
    Object _get = sm.get("bundle");
    final MbundleDto bundle = ((MbundleDto) _get);
    sm.set("bundle", null);
    if (((bundle != null) && product.getId().equals(bundle.getProduct().getId()))) {
      return bundle;
    }
    // Without a matching choice: a product with exactly one bundle gets that bundle. With several,
    // "productset" is cleared and null is returned while "product" stays, so needsBundleSel sees a
    // product. With none, "product" is cleared as well.
    int nof = ((Object[])Conversions.unwrapArray(product.getBundles(), Object.class)).length;
    if ((nof == 1)) {
      return ((MbundleDto) product.getBundles().get(0));
    } else {
      sm.set("productset", null);
      if ((nof == 0)) {
        sm.set("product", null);
      }
    }
    return null;
  }
  
  /**
   * Creates an empty order, publishes it as "order", and fills its defaults. The store comes from
   * storage slot "orderui"/"store", the tax date is today reduced by PosBase to the start of the
   * day, and status and shipping come from the defaults init stored under "selec". The customer's
   * main address from "addresman" becomes the delivery address and also "address".
   */
  public static final COrderDto newOrder(final IStateMachine sm) {
    COrderDto order = new COrderDto();
    sm.set("order", order);
    Object _storage = sm.getStorage("orderui", "store");
    MstoreDto _store = ((MstoreDto) _storage);
    order.setStore(_store);
    final Date now = sm.getNow().toDate();
    Date _reduceToStartOfDay = PosBase.reduceToStartOfDay(sm, now);
    order.setTaxDate(_reduceToStartOfDay);
    Object _storage_1 = sm.getStorage("selec", "defstatus");
    SelectionTypeItemDto itm = ((SelectionTypeItemDto) _storage_1);
    // When init found no item it stored a placeholder with only an empty description and no
    // selection type; such a placeholder is replaced by null here instead of being set on the
    // order. The default item must be present in storage, since getSelType is called on it.
    SelectionTypeDto _selType = itm.getSelType();
    boolean _equals = Objects.equal(_selType, null);
    if (_equals) {
      itm = null;
    }
    order.setStatus(itm);
    Object _storage_2 = sm.getStorage("selec", "defshipping");
    itm = ((SelectionTypeItemDto) _storage_2);
    SelectionTypeDto _selType_1 = itm.getSelType();
    boolean _equals_1 = Objects.equal(_selType_1, null);
    if (_equals_1) {
      itm = null;
    }
    order.setShippingType(itm);
    Object _get = sm.get("addresman");
    final MaddressDto caddress = ((MaddressDto) _get);
    order.setDeliveryAddress(caddress);
    sm.set("address", caddress);
    return order;
  }
  
  /**
   * Builds, but does not attach, a new position for bundle; canStoreChange later inserts it. Its
   * number is one above the highest existing num: nums 1, 2 and 5 give 6, and an empty order gives
   * 1.
   */
  public static final OrderPosDto newPosition(final IStateMachine sm, final COrderDto order, final MbundleDto bundle) {
    int mxpos = 0;
    List<OrderPosDto> _positions = order.getPositions();
    for (final OrderPosDto p : _positions) {
      {
        int _num = p.getNum();
        boolean _lessThan = (mxpos < _num);
        if (_lessThan) {
          int _num_1 = p.getNum();
          mxpos = _num_1;
        }
      }
    }
    OrderPosDto pos = new OrderPosDto();
    pos.setNum((mxpos + 1));
    pos.setBundle(bundle);
    MproductDto _product = bundle.getProduct();
    int _decimal_digits = _product.getDecimal_digits();
    boolean _equals = (_decimal_digits == 0);
    // Products with zero decimal digits start at quantity 1.0 so a single item needs no typing;
    // other products start at 0.0 so the amount is typed in. The price stays 0.0 until drawPrice
    // runs.
    if (_equals) {
      pos.setQuantity(1.0);
    } else {
      pos.setQuantity(0.0);
    }
    pos.setPrice(0.0);
    return pos;
  }
  
  /**
   * Prices an order position by filling the scratch slip ("draw"/"hed") and cash position
   * ("draw"/"pos") that init stored, and running the price engine on them. If the order has no
   * store, the one in storage slot "orderui"/"store" is used and also written onto the order.
   * Customer and tax date come from the order, and the sales tax from the store's country, the
   * product tax code and the tax date.
   */
  public static final void drawPrice(final IStateMachine sm, final COrderDto order, final OrderPosDto opos) {
    Object _storage = sm.getStorage("draw", "hed");
    final CashSlipDto hed = ((CashSlipDto) _storage);
    Object _storage_1 = sm.getStorage("draw", "pos");
    final CashPositionDto pos = ((CashPositionDto) _storage_1);
    MstoreDto store = order.getStore();
    if ((store == null)) {
      Object _storage_2 = sm.getStorage("orderui", "store");
      store = ((MstoreDto) _storage_2);
      order.setStore(store);
    }
    CashRegisterDto _register = hed.getRegister();
    _register.setStore(store);
    MproductDto _product = opos.getBundle().getProduct();
    MproductDto product = _product;
    McustomerDto _customer = order.getCustomer();
    hed.setCustomer(_customer);
    Date _taxDate = order.getTaxDate();
    hed.setTaxDate(_taxDate);
    MbundleDto _bundle = opos.getBundle();
    pos.setBundle(_bundle);
    pos.setProduct(product);
    pos.setSalestax(Price.getSalesTax(sm, Price.getStoresCountry(sm, store), product.getTaxcode(), hed.getTaxDate()));
    pos.setQuantity(opos.getQuantity());
    pos.setNow(hed.getTaxDate());
    // When Price finds a price, the position quantity is forced to 1.0 before computePosition, so
    // opos receives the amount for one unit: for an order quantity of 3 the stored price is still
    // that of a single item. With no price found, the price is 0.0.
    final Boolean drawn = Price.drawForSlipsPosition(sm, pos, hed, false);
    if ((drawn).booleanValue()) {
      pos.setQuantity(1.0);
      Price.computePosition(sm, pos);
      opos.setPrice(pos.getAmount());
    } else {
      opos.setPrice(0.0);
    }
  }
  
  /**
   * Stores the last special key in storage slot "dattbl"/"key"; canStoreChange reads it back
   * through getLastKey and treats "F9" as the key that finishes the order.
   */
  public static final void setLastKey(final IStateMachine sm, final String k) {
    sm.putStorage("dattbl", "key", k);
  }
  
  public static final String getLastKey(final IStateMachine sm) {
    Object _storage = sm.getStorage("dattbl", "key");
    return ((String) _storage);
  }
  
  /**
   * Prepares the screen and must run before any function that reads "orderui" storage. It sets the
   * translated labels, clears the working values, builds the field table, loads the status and
   * shipping defaults, and creates the scratch objects for drawPrice. It always returns true.
   */
  public static final boolean init(final IStateMachine sm) {
    String _translation = sm.getTranslation("filter");
    sm.set("comfilter", _translation);
    // The customer-address labels sit one row below their names: "comname" shows the "address"
    // heading, "comstreet" the name label, and "comzipcode" the street label. isCustomerSel fills
    // the matching val* values shifted the same way.
    String _translation_1 = sm.getTranslation("address");
    sm.set("comname", _translation_1);
    String _translation_2 = sm.getTranslation("name");
    sm.set("comstreet", _translation_2);
    String _translation_3 = sm.getTranslation("street");
    sm.set("comzipcode", _translation_3);
    String _translation_4 = sm.getTranslation("zipcode");
    String _plus = (_translation_4 + "/");
    String _translation_5 = sm.getTranslation("city");
    String _plus_1 = (_plus + _translation_5);
    sm.set("comcity", _plus_1);
    String _translation_6 = sm.getTranslation("state");
    sm.set("comstate", _translation_6);
    String _translation_7 = sm.getTranslation("country");
    sm.set("comcountry", _translation_7);
    String _translation_8 = sm.getTranslation("phone");
    sm.set("comphone", _translation_8);
    String _translation_9 = sm.getTranslation("fax");
    sm.set("comfax", _translation_9);
    String _translation_10 = sm.getTranslation("num");
    sm.set("comid", _translation_10);
    String _translation_11 = sm.getTranslation("taxdate");
    sm.set("comtaxdate", _translation_11);
    String _translation_12 = sm.getTranslation("delivery");
    sm.set("comdelivery", _translation_12);
    String _translation_13 = sm.getTranslation("enabled");
    sm.set("comenabled", _translation_13);
    String _translation_14 = sm.getTranslation("dname");
    sm.set("comdname", _translation_14);
    String _translation_15 = sm.getTranslation("dstreet");
    sm.set("comdstreet", _translation_15);
    String _translation_16 = sm.getTranslation("dzipcode");
    sm.set("comdzipcode", _translation_16);
    String _translation_17 = sm.getTranslation("dcity");
    sm.set("comdcity", _translation_17);
    String _translation_18 = sm.getTranslation("dcountry");
    sm.set("comdcountry", _translation_18);
    String _translation_19 = sm.getTranslation("dphone");
    sm.set("comdphone", _translation_19);
    String _translation_20 = sm.getTranslation("orderposition");
    sm.set("comgroup", _translation_20);
    String _translation_21 = sm.getTranslation("sku");
    sm.set("comsku", _translation_21);
    String _translation_22 = sm.getTranslation("qty");
    sm.set("comqty", _translation_22);
    String _translation_23 = sm.getTranslation("price");
    sm.set("comprice", _translation_23);
    String _translation_24 = sm.getTranslation("picked");
    sm.set("compicked", _translation_24);
    sm.set("customer", null);
    sm.set("address", null);
    sm.set("order", null);
    sm.enable("print", Boolean.valueOf(false));
    sm.set("orderpos", null);
    // Both style strings share "os-group" and differ only in the colour class: color-13 for
    // inactive fields, color-2 for the active one.
    String _plus_2 = ("os-group" + " os-color-13");
    sm.putStorage("orderui", "styleInact", _plus_2);
    sm.putStorage("orderui", "styleActiv", "os-group os-color-2");
    sm.putStorage("productsel", "prv", null);
    sm.putStorage("customersel", "prv", null);
    sm.putStorage("ordersel", "prv", null);
    // The five lists and the event map are filled in one step per field below, so list index i and
    // map value i always name the same field. A new field must be appended to every list at the
    // same position. The actfldIs* predicates and the switch cases elsewhere use the fixed numbers
    // 0 to 15 from this order.
    HashMap<String, Integer> e = new HashMap<String, Integer>();
    sm.putStorage("orderui", "events", e);
    ArrayList<String> y = new ArrayList<String>();
    sm.putStorage("orderui", "styles", y);
    ArrayList<String> f = new ArrayList<String>();
    sm.putStorage("orderui", "fields", f);
    ArrayList<Boolean> a = new ArrayList<Boolean>();
    sm.putStorage("orderui", "addres", a);
    ArrayList<Boolean> s = new ArrayList<Boolean>();
    sm.putStorage("orderui", "selecs", s);
    ArrayList<Boolean> d = new ArrayList<Boolean>();
    sm.putStorage("orderui", "doubls", d);
    int i = 0;
    y.add("stylefilter");
    f.add("valfilter");
    a.add(Boolean.valueOf(false));
    s.add(Boolean.valueOf(false));
    d.add(Boolean.valueOf(false));
    // Event keys map to field indexes: "Fil" is 0 and "pic" is 15. canJumpToField looks up the
    // text of the last trigger from position 7 onwards, so that tail must equal one of these keys.
    e.put("Fil", Integer.valueOf(i));
    i++;
    y.add("styleid");
    f.add("valid");
    a.add(Boolean.valueOf(false));
    s.add(Boolean.valueOf(false));
    d.add(Boolean.valueOf(false));
    e.put("id", Integer.valueOf(i));
    i++;
    y.add("styletaxdate");
    f.add("valtaxdate");
    a.add(Boolean.valueOf(false));
    s.add(Boolean.valueOf(false));
    d.add(Boolean.valueOf(false));
    e.put("tax", Integer.valueOf(i));
    i++;
    y.add("styledelivery");
    f.add("valdelivery");
    a.add(Boolean.valueOf(false));
    s.add(Boolean.valueOf(false));
    d.add(Boolean.valueOf(false));
    e.put("del", Integer.valueOf(i));
    i++;
    // Shipping type (4) and status (5) are the only fields with the selection flag, which lets
    // callSelection and isItemSelected offer a list of items for them.
    y.add("styledelivtype");
    f.add("valshipping");
    a.add(Boolean.valueOf(false));
    s.add(Boolean.valueOf(true));
    d.add(Boolean.valueOf(false));
    e.put("typ", Integer.valueOf(i));
    i++;
    y.add("stylestatus");
    f.add("valstatus");
    a.add(Boolean.valueOf(false));
    s.add(Boolean.valueOf(true));
    d.add(Boolean.valueOf(false));
    e.put("sta", Integer.valueOf(i));
    i++;
    y.add("styleenabled");
    f.add("valenabled");
    a.add(Boolean.valueOf(false));
    s.add(Boolean.valueOf(false));
    d.add(Boolean.valueOf(false));
    e.put("ena", Integer.valueOf(i));
    i++;
    // Indexes 7 to 12 form the delivery-address group with the address flag set, which switchFld
    // and callAddress test.
    y.add("styledname");
    f.add("valdname");
    a.add(Boolean.valueOf(true));
    s.add(Boolean.valueOf(false));
    d.add(Boolean.valueOf(false));
    e.put("name", Integer.valueOf(i));
    i++;
    y.add("styledstreet");
    f.add("valdstreet");
    a.add(Boolean.valueOf(true));
    s.add(Boolean.valueOf(false));
    d.add(Boolean.valueOf(false));
    e.put("street", Integer.valueOf(i));
    i++;
    y.add("styledzipcode");
    f.add("valdzipcode");
    a.add(Boolean.valueOf(true));
    s.add(Boolean.valueOf(false));
    d.add(Boolean.valueOf(false));
    e.put("zipc", Integer.valueOf(i));
    i++;
    y.add("styledcity");
    f.add("valdcity");
    a.add(Boolean.valueOf(true));
    s.add(Boolean.valueOf(false));
    d.add(Boolean.valueOf(false));
    e.put("city", Integer.valueOf(i));
    i++;
    y.add("styledcountry");
    f.add("valdcountry");
    a.add(Boolean.valueOf(true));
    s.add(Boolean.valueOf(false));
    d.add(Boolean.valueOf(false));
    e.put("coun", Integer.valueOf(i));
    i++;
    y.add("styledphone");
    f.add("valdphone");
    a.add(Boolean.valueOf(true));
    s.add(Boolean.valueOf(false));
    d.add(Boolean.valueOf(false));
    e.put("phon", Integer.valueOf(i));
    i++;
    y.add("stylesku");
    f.add("valsku");
    a.add(Boolean.valueOf(false));
    s.add(Boolean.valueOf(false));
    d.add(Boolean.valueOf(false));
    e.put("sku", Integer.valueOf(i));
    i++;
    // Quantity (14) and picked quantity (15) are the only decimal fields; cpyInputToTarget and
    // canSwitchToDecimals handle them through convertField2Double.
    y.add("styleqty");
    f.add("valqty");
    a.add(Boolean.valueOf(false));
    s.add(Boolean.valueOf(false));
    d.add(Boolean.valueOf(true));
    e.put("qty", Integer.valueOf(i));
    i++;
    y.add("stylepicked");
    f.add("valpicked");
    a.add(Boolean.valueOf(false));
    s.add(Boolean.valueOf(false));
    d.add(Boolean.valueOf(true));
    e.put("pic", Integer.valueOf(i));
    i++;
    // Every field starts with the inactive style; initKeytbl or switchFld later highlights one.
    for (final String sty : y) {
      sm.set(sty, "os-group os-color-13");
    }
    SelectionTypeItemDto selitm = null;
    // The status selection type supplies the "comstatus" label. Its item described "TRANSFERED"
    // has its id kept as "finstatus", which the canStoreChange family and syncHedTrs compare order
    // status ids against. Its "OPEN" item becomes the default status for new orders.
    IDto _findOne = sm.findOne(SelectionTypeDto.class, "name", "COrder.status");
    SelectionTypeDto seltyp = ((SelectionTypeDto) _findOne);
    if ((seltyp == null)) {
      sm.set("comstatus", "");
    } else {
      String _description = seltyp.getDescription();
      sm.set("comstatus", _description);
      String _id = seltyp.getId();
      LCompare.Equal _equal = new LCompare.Equal("selType.id", _id);
      LCompare.Equal _equal_1 = new LCompare.Equal("description", "TRANSFERED");
      LAnd _lAnd = new LAnd(_equal, _equal_1);
      Query qry = new Query(_lAnd);
      IDto _findOne_1 = sm.findOne(SelectionTypeItemDto.class, qry);
      selitm = ((SelectionTypeItemDto) _findOne_1);
      if ((selitm == null)) {
        // "finstatus" becomes "" when no "TRANSFERED" item exists.
        sm.putStorage("selec", "finstatus", "");
      } else {
        String _id_1 = selitm.getId();
        sm.putStorage("selec", "finstatus", _id_1);
      }
      String _id_2 = seltyp.getId();
      LCompare.Equal _equal_2 = new LCompare.Equal("selType.id", _id_2);
      LCompare.Equal _equal_3 = new LCompare.Equal("description", "OPEN");
      LAnd _lAnd_1 = new LAnd(_equal_2, _equal_3);
      Query qry1 = new Query(_lAnd_1);
      IDto _findOne_2 = sm.findOne(SelectionTypeItemDto.class, qry1);
      selitm = ((SelectionTypeItemDto) _findOne_2);
    }
    // A missing default item is replaced by a placeholder with an empty description and no type,
    // which newOrder turns into null.
    if ((selitm == null)) {
      SelectionTypeItemDto _selectionTypeItemDto = new SelectionTypeItemDto();
      selitm = _selectionTypeItemDto;
      selitm.setDescription("");
    }
    // The selection type is stored under the field's value name, which is how getSelecItem,
    // callSelection and canSwitchActFld find the type from the name of the active field; a missing
    // type is stored as null.
    sm.putStorage("selec", "valstatus", seltyp);
    sm.putStorage("selec", "defstatus", selitm);
    IDto _findOne_3 = sm.findOne(SelectionTypeDto.class, "name", "COrder.shippingType");
    seltyp = ((SelectionTypeDto) _findOne_3);
    if ((seltyp == null)) {
      sm.set("comshipping", "");
      selitm = null;
    } else {
      String _description_1 = seltyp.getDescription();
      sm.set("comshipping", _description_1);
      String _id_3 = seltyp.getId();
      LCompare.Equal _equal_4 = new LCompare.Equal("selType.id", _id_3);
      // The default shipping item is looked up with null passed as the description to compare,
      // together with the shipping type id.
      LCompare.Equal _equal_5 = new LCompare.Equal("description", null);
      LAnd _lAnd_2 = new LAnd(_equal_4, _equal_5);
      Query qry2 = new Query(_lAnd_2);
      IDto _findOne_4 = sm.findOne(SelectionTypeItemDto.class, qry2);
      selitm = ((SelectionTypeItemDto) _findOne_4);
    }
    if ((selitm == null)) {
      SelectionTypeItemDto _selectionTypeItemDto_1 = new SelectionTypeItemDto();
      selitm = _selectionTypeItemDto_1;
      selitm.setDescription("");
    }
    sm.putStorage("selec", "valshipping", seltyp);
    sm.putStorage("selec", "defshipping", selitm);
    // The scratch slip gets an empty register because drawPrice sets the store on
    // hed.getRegister() and would fail without one.
    CashSlipDto slip = new CashSlipDto();
    CashRegisterDto _cashRegisterDto = new CashRegisterDto();
    slip.setRegister(_cashRegisterDto);
    CashPositionDto _cashPositionDto = new CashPositionDto();
    sm.putStorage("draw", "pos", _cashPositionDto);
    sm.putStorage("draw", "hed", slip);
    Price.newBuf(sm);
    Orderui.resetLastKey(sm);
    return true;
  }
  
  /**
   * Same as init, but first sets "openorderfilter" to true.
   */
  public static final boolean initTrs(final IStateMachine sm) {
    sm.set("openorderfilter", Boolean.valueOf(true));
    return Orderui.init(sm);
  }
  
  /**
   * Blanks the customer-address display (the val* values that isCustomerSel fills); the
   * delivery-address values are blanked by fillDeliveryAddress instead.
   */
  public static final boolean resetAddress(final IStateMachine sm) {
    sm.set("valname", "");
    sm.set("valstreet", "");
    sm.set("valzipcode", "");
    sm.set("valcity", "");
    sm.set("valstate", "");
    sm.set("valcountry", "");
    sm.set("valphone", "");
    sm.set("valfax", "");
    return true;
  }
  
  /**
   * Blanks the order header display and the delivery address; the date values become null, not "",
   * because they hold Date objects.
   */
  public static final boolean resetOrder(final IStateMachine sm) {
    sm.set("valid", "");
    sm.set("valtaxdate", null);
    sm.set("valdelivery", null);
    sm.set("valstatus", "");
    sm.set("valenabled", Boolean.valueOf(false));
    sm.set("valshipping", "");
    Orderui.fillDeliveryAddress(sm, null);
    return true;
  }
  
  /**
   * Clears the screen without touching "actfld": the active field loses its highlight unless it is
   * the filter (index 0), whose style stays. The key buffer, "address", both address displays, the
   * header and the position are then cleared. "actfld" must already be set.
   */
  public static final boolean reset(final IStateMachine sm) {
    Object _storage = sm.getStorage("orderui", "actfld");
    final Integer act = ((Integer) _storage);
    int _intValue = act.intValue();
    boolean _greaterThan = (_intValue > 0);
    if (_greaterThan) {
      Object _storage_1 = sm.getStorage("orderui", "styles");
      final ArrayList<String> fields = ((ArrayList<String>) _storage_1);
      int _intValue_1 = act.intValue();
      String _get = fields.get(_intValue_1);
      Object _storage_2 = sm.getStorage("orderui", "styleInact");
      sm.set(_get, ((String) _storage_2));
    }
    sm.set("keytgt", "");
    sm.set("address", null);
    Orderui.resetAddress(sm);
    Orderui.resetOrder(sm);
    Orderui.fillOrderPos(sm, null);
    return true;
  }
  
  /**
   * Highlights the filter field (index 0), makes it active, and clears the order list selection;
   * the style of the previously active field is not reset here.
   */
  public static final boolean initKeytbl(final IStateMachine sm) {
    Object _storage = sm.getStorage("orderui", "styles");
    final ArrayList<String> fields = ((ArrayList<String>) _storage);
    String _get = fields.get(0);
    Object _storage_1 = sm.getStorage("orderui", "styleActiv");
    sm.set(_get, ((String) _storage_1));
    sm.putStorage("orderui", "actfld", Integer.valueOf(0));
    sm.set("ordersel", null);
    return true;
  }
  
  /**
   * Loads the screen for the current customer and returns false when there is none. An "address"
   * that belongs to a different customer is dropped, while one with no customer is kept. Without
   * an order, the header is blanked and the current position cleared.
   */
  public static final boolean initDattbl(final IStateMachine sm) {
    Object _get = sm.get("customer");
    final McustomerDto customer = ((McustomerDto) _get);
    Object _get_1 = sm.get("addresman");
    final MaddressDto caddress = ((MaddressDto) _get_1);
    Object _get_2 = sm.get("address");
    MaddressDto address = ((MaddressDto) _get_2);
    Object _get_3 = sm.get("order");
    final COrderDto order = ((COrderDto) _get_3);
    Object _get_4 = sm.get("orderpos");
    OrderPosDto orderpos = ((OrderPosDto) _get_4);
    if ((customer == null)) {
      return false;
    }
    if ((address != null)) {
      final McustomerDto acust = address.getCustomer();
      if (((acust != null) && (!customer.getId().equals(acust.getId())))) {
        address = null;
        sm.set("address", address);
      }
    }
    if ((order == null)) {
      Orderui.resetOrder(sm);
      orderpos = null;
      sm.set("orderpos", orderpos);
    } else {
      // For an existing order the delivery address is chosen in turn: the current "address", then
      // the order's own delivery address, then the customer's main address from "addresman", which
      // is then also written onto the order.
      if ((address == null)) {
        MaddressDto _deliveryAddress = order.getDeliveryAddress();
        address = _deliveryAddress;
        sm.set("address", address);
      }
      if ((address == null)) {
        address = caddress;
        order.setDeliveryAddress(address);
        sm.set("address", address);
      }
      Orderui.fillOrderHed(sm, order);
      Orderui.fillDeliveryAddress(sm, address);
    }
    Orderui.fillOrderPos(sm, orderpos);
    // Focus goes to the order number (1), or to the SKU (13) when an order is selected in the
    // list, so positions can be typed at once.
    int nxt = 1;
    Object _get_5 = sm.get("ordersel");
    boolean _tripleNotEquals = (_get_5 != null);
    if (_tripleNotEquals) {
      nxt = 13;
    }
    Orderui.switchFld(sm, nxt);
    return true;
  }
  
  /**
   * Makes the order number (index 1) active by writing "actfld" directly, without the style change
   * that switchFld makes, and clears the order list selection, the current order and the header
   * display.
   */
  public static final boolean initKeytblTrs(final IStateMachine sm) {
    sm.putStorage("orderui", "actfld", Integer.valueOf(1));
    sm.set("ordersel", null);
    sm.set("order", null);
    Orderui.resetOrder(sm);
    return true;
  }
  
  /**
   * Without a customer, only the focus moves: to the order number (1), or to the picked quantity
   * (15) when an order is selected in the list. With a customer, it continues as initDattbl.
   */
  public static final boolean initDattblCnf(final IStateMachine sm) {
    Object _get = sm.get("customer");
    McustomerDto customer = ((McustomerDto) _get);
    if ((customer == null)) {
      int nxt = 1;
      Object _get_1 = sm.get("ordersel");
      boolean _tripleNotEquals = (_get_1 != null);
      if (_tripleNotEquals) {
        nxt = 15;
      }
      Orderui.switchFld(sm, nxt);
      return true;
    }
    return Orderui.initDattbl(sm);
  }
  
  /**
   * Shows the header and delivery address of the current order, or blanks them and clears
   * "address" when there is none.
   */
  public static final boolean initDattblTrs(final IStateMachine sm) {
    Object _get = sm.get("order");
    COrderDto order = ((COrderDto) _get);
    if ((order == null)) {
      Orderui.resetOrder(sm);
      sm.set("address", null);
    } else {
      Orderui.fillOrderHed(sm, order);
      MaddressDto _deliveryAddress = order.getDeliveryAddress();
      MaddressDto address = _deliveryAddress;
      sm.set("address", address);
      Orderui.fillDeliveryAddress(sm, address);
    }
    return true;
  }
  
  /**
   * Takes the order selected in the list as the current one. The working address and position, and
   * the position list selection, are cleared first, so initDattbl rebuilds them from the order. A
   * selected order enables printing and sets the report filter to COrder.id equal to its id. The
   * result is that of initDattbl, so it is false without a customer.
   */
  public static final boolean syncHed(final IStateMachine sm) {
    Object _get = sm.get("ordersel");
    COrderDto order = ((COrderDto) _get);
    sm.set("address", null);
    sm.set("orderpos", null);
    sm.set("orderpossel", null);
    sm.set("order", order);
    if ((order != null)) {
      sm.enable("print", Boolean.valueOf(true));
      sm.putStorage("reportFilter", "filterName", "COrder.id");
      String _id = order.getId();
      sm.putStorage("reportFilter", "filterValue", _id);
    } else {
      sm.enable("print", Boolean.valueOf(false));
    }
    return Orderui.initDattbl(sm);
  }
  
  /**
   * Like syncHed, but the position list selection is kept when an order is selected, and the
   * customer is taken from the selected order when none is set. With no order and no customer, the
   * screen is reset and focus goes to the order number. It returns false only when initDattbl
   * does, which is when there is still no customer.
   */
  public static final boolean syncHedCnf(final IStateMachine sm) {
    Object _get = sm.get("ordersel");
    COrderDto order = ((COrderDto) _get);
    sm.set("address", null);
    int nxt = 1;
    if ((order != null)) {
      sm.enable("print", Boolean.valueOf(true));
      sm.putStorage("reportFilter", "filterName", "COrder.id");
      String _id = order.getId();
      sm.putStorage("reportFilter", "filterValue", _id);
      SortOrder ordby = new SortOrder();
      SortBy sortDept = new SortBy("bundle.product.product_class.product_department", true);
      ordby.add(sortDept);
      SortBy _sortBy = new SortBy("numConfirm", true);
      ordby.add(_sortBy);
      Object _get_1 = sm.get("customer");
      boolean _equals = Objects.equal(_get_1, null);
      if (_equals) {
        McustomerDto _customer = order.getCustomer();
        sm.set("customer", _customer);
      }
    } else {
      sm.enable("print", Boolean.valueOf(false));
      sm.set("orderpossel", null);
      Object _get_2 = sm.get("customer");
      boolean _equals_1 = Objects.equal(_get_2, null);
      if (_equals_1) {
        Orderui.reset(sm);
        Orderui.switchFld(sm, nxt);
        return true;
      }
    }
    sm.set("orderpos", null);
    sm.set("order", order);
    boolean _initDattbl = Orderui.initDattbl(sm);
    if (_initDattbl) {
      Orderui.switchFld(sm, nxt);
      return true;
    }
    return false;
  }
  
  /**
   * Selecting an order here reloads it by id so the stored state is used. An order whose status id
   * equals "finstatus" is only shown, with focus on field 1. Any other order has its enabled flag
   * inverted and saved right away, "mystore" is cleared so refreshFollowUpdateHeadTrs refills it,
   * and focus goes to the enabled field (6). The reloaded order must have a status.
   */
  public static final boolean syncHedTrs(final IStateMachine sm) {
    Object _get = sm.get("ordersel");
    COrderDto order = ((COrderDto) _get);
    if ((order == null)) {
      sm.set("order", order);
      Orderui.switchFld(sm, 1);
      return true;
    }
    IDto _findOne = sm.findOne(COrderDto.class, "id", order.getId());
    order = ((COrderDto) _findOne);
    sm.set("order", order);
    int nxt = 6;
    Object _storage = sm.getStorage("selec", "finstatus");
    SelectionTypeItemDto _status = order.getStatus();
    String _id = _status.getId();
    boolean _equals = _id.equals(((String) _storage));
    if (_equals) {
      nxt = 1;
    } else {
      boolean _enabled = order.getEnabled();
      boolean _not = (!_enabled);
      order.setEnabled((_not));
      sm.update("order");
      sm.set("mystore", null);
    }
    Orderui.fillOrderHed(sm, order);
    MaddressDto _deliveryAddress = order.getDeliveryAddress();
    Orderui.fillDeliveryAddress(sm, _deliveryAddress);
    MaddressDto _deliveryAddress_1 = order.getDeliveryAddress();
    sm.set("address", _deliveryAddress_1);
    Orderui.switchFld(sm, nxt);
    return true;
  }
  
  /**
   * Prints the order selected in the list, or does nothing and returns true when none is selected.
   * The report filter is set to COrder.id equal to the order id before the print request is passed
   * to the machine with the user's print service.
   */
  public static final boolean printOrder(final IStateMachine sm) {
    Object _get = sm.get("ordersel");
    final COrderDto order = ((COrderDto) _get);
    if ((order == null)) {
      return true;
    }
    sm.putStorage("reportFilter", "filterName", "COrder.id");
    String _id = order.getId();
    sm.putStorage("reportFilter", "filterValue", _id);
    sm.set("printReport", "net.pelnono.app.pos.common.reports.CustomerOrder|reportFilter", sm.getUserPrintService());
    return true;
  }
  
  /**
   * Shows a position in the position fields, or blanks them for null. The position must have a
   * bundle that has a product. String.format uses the default locale, so the decimal separator
   * follows it.
   */
  public static final boolean fillOrderPos(final IStateMachine sm, final OrderPosDto pos) {
    if ((pos == null)) {
      sm.set("valsku", "");
      sm.set("valqty", "");
      sm.set("valpicked", "");
      sm.set("valprice", "");
      sm.set("valprodnam", "");
      sm.set("valunit", "");
    } else {
      final MbundleDto bundle = pos.getBundle();
      final MproductDto product = bundle.getProduct();
      String _sku = product.getSku();
      sm.set("valsku", _sku);
      String _product_name = product.getProduct_name();
      sm.set("valprodnam", _product_name);
      String _unit = bundle.getUnit();
      sm.set("valunit", _unit);
      // Bundles whose content is neither 0 nor 1 show quantities without decimals: 2.6 is shown as
      // "3".
      if (((bundle.getContent() != 0.0) && (bundle.getContent() != 1.0))) {
        double _quantity_1 = pos.getQuantity();
        String _format_2 = String.format("%.0f", Double.valueOf(_quantity_1));
        sm.set("valqty", _format_2);
        Double _confirmed_2 = pos.getConfirmed();
        if (((_confirmed_2 != null) && (pos.getConfirmed().doubleValue() != 0.0))) {
          Double _confirmed_3 = pos.getConfirmed();
          String _format_3 = String.format("%.0f", _confirmed_3);
          sm.set("valpicked", _format_3);
        } else {
          sm.set("valpicked", "");
        }
      } else {
        // Other bundles use the product's decimal digits. The doubled %% builds a pattern, so 3
        // digits give "%.3f", and 1.25 then shows as "1.250". A picked quantity that is null or 0
        // shows as empty.
        String qpat = String.format("%%.%df", Integer.valueOf(product.getDecimal_digits()));
        double _quantity = pos.getQuantity();
        String _format = String.format(qpat, Double.valueOf(_quantity));
        sm.set("valqty", _format);
        Double _confirmed = pos.getConfirmed();
        if (((_confirmed != null) && (pos.getConfirmed().doubleValue() != 0.0))) {
          Double _confirmed_1 = pos.getConfirmed();
          String _format_1 = String.format(qpat, _confirmed_1);
          sm.set("valpicked", _format_1);
        } else {
          sm.set("valpicked", "");
        }
      }
      final Double p = pos.getPrice();
      // The price is shown with three decimals (4.5 becomes "4.500"), and a null or zero price
      // shows as empty.
      if (((!Objects.equal(p, null)) && (p.doubleValue() != 0.0))) {
        String _format_4 = String.format("%.3f", p);
        sm.set("valprice", _format_4);
      } else {
        sm.set("valprice", "");
      }
    }
    return true;
  }
  
  /**
   * Copies the key buffer "keytgt" into the value of the active field, converted for that field.
   * It returns false only when a decimal field's buffer was edited instead, and true otherwise.
   * Field 0 and the SKU field (13) take the text as typed.
   */
  public static final boolean cpyInputToTarget(final IStateMachine sm) {
    String inp = "keytgt";
    Object _storage = sm.getStorage("orderui", "actfld");
    final Integer act = ((Integer) _storage);
    Object _storage_1 = sm.getStorage("orderui", "fields");
    final ArrayList<String> fields = ((ArrayList<String>) _storage_1);
    int _intValue = act.intValue();
    String _get = fields.get(_intValue);
    final String fld = _get;
    if (act != null) {
      switch (act) {
        case 0:
          Object _get_2 = sm.get(inp);
          sm.set(fld, ((String) _get_2));
          break;
        case 1:
          // The buffer name is passed, so convertField2Int cleans "keytgt" itself and the cleaned
          // text is copied.
          String _convertField2Int = Orderui.convertField2Int(sm, inp);
          sm.set(fld, _convertField2Int);
          break;
        case 2:
          // Tax date (2) and delivery date (3) both receive a Date parsed from the buffer, while
          // the buffer keeps the adapted text.
          Date _convertField2Date = Orderui.convertField2Date(sm, inp);
          sm.set(fld, _convertField2Date);
          break;
        case 3:
          Date _convertField2Date_1 = Orderui.convertField2Date(sm, inp);
          sm.set(fld, _convertField2Date_1);
          break;
        case 4:
          Object _get_3 = sm.get(inp);
          inp = ((String) _get_3);
          // In the shipping and status fields, a single space asks for the selection list through
          // callSelection; any other text is copied for canSwitchActFld to resolve.
          boolean _equals = " ".equals(inp);
          if (_equals) {
            Orderui.callSelection(sm, fld);
          } else {
            sm.set(fld, inp);
          }
          break;
        case 5:
          Object _get_4 = sm.get(inp);
          inp = ((String) _get_4);
          boolean _equals_1 = " ".equals(inp);
          if (_equals_1) {
            Orderui.callSelection(sm, fld);
          } else {
            sm.set(fld, inp);
          }
          break;
        case 6:
          Object _get_5 = sm.get(inp);
          final String activ = ((String) _get_5);
          // For the enabled field (6) the flag becomes true only when the buffer is exactly "0";
          // any other text, including empty, gives false.
          boolean _equals_2 = "0".equals(activ);
          sm.set(fld, Boolean.valueOf(_equals_2));
          break;
        case 13:
          Object _get_6 = sm.get(inp);
          sm.set(fld, ((String) _get_6));
          break;
        default:
          // Address fields (7 to 12) take the text with null turned into "". Decimal fields (14,
          // 15) go through convertField2Double with the current product's decimal digits, so
          // "product" must be set. Any other index returns true without copying.
          Object _storage_2 = sm.getStorage("orderui", "addres");
          final Boolean isAddress = ((ArrayList<Boolean>) _storage_2).get((act).intValue());
          if ((isAddress).booleanValue()) {
            Object _get_7 = sm.get(inp);
            inp = ((String) _get_7);
            if ((inp == null)) {
              inp = "";
            }
          } else {
            Object _storage_3 = sm.getStorage("orderui", "doubls");
            final Boolean isDouble = ((ArrayList<Boolean>) _storage_3).get((act).intValue());
            if (isDouble) {
              Object _get_8 = sm.get("product");
              int _decimal_digits = ((MproductDto) _get_8).getDecimal_digits();
              String _convertField2Double = Orderui.convertField2Double(sm, inp, _decimal_digits);
              inp = _convertField2Double;
              if ((inp == null)) {
                return false;
              }
            } else {
              return true;
            }
          }
          sm.set(fld, inp);
          break;
      }
    } else {
      Object _storage_2 = sm.getStorage("orderui", "addres");
      final Boolean isAddress = ((ArrayList<Boolean>) _storage_2).get((act).intValue());
      if ((isAddress).booleanValue()) {
        Object _get_7 = sm.get(inp);
        inp = ((String) _get_7);
        if ((inp == null)) {
          inp = "";
        }
      } else {
        Object _storage_3 = sm.getStorage("orderui", "doubls");
        final Boolean isDouble = ((ArrayList<Boolean>) _storage_3).get((act).intValue());
        if (isDouble) {
          Object _get_8 = sm.get("product");
          int _decimal_digits = ((MproductDto) _get_8).getDecimal_digits();
          String _convertField2Double = Orderui.convertField2Double(sm, inp, _decimal_digits);
          inp = _convertField2Double;
          if ((inp == null)) {
            return false;
          }
        } else {
          return true;
        }
      }
      sm.set(fld, inp);
    }
    return true;
  }
  
  /**
   * Loads the position picked in the position list as the current one, makes its product current
   * and shows it. Focus goes to the quantity field (14) when a position was picked, or the SKU
   * field (13) when the selection is empty. The position must have a bundle with a product.
   */
  public static final boolean syncPos(final IStateMachine sm) {
    Object _get = sm.get("orderpossel");
    OrderPosDto orderpos = ((OrderPosDto) _get);
    sm.set("orderpos", orderpos);
    int tgt = 13;
    if ((orderpos != null)) {
      int _plus = (tgt + 1);
      tgt = _plus;
      MbundleDto _bundle = orderpos.getBundle();
      MproductDto _product = _bundle.getProduct();
      sm.set("product", _product);
    }
    Orderui.fillOrderPos(sm, orderpos);
    Orderui.switchFld(sm, tgt);
    return true;
  }
  
  /**
   * In this variant focus moves to the picked quantity (15) for a newly picked position and its
   * product becomes current. Picking the same position again (same id) changes nothing. An empty
   * pick goes to status (5) when an order is loaded, or to the order number (1) otherwise.
   */
  public static final boolean syncPosCnf(final IStateMachine sm) {
    Object _get = sm.get("orderpossel");
    OrderPosDto orderpos = ((OrderPosDto) _get);
    Object _get_1 = sm.get("orderpos");
    OrderPosDto prv = ((OrderPosDto) _get_1);
    int tgt = 1;
    if ((orderpos == null)) {
      Object _get_2 = sm.get("order");
      boolean _tripleNotEquals = (_get_2 != null);
      if (_tripleNotEquals) {
        tgt = 5;
      }
    } else {
      if (((prv == null) || (!Integer.valueOf(orderpos.getId()).equals(prv.getId())))) {
        tgt = 15;
        MbundleDto _bundle = orderpos.getBundle();
        MproductDto _product = _bundle.getProduct();
        sm.set("product", _product);
      } else {
        return true;
      }
    }
    sm.set("orderpos", orderpos);
    Orderui.fillOrderPos(sm, orderpos);
    Orderui.switchFld(sm, tgt);
    return true;
  }
  
  /**
   * Clears the last-key marker, so the next canStoreChange does not take the "F9" path.
   */
  public static final boolean resetLastKey(final IStateMachine sm) {
    sm.putStorage("dattbl", "key", "");
    return true;
  }
  
  /**
   * When no customer is set, takes it from the current order if there is one; it always returns
   * true.
   */
  public static final boolean refreshFollowUpdateHead(final IStateMachine sm) {
    Object _get = sm.get("customer");
    boolean _tripleNotEquals = (((McustomerDto) _get) != null);
    if (_tripleNotEquals) {
      return true;
    }
    Object _get_1 = sm.get("order");
    final COrderDto order = ((COrderDto) _get_1);
    if ((order == null)) {
      return true;
    }
    McustomerDto _customer = order.getCustomer();
    sm.set("customer", _customer);
    return true;
  }
  
  /**
   * Refills an empty "mystore" from the current order's store, the value that syncHedTrs,
   * canStoreChangeTrs and canStoreChangeCnf clear; it always returns true.
   */
  public static final boolean refreshFollowUpdateHeadTrs(final IStateMachine sm) {
    Object _get = sm.get("mystore");
    boolean _equals = Objects.equal(((MstoreDto) _get), null);
    if (_equals) {
      Object _get_1 = sm.get("order");
      final COrderDto order = ((COrderDto) _get_1);
      if ((order != null)) {
        MstoreDto _store = order.getStore();
        sm.set("mystore", _store);
      }
    }
    return true;
  }
  
  /**
   * Always returns true.
   */
  public static final boolean transferSelected(final IStateMachine sm) {
    boolean exported = false;
    if (exported) {
      LCompare.Equal _equal = new LCompare.Equal("status.description", "CONFIRMED");
      LCompare.Equal _equal_1 = new LCompare.Equal("status.description", "PRINTED");
      LOr _lOr = new LOr(_equal, _equal_1);
      LCompare.Equal _equal_2 = new LCompare.Equal("enabled", Boolean.valueOf(true));
      LCompare.Equal _equal_3 = new LCompare.Equal("exported", Boolean.valueOf(true));
      Object _get = sm.get("mystore");
      String _id = ((MstoreDto) _get).getId();
      LCompare.Equal _equal_4 = new LCompare.Equal("store.id", _id);
      LAnd _lAnd = new LAnd(_lOr, _equal_2, _equal_3, _equal_4);
      Query qry = new Query(_lAnd);
      Collection<? extends IDto> _findAll = sm.findAll("order", qry);
      Collection<COrderDto> orders = ((Collection<COrderDto>) _findAll);
      Object _storage = sm.getStorage("selec", "finstatus");
      final SelectionTypeItemDto transfered = ((SelectionTypeItemDto) _storage);
      for (final COrderDto order : orders) {
        String _id_1 = order.getId();
        Boolean _find = sm.find("order", "id", _id_1);
        if ((_find).booleanValue()) {
          Object _get_1 = sm.get("order");
          final COrderDto o = ((COrderDto) _get_1);
          boolean _exported = o.getExported();
          if (_exported) {
            o.setStatus(transfered);
            sm.update("order");
          }
        }
      }
    }
    return true;
  }
  
  /**
   * Reports whether the customer picked in the list changed since the last call, and remembers the
   * current pick for the next one. Picks are compared by id: A then A gives false, A then B true,
   * A then nothing true, and nothing then nothing false.
   */
  public static final boolean trueCSelection(final IStateMachine sm) {
    Object _get = sm.get("customersel");
    final McustomerDto act = ((McustomerDto) _get);
    Object _storage = sm.getStorage("customersel", "prv");
    final McustomerDto prv = ((McustomerDto) _storage);
    sm.putStorage("customersel", "prv", act);
    if ((act == null)) {
      if ((prv != null)) {
        return true;
      }
      return false;
    }
    if (((prv != null) && prv.getId().equals(act.getId()))) {
      return false;
    }
    return true;
  }
  
  /**
   * Same change test as trueCSelection for the order list, using the "ordersel"/"prv" slot, which
   * canSwitchActFldTrs also writes to force a change to be seen.
   */
  public static final boolean trueOSelection(final IStateMachine sm) {
    Object _get = sm.get("ordersel");
    final COrderDto act = ((COrderDto) _get);
    Object _storage = sm.getStorage("ordersel", "prv");
    final COrderDto prv = ((COrderDto) _storage);
    sm.putStorage("ordersel", "prv", act);
    if ((act == null)) {
      if ((prv != null)) {
        return true;
      }
      return false;
    }
    if (((prv != null) && prv.getId().equals(act.getId()))) {
      return false;
    }
    return true;
  }
  
  /**
   * Applies the customer picked in the list. An empty pick clears customer, addresses, order and
   * all displays, disables printing, and returns false.
   */
  public static final boolean isCustomerSel(final IStateMachine sm) {
    Object _get = sm.get("customersel");
    McustomerDto customer = ((McustomerDto) _get);
    if ((customer == null)) {
      sm.set("customer", null);
      sm.set("addresman", null);
      sm.set("address", null);
      sm.set("order", null);
      sm.enable("print", Boolean.valueOf(false));
      Orderui.resetAddress(sm);
      Orderui.resetOrder(sm);
      Orderui.fillOrderPos(sm, null);
      return false;
    }
    sm.set("customer", customer);
    MaddressDto _address = customer.getAddress();
    MaddressDto address = _address;
    // The main address is the customer's own address, or else the address found by customer id
    // with main set to true, which sm.find leaves in "addresman". With neither, the customer
    // display is blanked and true is returned without setting "address".
    if ((address != null)) {
      sm.set("addresman", address);
    } else {
      String _id = customer.getId();
      LCompare.Equal _equal = new LCompare.Equal("customer.id", _id);
      LCompare.Equal _equal_1 = new LCompare.Equal("main", Boolean.valueOf(true));
      LAnd _lAnd = new LAnd(_equal, _equal_1);
      Query qry = new Query(_lAnd);
      Boolean _find = sm.find("addresman", qry);
      if ((!(_find).booleanValue())) {
        Orderui.resetAddress(sm);
        return true;
      }
      Object _get_1 = sm.get("addresman");
      MaddressDto _address_1 = ((MaddressDto) _get_1);
      address = _address_1;
    }
    // The values are filled one row below their names, to match the labels from init: name goes in
    // "valstreet", street in "valzipcode", and postal code plus city in "valcity", e.g. "1010
    // Wien".
    sm.set("valname", "");
    String _name_1 = address.getName();
    sm.set("valstreet", _name_1);
    String _street = address.getStreet();
    sm.set("valzipcode", _street);
    String _postal_code_1 = address.getPostal_code();
    String _plus = (_postal_code_1 + " ");
    String _city = address.getCity();
    String _plus_1 = (_plus + _city);
    sm.set("valcity", _plus_1);
    String _state_province = address.getState_province();
    sm.set("valstate", _state_province);
    CountryDto _country = address.getCountry();
    if ((_country == null)) {
      sm.set("valcountry", "");
    } else {
      String _name = _country.getName();
      sm.set("valcountry", _name);
    }
    String _phone1 = address.getPhone1();
    // Phone and fax are shown after their label, spaced by two and five blanks ("Phone  12345"); a
    // value that is null, empty or a single space shows nothing.
    boolean _equals = ((_phone1 == null) || _phone1.equals(""));
    String _phone1_1 = address.getPhone1();
    boolean _equals_1 = ((_phone1_1 == null) || _phone1_1.equals(" "));
    boolean _or = (_equals || _equals_1);
    boolean _not = (!_or);
    if (_not) {
      Object _get_2 = sm.get("comphone");
      String _plus_2 = (((String) _get_2) + "  ");
      String _phone1_2 = address.getPhone1();
      String _plus_3 = (_plus_2 + _phone1_2);
      sm.set("valphone", _plus_3);
    } else {
      sm.set("valphone", "");
    }
    String _fax = address.getFax();
    boolean _tripleNotEquals = (_fax != null);
    if (_tripleNotEquals) {
      String _fax_1 = address.getFax();
      boolean _equals_2 = _fax_1.equals("");
      String _fax_2 = address.getFax();
      boolean _equals_3 = _fax_2.equals(" ");
      boolean _or_1 = (_equals_2 || _equals_3);
      boolean _not_1 = (!_or_1);
      if (_not_1) {
        Object _get_3 = sm.get("comfax");
        String _plus_4 = (((String) _get_3) + "     ");
        String _fax_3 = address.getFax();
        String _plus_5 = (_plus_4 + _fax_3);
        sm.set("valfax", _plus_5);
      } else {
        sm.set("valfax", "");
      }
    } else {
      sm.set("valfax", "");
    }
    // A newly picked customer starts without a current order, so printing is turned off.
    sm.set("address", address);
    sm.set("order", null);
    sm.enable("print", Boolean.valueOf(false));
    return true;
  }
  
  /**
   * Sets the address picked in the list as the order's delivery address and shows it; a current
   * order must exist, since setDeliveryAddress is called on it without a check.
   */
  public static final boolean isAddressSelected(final IStateMachine sm) {
    Object _get = sm.get("addresssel");
    final MaddressDto address = ((MaddressDto) _get);
    if ((address == null)) {
      return false;
    }
    sm.set("address", address);
    Object _get_1 = sm.get("order");
    final COrderDto order = ((COrderDto) _get_1);
    order.setDeliveryAddress(address);
    Orderui.fillDeliveryAddress(sm, address);
    return true;
  }
  
  /**
   * Accepts a product picked in the list when it differs by id from the previous pick. It shows
   * its SKU, makes it current and clears the list pick. The previous pick is updated on every
   * call, so an emptied list gives false.
   */
  public static final boolean isProductSelected(final IStateMachine sm) {
    Object _get = sm.get("productsel");
    MproductDto product = ((MproductDto) _get);
    Object _storage = sm.getStorage("productsel", "prv");
    final MproductDto prv = ((MproductDto) _storage);
    sm.putStorage("productsel", "prv", product);
    if (((product != null) && ((prv == null) || (!prv.getId().equals(product.getId()))))) {
      String _sku = product.getSku();
      sm.set("valsku", _sku);
      sm.set("product", product);
      sm.set("productsel", null);
      return true;
    }
    return false;
  }
  
  /**
   * Stores the picked bundle under "bundle", where getBundle uses it once if it belongs to the
   * product.
   */
  public static final boolean isBundleSelected(final IStateMachine sm) {
    Object _get = sm.get("bundlesel");
    final MbundleDto bundle = ((MbundleDto) _get);
    if ((bundle == null)) {
      return false;
    }
    sm.set("bundle", bundle);
    return true;
  }
  
  /**
   * True when the active field is in the delivery-address group (indexes 7 to 12).
   */
  public static final boolean callAddress(final IStateMachine sm) {
    boolean _xblockexpression = false;
    {
      Object _storage = sm.getStorage("orderui", "actfld");
      final Integer act = ((Integer) _storage);
      Object _storage_1 = sm.getStorage("orderui", "addres");
      _xblockexpression = (((ArrayList<Boolean>) _storage_1).get((act).intValue()));
    }
    return _xblockexpression;
  }
  
  /**
   * For non-address fields this always allows the selection. For address fields, the address
   * picked in the list becomes the display, the working "address" and the order's delivery
   * address; a current order must exist.
   */
  public static final boolean canTakeSelection(final IStateMachine sm) {
    boolean _xblockexpression = false;
    {
      final boolean isAddress = Orderui.callAddress(sm);
      boolean _not = (!isAddress);
      if (_not) {
        return true;
      }
      Object _get = sm.get("addresssel");
      MaddressDto address = ((MaddressDto) _get);
      Orderui.fillDeliveryAddress(sm, address);
      sm.set("address", address);
      Object _get_1 = sm.get("order");
      final COrderDto order = ((COrderDto) _get_1);
      order.setDeliveryAddress(address);
      _xblockexpression = true;
    }
    return _xblockexpression;
  }
  
  /**
   * For the shipping and status fields, puts the field's SelectionTypeDto into "selectype" and
   * returns true, so an item list for that type can open; every other field returns false. This
   * one-argument form is separate from callSelection(sm, fldnam), which toggles "emitOnCall".
   */
  public static final boolean callSelection(final IStateMachine sm) {
    Object _storage = sm.getStorage("orderui", "actfld");
    final Integer act = ((Integer) _storage);
    Object _storage_1 = sm.getStorage("orderui", "selecs");
    final Boolean isSelec = ((ArrayList<Boolean>) _storage_1).get((act).intValue());
    if ((isSelec).booleanValue()) {
      Object _storage_2 = sm.getStorage("orderui", "fields");
      int _intValue = act.intValue();
      final String fld = ((ArrayList<String>) _storage_2).get(_intValue);
      Object _storage_3 = sm.getStorage("selec", fld);
      sm.set("selectype", ((SelectionTypeDto) _storage_3));
      return true;
    }
    return false;
  }
  
  /**
   * Stores the picked item in "selecitem", the cache getSelecItem checks first. On a selection
   * field it also writes the item's description into the field, so canSwitchActFld resolves it
   * without a query.
   */
  public static final boolean isItemSelected(final IStateMachine sm) {
    Object _get = sm.get("selecitemtbl");
    final SelectionTypeItemDto selitm = ((SelectionTypeItemDto) _get);
    if ((selitm == null)) {
      return false;
    }
    sm.set("selecitem", selitm);
    Object _storage = sm.getStorage("orderui", "actfld");
    final Integer act = ((Integer) _storage);
    Object _storage_1 = sm.getStorage("orderui", "selecs");
    final Boolean isSelec = ((ArrayList<Boolean>) _storage_1).get((act).intValue());
    if ((isSelec).booleanValue()) {
      Object _storage_2 = sm.getStorage("orderui", "fields");
      String _get_1 = ((ArrayList<String>) _storage_2).get((act).intValue());
      String _description = selitm.getDescription();
      sm.set(_get_1, _description);
    }
    return true;
  }
  
  /**
   * Handles the decimal-point key. For decimal fields of a product with decimals, an empty buffer
   * becomes "0." and "12" becomes "12.", written to both the buffer and the field. Text that
   * already has a dot, non-decimal fields and whole-unit products are left alone; every case
   * returns true.
   */
  public static final boolean canSwitchToDecimals(final IStateMachine sm) {
    Object _storage = sm.getStorage("orderui", "actfld");
    final Integer act = ((Integer) _storage);
    Object _storage_1 = sm.getStorage("orderui", "doubls");
    final Boolean isDouble = ((ArrayList<Boolean>) _storage_1).get((act).intValue());
    boolean _not = (!(isDouble).booleanValue());
    if (_not) {
      return true;
    }
    Object _storage_2 = sm.getStorage("orderui", "fields");
    int _intValue = act.intValue();
    final String fld = ((ArrayList<String>) _storage_2).get(_intValue);
    Object _get = sm.get("product");
    final int dd = ((MproductDto) _get).getDecimal_digits();
    if ((dd == 0)) {
      return true;
    }
    Object _get_1 = sm.get("keytgt");
    String inp = ((String) _get_1);
    int _length = inp.length();
    boolean _equals = (_length == 0);
    if (_equals) {
      inp = "0.";
    } else {
      int pos = inp.indexOf(".");
      boolean _greaterEqualsThan = (pos >= 0);
      if (_greaterEqualsThan) {
        return true;
      } else {
        String _plus = (inp + ".");
        inp = _plus;
      }
    }
    sm.set("keytgt", inp);
    sm.set(fld, inp);
    return true;
  }
  
  /**
   * Filter field, index 0. Each actfldIs* predicate compares "actfld" with a fixed index from the
   * init table, so they change together with that table's order.
   */
  public static final boolean actfldIsFilter(final IStateMachine sm) {
    Object _storage = sm.getStorage("orderui", "actfld");
    return (((Integer) _storage).intValue() == 0);
  }
  
  /**
   * Order number field, index 1.
   */
  public static final boolean actfldIsId(final IStateMachine sm) {
    Object _storage = sm.getStorage("orderui", "actfld");
    return (1 == ((Integer) _storage).intValue());
  }
  
  public static final boolean actfldIsTaxdate(final IStateMachine sm) {
    Object _storage = sm.getStorage("orderui", "actfld");
    return (2 == ((Integer) _storage).intValue());
  }
  
  public static final boolean actfldIsDelivery(final IStateMachine sm) {
    Object _storage = sm.getStorage("orderui", "actfld");
    return (3 == ((Integer) _storage).intValue());
  }
  
  /**
   * Shipping type, index 4.
   */
  public static final boolean actfldIsDelivtype(final IStateMachine sm) {
    Object _storage = sm.getStorage("orderui", "actfld");
    return (4 == ((Integer) _storage).intValue());
  }
  
  /**
   * Status, index 5.
   */
  public static final boolean actfldIsStatus(final IStateMachine sm) {
    Object _storage = sm.getStorage("orderui", "actfld");
    return (5 == ((Integer) _storage).intValue());
  }
  
  public static final boolean actfldIsEnabled(final IStateMachine sm) {
    Object _storage = sm.getStorage("orderui", "actfld");
    return (6 == ((Integer) _storage).intValue());
  }
  
  /**
   * First delivery-address field, index 7; the group runs up to phone at 12.
   */
  public static final boolean actfldIsName(final IStateMachine sm) {
    Object _storage = sm.getStorage("orderui", "actfld");
    return (7 == ((Integer) _storage).intValue());
  }
  
  public static final boolean actfldIsStreet(final IStateMachine sm) {
    Object _storage = sm.getStorage("orderui", "actfld");
    return (8 == ((Integer) _storage).intValue());
  }
  
  public static final boolean actfldIsZip(final IStateMachine sm) {
    Object _storage = sm.getStorage("orderui", "actfld");
    return (9 == ((Integer) _storage).intValue());
  }
  
  public static final boolean actfldIsCity(final IStateMachine sm) {
    Object _storage = sm.getStorage("orderui", "actfld");
    return (10 == ((Integer) _storage).intValue());
  }
  
  public static final boolean actfldIsCountry(final IStateMachine sm) {
    Object _storage = sm.getStorage("orderui", "actfld");
    return (11 == ((Integer) _storage).intValue());
  }
  
  public static final boolean actfldIsPhone(final IStateMachine sm) {
    Object _storage = sm.getStorage("orderui", "actfld");
    return (12 == ((Integer) _storage).intValue());
  }
  
  /**
   * SKU field, index 13, the first position field.
   */
  public static final boolean actfldIsSku(final IStateMachine sm) {
    Object _storage = sm.getStorage("orderui", "actfld");
    return (13 == ((Integer) _storage).intValue());
  }
  
  public static final boolean actfldIsQty(final IStateMachine sm) {
    Object _storage = sm.getStorage("orderui", "actfld");
    return (14 == ((Integer) _storage).intValue());
  }
  
  /**
   * Picked quantity, index 15, the last field of the table.
   */
  public static final boolean actfldIsPicked(final IStateMachine sm) {
    Object _storage = sm.getStorage("orderui", "actfld");
    return (15 == ((Integer) _storage).intValue());
  }
  
  /**
   * Checks the value in the active field and writes it into the model before focus may leave. It
   * returns false to keep the focus there. Field 0 only switches on "customerfilter".
   */
  public static final boolean canSwitchActFld(final IStateMachine sm) {
    boolean _xblockexpression = false;
    {
      Object _storage = sm.getStorage("orderui", "actfld");
      final Integer act = ((Integer) _storage);
      Object _storage_1 = sm.getStorage("orderui", "fields");
      int _intValue = act.intValue();
      final String fld = ((ArrayList<String>) _storage_1).get(_intValue);
      Object _get = sm.get("order");
      COrderDto order = ((COrderDto) _get);
      String fldval = null;
      if (act != null) {
        switch (act) {
          case 0:
            sm.set("customerfilter", Boolean.valueOf(true));
            break;
          case 1:
            // Order number: empty text or 0 creates a new order and turns printing off. The same
            // serial as the current order keeps it without reloading. Otherwise the order is
            // looked up by serial and refused when unknown, when it has no customer, or when it
            // belongs to another customer than the one set. Text with non-digits, or above
            // 2147483647, makes Integer.parseInt throw.
            Object _get_1 = sm.get(fld);
            fldval = ((String) _get_1);
            int certno = 0;
            if (((fldval != null) && (fldval.length() > 0))) {
              int _parseInt = Integer.parseInt(fldval);
              certno = _parseInt;
            }
            if ((certno == 0)) {
              COrderDto _newOrder = Orderui.newOrder(sm);
              order = _newOrder;
              sm.enable("print", Boolean.valueOf(false));
            } else {
              if (((order != null) && (certno == order.getSerial()))) {
                return true;
              }
              IDto _findOne = sm.findOne(COrderDto.class, "serial", Integer.valueOf(certno));
              order = ((COrderDto) _findOne);
              if (((order == null) || (order.getCustomer() == null))) {
                PosBase.refusal(sm, "unknown order");
                return false;
              }
              Object _get_2 = sm.get("customer");
              McustomerDto customer = ((McustomerDto) _get_2);
              if (((customer != null) && (!customer.getId().equals(order.getCustomer().getId())))) {
                PosBase.refusal(sm, "order of other customer");
                return false;
              }
              sm.set("order", order);
              sm.enable("print", Boolean.valueOf(true));
              MaddressDto _deliveryAddress = order.getDeliveryAddress();
              sm.set("address", _deliveryAddress);
            }
            // A new or loaded order refreshes header and delivery display, and the position fields
            // are cleared because any earlier position belonged to another order.
            Orderui.fillOrderHed(sm, order);
            MaddressDto _deliveryAddress_1 = order.getDeliveryAddress();
            Orderui.fillDeliveryAddress(sm, _deliveryAddress_1);
            Orderui.fillOrderPos(sm, null);
            break;
          case 2:
            // Dates are copied as converted by cpyInputToTarget, and null is accepted; this case
            // and the following ones need a current order.
            Object _get_3 = sm.get(fld);
            order.setTaxDate(((Date) _get_3));
            break;
          case 3:
            Object _get_4 = sm.get(fld);
            order.setDelivery(((Date) _get_4));
            break;
          case 4:
            // Shipping type: an unchanged description keeps the order as it is. An unknown
            // non-empty description returns false. An empty one finds no item and clears the
            // shipping type.
            Object _get_5 = sm.get(fld);
            fldval = ((String) _get_5);
            SelectionTypeItemDto tgtval = order.getShippingType();
            if (((tgtval != null) && tgtval.getDescription().equals(fldval))) {
              return true;
            }
            SelectionTypeItemDto _selecItem = Orderui.getSelecItem(sm, fld, fldval);
            tgtval = _selecItem;
            if (((tgtval == null) && (!fldval.equals("")))) {
              return false;
            }
            order.setShippingType(tgtval);
            break;
          case 5:
            Object _get_6 = sm.get(fld);
            fldval = ((String) _get_6);
            SelectionTypeItemDto tgtval_1 = order.getStatus();
            if (((tgtval_1 != null) && tgtval_1.getDescription().equals(fldval))) {
              return true;
            }
            SelectionTypeItemDto _selecItem_1 = Orderui.getSelecItem(sm, fld, fldval);
            tgtval_1 = _selecItem_1;
            if (((tgtval_1 == null) && (!fldval.equals("")))) {
              return false;
            }
            order.setStatus(tgtval_1);
            break;
          case 6:
            // A missing Boolean counts as disabled.
            Object _get_7 = sm.get(fld);
            Boolean enabled = ((Boolean) _get_7);
            if ((enabled == null)) {
              order.setEnabled(false);
            } else {
              boolean _booleanValue = enabled.booleanValue();
              order.setEnabled(_booleanValue);
            }
            break;
          case 13:
            // SKU field. When the current position already holds this product's sku, the product
            // is made current again and nothing is looked up. Otherwise findProduct and getBundle
            // resolve a bundle.
            Object _get_8 = sm.get(fld);
            fldval = ((String) _get_8);
            if ((fldval == null)) {
              return false;
            }
            Object _get_9 = sm.get("orderpos");
            OrderPosDto pos = ((OrderPosDto) _get_9);
            if (((pos != null) && (pos.getBundle() != null))) {
              final boolean same = fldval.equals(pos.getBundle().getProduct().getSku());
              if (same) {
                MbundleDto _bundle = pos.getBundle();
                MproductDto _product = _bundle.getProduct();
                sm.set("product", _product);
                return true;
              }
            }
            MproductDto _findProduct = Orderui.findProduct(sm, fldval);
            MbundleDto _bundle_1 = Orderui.getBundle(sm, _findProduct);
            final MbundleDto bundle = _bundle_1;
            // No bundle yet: when a product was found (several bundles), its SKU and name are
            // shown. Any bundle on the current position is removed, and false keeps focus here for
            // needsProductSel or needsBundleSel to start a choice.
            if ((bundle == null)) {
              Object _get_10 = sm.get("product");
              boolean _tripleNotEquals = (_get_10 != null);
              if (_tripleNotEquals) {
                Object _get_11 = sm.get("product");
                final MproductDto product = ((MproductDto) _get_11);
                String _sku = product.getSku();
                sm.set(fld, _sku);
                String _product_name = product.getProduct_name();
                sm.set("valprodnam", _product_name);
              }
              if ((pos != null)) {
                pos.setBundle(null);
              }
              return false;
            }
            // With a bundle, the current position is changed, or a new one from newPosition
            // becomes "orderpos". It is then priced and shown; it joins the order only through
            // canStoreChange.
            if ((pos != null)) {
              pos.setBundle(bundle);
            } else {
              OrderPosDto _newPosition = Orderui.newPosition(sm, order, bundle);
              pos = _newPosition;
              sm.set("orderpos", pos);
            }
            Orderui.drawPrice(sm, order, pos);
            Orderui.fillOrderPos(sm, pos);
            break;
          case 14:
            // Quantity: only when something was typed into the buffer is the field text parsed
            // into the current position, which must exist. Text with a dot is shown again with
            // three decimals: "1.5" becomes "1.500".
            Object _get_12 = sm.get("keytgt");
            final String inp = ((String) _get_12);
            boolean _notEquals = ((inp != null) && (!inp.isEmpty()));
            if (_notEquals) {
              Object _get_13 = sm.get("orderpos");
              OrderPosDto pos_1 = ((OrderPosDto) _get_13);
              Object _get_14 = sm.get(fld);
              fldval = ((String) _get_14);
              pos_1.setQuantity(Double.parseDouble(fldval));
              int dotIndex = fldval.indexOf(".");
              boolean _greaterEqualsThan = (dotIndex >= 0);
              if (_greaterEqualsThan) {
                double _quantity = pos_1.getQuantity();
                String _format = String.format("%.3f", Double.valueOf(_quantity));
                sm.set(fld, _format);
              }
            }
            break;
          case 15:
            // Picked quantity: only when something was typed is the field text parsed into the
            // confirmed quantity of the current position.
            Object _get_15 = sm.get("keytgt");
            final String inp_1 = ((String) _get_15);
            boolean _notEquals_1 = ((inp_1 != null) && (!inp_1.isEmpty()));
            if (_notEquals_1) {
              Object _get_16 = sm.get("orderpos");
              Object _get_19 = sm.get(fld);
              double _parseDouble = Double.parseDouble(((String) _get_19));
              ((OrderPosDto) _get_16).setConfirmed(Double.valueOf(_parseDouble));
            }
            break;
          default:
            // Delivery-address fields: a value that differs from the working "address" is written
            // into the copy that newAddress supplies, so the order's stored address is not changed
            // in place. "address" must be non-null, which switchFld ensures on entry to the group.
            Object _get_17 = sm.get(fld);
            fldval = ((String) _get_17);
            Object _get_18 = sm.get("address");
            final MaddressDto address = ((MaddressDto) _get_18);
            if (act != null) {
              switch (act) {
                case 7:
                  boolean _equals_1 = fldval.equals(address.getName());
                  boolean _not = (!_equals_1);
                  if (_not) {
                    MaddressDto _newAddress = Orderui.newAddress(sm, order);
                    _newAddress.setName(fldval);
                  }
                  break;
                case 8:
                  boolean _equals_2 = fldval.equals(address.getStreet());
                  boolean _not_1 = (!_equals_2);
                  if (_not_1) {
                    MaddressDto _newAddress_1 = Orderui.newAddress(sm, order);
                    _newAddress_1.setStreet(fldval);
                  }
                  break;
                case 9:
                  String _postal_code_1 = address.getPostal_code();
                  boolean _equals_3 = fldval.equals(_postal_code_1);
                  boolean _not_2 = (!_equals_3);
                  if (_not_2) {
                    MaddressDto _newAddress_2 = Orderui.newAddress(sm, order);
                    _newAddress_2.setPostal_code(fldval);
                  }
                  break;
                case 10:
                  String _city = address.getCity();
                  boolean _equals_4 = fldval.equals(_city);
                  boolean _not_3 = (!_equals_4);
                  if (_not_3) {
                    MaddressDto _newAddress_3 = Orderui.newAddress(sm, order);
                    _newAddress_3.setCity(fldval);
                  }
                  break;
                case 11:
                  // Country: empty text removes a set country. The same name as now changes
                  // nothing. An unknown name returns false. A known name is looked up and put on
                  // the address copy.
                  boolean _equals_5 = fldval.equals("");
                  if (_equals_5) {
                    CountryDto _country = address.getCountry();
                    boolean _tripleNotEquals_1 = (_country != null);
                    if (_tripleNotEquals_1) {
                      MaddressDto _newAddress_4 = Orderui.newAddress(sm, order);
                      _newAddress_4.setCountry(null);
                    }
                  } else {
                    CountryDto _country_1 = address.getCountry();
                    boolean _tripleNotEquals_2 = (_country_1 != null);
                    if (_tripleNotEquals_2) {
                      CountryDto _country_2 = address.getCountry();
                      String _name = _country_2.getName();
                      boolean _equals_6 = fldval.equals(_name);
                      if (_equals_6) {
                        break;
                      }
                    }
                    IDto _findOne_1 = sm.findOne(CountryDto.class, "name", fldval);
                    CountryDto country = ((CountryDto) _findOne_1);
                    if ((country == null)) {
                      return false;
                    }
                    MaddressDto _newAddress_5 = Orderui.newAddress(sm, order);
                    _newAddress_5.setCountry(country);
                  }
                  break;
                case 12:
                  String _phone1 = address.getPhone1();
                  boolean _equals_7 = fldval.equals(_phone1);
                  boolean _not_4 = (!_equals_7);
                  if (_not_4) {
                    MaddressDto _newAddress_6 = Orderui.newAddress(sm, order);
                    _newAddress_6.setPhone1(fldval);
                  }
                  break;
                default:
                  break;
              }
            }
            break;
        }
      } else {
        Object _get_17 = sm.get(fld);
        fldval = ((String) _get_17);
        Object _get_18 = sm.get("address");
        final MaddressDto address = ((MaddressDto) _get_18);
        if (act != null) {
          switch (act) {
            case 7:
              boolean _equals_1 = fldval.equals(address.getName());
              boolean _not = (!_equals_1);
              if (_not) {
                MaddressDto _newAddress = Orderui.newAddress(sm, order);
                _newAddress.setName(fldval);
              }
              break;
            case 8:
              boolean _equals_2 = fldval.equals(address.getStreet());
              boolean _not_1 = (!_equals_2);
              if (_not_1) {
                MaddressDto _newAddress_1 = Orderui.newAddress(sm, order);
                _newAddress_1.setStreet(fldval);
              }
              break;
            case 9:
              String _postal_code_1 = address.getPostal_code();
              boolean _equals_3 = fldval.equals(_postal_code_1);
              boolean _not_2 = (!_equals_3);
              if (_not_2) {
                MaddressDto _newAddress_2 = Orderui.newAddress(sm, order);
                _newAddress_2.setPostal_code(fldval);
              }
              break;
            case 10:
              String _city = address.getCity();
              boolean _equals_4 = fldval.equals(_city);
              boolean _not_3 = (!_equals_4);
              if (_not_3) {
                MaddressDto _newAddress_3 = Orderui.newAddress(sm, order);
                _newAddress_3.setCity(fldval);
              }
              break;
            case 11:
              boolean _equals_5 = fldval.equals("");
              if (_equals_5) {
                CountryDto _country = address.getCountry();
                boolean _tripleNotEquals_1 = (_country != null);
                if (_tripleNotEquals_1) {
                  MaddressDto _newAddress_4 = Orderui.newAddress(sm, order);
                  _newAddress_4.setCountry(null);
                }
              } else {
                CountryDto _country_1 = address.getCountry();
                boolean _tripleNotEquals_2 = (_country_1 != null);
                if (_tripleNotEquals_2) {
                  CountryDto _country_2 = address.getCountry();
                  String _name = _country_2.getName();
                  boolean _equals_6 = fldval.equals(_name);
                  if (_equals_6) {
                    break;
                  }
                }
                IDto _findOne_1 = sm.findOne(CountryDto.class, "name", fldval);
                CountryDto country = ((CountryDto) _findOne_1);
                if ((country == null)) {
                  return false;
                }
                MaddressDto _newAddress_5 = Orderui.newAddress(sm, order);
                _newAddress_5.setCountry(country);
              }
              break;
            case 12:
              String _phone1 = address.getPhone1();
              boolean _equals_7 = fldval.equals(_phone1);
              boolean _not_4 = (!_equals_7);
              if (_not_4) {
                MaddressDto _newAddress_6 = Orderui.newAddress(sm, order);
                _newAddress_6.setPhone1(fldval);
              }
              break;
            default:
              break;
          }
        }
      }
      _xblockexpression = true;
    }
    return _xblockexpression;
  }
  
  /**
   * Validates the few fields this variant edits and returns false to keep the focus; for the order
   * number it also requires "mystore" to be set.
   */
  public static final boolean canSwitchActFldTrs(final IStateMachine sm) {
    boolean _xblockexpression = false;
    {
      Object _storage = sm.getStorage("orderui", "actfld");
      final Integer act = ((Integer) _storage);
      Object _storage_1 = sm.getStorage("orderui", "fields");
      int _intValue = act.intValue();
      final String fld = ((ArrayList<String>) _storage_1).get(_intValue);
      Object _get = sm.get("order");
      COrderDto order = ((COrderDto) _get);
      String fldval = null;
      if (act != null) {
        switch (act) {
          case 1:
            Object _get_1 = sm.get(fld);
            fldval = ((String) _get_1);
            int certno = 0;
            if (((fldval != null) && (fldval.length() > 0))) {
              int _parseInt = Integer.parseInt(fldval);
              certno = _parseInt;
            }
            // Here an empty or 0 order number is refused instead of creating an order, and a
            // serial equal to the current order's keeps it.
            if ((certno == 0)) {
              return false;
            }
            if (((order != null) && (certno == order.getSerial()))) {
              return true;
            }
            IDto _findOne = sm.findOne(COrderDto.class, "serial", Integer.valueOf(certno));
            order = ((COrderDto) _findOne);
            if (((order == null) || (order.getCustomer() == null))) {
              PosBase.refusal(sm, "unknown order");
              return false;
            }
            // The order must belong to the store in "mystore", compared by id, and both it and the
            // order's store must be set.
            Object _get_2 = sm.get("mystore");
            MstoreDto store = ((MstoreDto) _get_2);
            String _id = store.getId();
            MstoreDto _store = order.getStore();
            String _id_1 = _store.getId();
            boolean _equals_1 = _id.equals(_id_1);
            boolean _not = (!_equals_1);
            if (_not) {
              PosBase.refusal(sm, "order of other store");
              return false;
            }
            sm.set("keytgt", "");
            Object _get_3 = sm.get("ordersel");
            COrderDto selo = ((COrderDto) _get_3);
            // When the typed order is also the one selected in the list, it is loaded and shown
            // directly.
            if (((selo != null) && selo.getId().equals(order.getId()))) {
              sm.set("order", order);
              sm.enable("print", Boolean.valueOf(true));
              MaddressDto _deliveryAddress = order.getDeliveryAddress();
              sm.set("address", _deliveryAddress);
              Orderui.fillOrderHed(sm, order);
              MaddressDto _deliveryAddress_1 = order.getDeliveryAddress();
              Orderui.fillDeliveryAddress(sm, _deliveryAddress_1);
              Orderui.fillOrderPos(sm, null);
              break;
            } else {
              // Otherwise the old list pick becomes "order" and is remembered as prv, and the
              // typed order becomes the list pick. trueOSelection then sees the ids differ and
              // returns true, so the change arrives as a new list selection, while this call
              // returns false.
              sm.set("order", selo);
              sm.putStorage("ordersel", "prv", selo);
              sm.set("ordersel", order);
              return false;
            }
          case 5:
            Object _get_4 = sm.get(fld);
            fldval = ((String) _get_4);
            SelectionTypeItemDto tgtval = order.getStatus();
            if (((tgtval != null) && tgtval.getDescription().equals(fldval))) {
              return true;
            }
            SelectionTypeItemDto _selecItem = Orderui.getSelecItem(sm, fld, fldval);
            tgtval = _selecItem;
            if (((tgtval == null) && (!fldval.equals("")))) {
              return false;
            }
            order.setStatus(tgtval);
            break;
          case 6:
            Object _get_5 = sm.get(fld);
            Boolean enabled = ((Boolean) _get_5);
            if ((enabled == null)) {
              order.setEnabled(false);
            } else {
              boolean _booleanValue = enabled.booleanValue();
              order.setEnabled(_booleanValue);
            }
            break;
          case 15:
            Object _get_6 = sm.get("keytgt");
            final String inp = ((String) _get_6);
            boolean _notEquals = ((inp != null) && (!inp.isEmpty()));
            if (_notEquals) {
              Object _get_7 = sm.get("orderpos");
              Object _get_8 = sm.get(fld);
              double _parseDouble = Double.parseDouble(((String) _get_8));
              ((OrderPosDto) _get_7).setConfirmed(Double.valueOf(_parseDouble));
            }
            break;
          default:
            break;
        }
      }
      _xblockexpression = true;
    }
    return _xblockexpression;
  }
  
  /**
   * Moves focus back one field, with wrap-around inside two groups: from the order number (1) to
   * phone (12), and from SKU (13) to picked quantity (15). From 14, for instance, it goes to 13.
   */
  public static final boolean switchToPrvFld(final IStateMachine sm) {
    Object _storage = sm.getStorage("orderui", "actfld");
    final Integer act = ((Integer) _storage);
    int _intValue = act.intValue();
    boolean _equals = (_intValue == 1);
    if (_equals) {
      Orderui.switchFld(sm, 12);
    } else {
      int _intValue_1 = act.intValue();
      boolean _equals_1 = (_intValue_1 == 13);
      if (_equals_1) {
        Orderui.switchFld(sm, 15);
      } else {
        int _intValue_2 = act.intValue();
        int _minus = (_intValue_2 - 1);
        Orderui.switchFld(sm, _minus);
      }
    }
    return true;
  }
  
  /**
   * Moves focus forward one field, except from phone (12) and picked quantity (15), the last
   * fields of the header and position groups, where it returns false and focus stays.
   */
  public static final boolean switchActFld(final IStateMachine sm) {
    Object _storage = sm.getStorage("orderui", "actfld");
    final Integer act = ((Integer) _storage);
    int _intValue = act.intValue();
    boolean _notEquals = (_intValue != 15);
    if (_notEquals) {
      int _intValue_1 = act.intValue();
      boolean _notEquals_1 = (_intValue_1 != 12);
      if (_notEquals_1) {
        int _intValue_2 = act.intValue();
        int _plus = (_intValue_2 + 1);
        Orderui.switchFld(sm, _plus);
        return true;
      }
    }
    return false;
  }
  
  /**
   * Cycles between order number (1) and status (5), and goes from picked quantity (15) back to 1;
   * any other field keeps the focus. Always returns true.
   */
  public static final boolean switchToPrvFldCnf(final IStateMachine sm) {
    Object _storage = sm.getStorage("orderui", "actfld");
    final Integer act = ((Integer) _storage);
    int _intValue = act.intValue();
    boolean _equals = (_intValue == 1);
    if (_equals) {
      Orderui.switchFld(sm, 5);
    } else {
      int _intValue_1 = act.intValue();
      boolean _equals_1 = (_intValue_1 == 5);
      if (_equals_1) {
        Orderui.switchFld(sm, 1);
      } else {
        int _intValue_2 = act.intValue();
        boolean _equals_2 = (_intValue_2 == 15);
        if (_equals_2) {
          Orderui.switchFld(sm, 1);
        }
      }
    }
    return true;
  }
  
  /**
   * From any field other than 1, 5 or 15 focus jumps to picked quantity (15) and true is returned;
   * from those three it returns false.
   */
  public static final boolean switchActFldCnf(final IStateMachine sm) {
    Object _storage = sm.getStorage("orderui", "actfld");
    final Integer act = ((Integer) _storage);
    int _intValue = act.intValue();
    boolean _notEquals = (_intValue != 15);
    if (_notEquals) {
      int _intValue_1 = act.intValue();
      boolean _notEquals_1 = (_intValue_1 != 5);
      if (_notEquals_1) {
        int _intValue_2 = act.intValue();
        boolean _notEquals_2 = (_intValue_2 != 1);
        if (_notEquals_2) {
          Orderui.switchFld(sm, 15);
          return true;
        }
      }
    }
    return false;
  }
  
  /**
   * Moves focus to the enabled field (6) and returns true, or false when it is already there.
   */
  public static final boolean switchActFldTrs(final IStateMachine sm) {
    Object _storage = sm.getStorage("orderui", "actfld");
    final Integer act = ((Integer) _storage);
    int _intValue = act.intValue();
    boolean _equals = (_intValue == 6);
    if (_equals) {
      return false;
    } else {
      Orderui.switchFld(sm, 6);
    }
    return true;
  }
  
  /**
   * Moves focus to the field named by the last trigger, found from the trigger text from position
   * 7 through the "events" map; the key must exist, or tgt is null and compareTo throws. Jumps
   * backwards skip validation, and jumping to the active field just returns true.
   */
  public static final boolean canJumpToField(final IStateMachine sm) {
    boolean _xblockexpression = false;
    {
      String _lastTrigger = sm.getLastTrigger();
      final String event = _lastTrigger;
      Object _storage = sm.getStorage("orderui", "events");
      final HashMap<String, Integer> targets = ((HashMap<String, Integer>) _storage);
      int _length = event.length();
      String _substring = event.substring(7, _length);
      Integer _get = targets.get(_substring);
      final Integer tgt = ((Integer) _get);
      Object _storage_1 = sm.getStorage("orderui", "actfld");
      final Integer act = ((Integer) _storage_1);
      int _compareTo = tgt.compareTo(act);
      boolean _lessThan = (_compareTo < 0);
      if (_lessThan) {
        Orderui.switchFld(sm, tgt);
        return true;
      } else {
        boolean _equals = Objects.equal(tgt, act);
        if (_equals) {
          return true;
        }
        // A forward jump first needs the current field to pass canSwitchActFld.
        boolean _canSwitchActFld = Orderui.canSwitchActFld(sm);
        boolean _not = (!_canSwitchActFld);
        if (_not) {
          return false;
        }
        // Going from a header field (below 13) into the position group also needs canStoreChange
        // to return true. That function moves the focus itself, so for a target beyond the SKU
        // field, canSwitchActFld is run again before the final switch.
        if (((act).intValue() < 13)) {
          if (((tgt).intValue() >= 13)) {
            boolean _canStoreChange = Orderui.canStoreChange(sm);
            boolean _not_1 = (!_canStoreChange);
            if (_not_1) {
              return false;
            } else {
              if (((tgt).intValue() > 13)) {
                boolean _canSwitchActFld_1 = Orderui.canSwitchActFld(sm);
                boolean _not_2 = (!_canSwitchActFld_1);
                if (_not_2) {
                  return true;
                }
              }
            }
          }
        }
        Orderui.switchFld(sm, tgt);
        _xblockexpression = true;
      }
    }
    return _xblockexpression;
  }
  
  /**
   * Only the jump from the filter (0) to the order number (1) is allowed, and then only if
   * canSwitchActFld accepts the filter; every other jump returns false.
   */
  public static final boolean canJumpToFieldCnf(final IStateMachine sm) {
    String _lastTrigger = sm.getLastTrigger();
    final String event = _lastTrigger;
    Object _storage = sm.getStorage("orderui", "events");
    final HashMap<String, Integer> targets = ((HashMap<String, Integer>) _storage);
    int _length = event.length();
    String _substring = event.substring(7, _length);
    Integer _get = targets.get(_substring);
    final Integer tgt = ((Integer) _get);
    Object _storage_1 = sm.getStorage("orderui", "actfld");
    final Integer act = ((Integer) _storage_1);
    int _intValue = act.intValue();
    boolean _equals = (_intValue == 0);
    if (_equals) {
      int _intValue_1 = tgt.intValue();
      boolean _equals_1 = (_intValue_1 == 1);
      if (_equals_1) {
        return Orderui.canSwitchActFld(sm);
      }
    }
    return false;
  }
  
  /**
   * On the SKU field, true when findProduct left several candidates in "productset" and no product
   * is current, so the user must pick one.
   */
  public static final boolean needsProductSel(final IStateMachine sm) {
    Object _storage = sm.getStorage("orderui", "actfld");
    final Integer act = ((Integer) _storage);
    int _intValue = act.intValue();
    boolean _notEquals = (_intValue != 13);
    if (_notEquals) {
      return false;
    }
    Object _get = sm.get("orderpos");
    OrderPosDto dto = ((OrderPosDto) _get);
    if (((sm.get("productset") != null) && (sm.get("product") == null))) {
      return true;
    }
    return false;
  }
  
  /**
   * On the SKU field, true whenever a product is current; after canSwitchActFld this means a
   * product with several bundles, which getBundle left without a choice.
   */
  public static final boolean needsBundleSel(final IStateMachine sm) {
    Object _storage = sm.getStorage("orderui", "actfld");
    final Integer act = ((Integer) _storage);
    int _intValue = act.intValue();
    boolean _notEquals = (_intValue != 13);
    if (_notEquals) {
      return false;
    }
    Object _get = sm.get("orderpos");
    OrderPosDto dto = ((OrderPosDto) _get);
    Object _get_1 = sm.get("product");
    final boolean _tripleNotEquals = (_get_1 != null);
    if (_tripleNotEquals) {
      return true;
    }
    return false;
  }
  
  /**
   * Marks "F9" as the last key; the next canStoreChange finishes the order and takes focus back to
   * the order number or the SKU.
   */
  public static final boolean storeWasLastKey(final IStateMachine sm) {
    sm.putStorage("dattbl", "key", "F9");
    return true;
  }
  
  /**
   * Saves the edited part of the order and then moves focus itself, returning false. It returns
   * true only while the filter (0) is active. Both the current order and its status must be set.
   * An order whose status id equals "finstatus" is not saved: its stored state is reloaded and
   * shown instead, which drops the edits. nxt starts at the SKU field (13).
   */
  public static final boolean canStoreChange(final IStateMachine sm) {
    Object _storage = sm.getStorage("orderui", "actfld");
    final Integer act = ((Integer) _storage);
    int nxt = 13;
    Object _get = sm.get("order");
    COrderDto order = ((COrderDto) _get);
    Object _storage_1 = sm.getStorage("selec", "finstatus");
    SelectionTypeItemDto _status = order.getStatus();
    String _id = _status.getId();
    final boolean transfered = _id.equals(((String) _storage_1));
    if (transfered) {
      int _intValue = act.intValue();
      boolean _greaterEqualsThan = (_intValue >= 13);
      if (_greaterEqualsThan) {
        // Position group of such an order: the current position is reloaded by id and shown again.
        Object _get_1 = sm.get("orderpos");
        OrderPosDto orderpos = ((OrderPosDto) _get_1);
        if ((orderpos != null)) {
          Integer _id_1 = orderpos.getId();
          IDto _findOne = sm.findOne(OrderPosDto.class, "id", _id_1);
          orderpos = ((OrderPosDto) _findOne);
        }
        Orderui.fillOrderPos(sm, orderpos);
      } else {
        int _intValue_1 = act.intValue();
        boolean _greaterThan = (_intValue_1 > 0);
        if (_greaterThan) {
          if ((order != null)) {
            String _id_2 = order.getId();
            IDto _findOne_1 = sm.findOne(COrderDto.class, "id", _id_2);
            order = ((COrderDto) _findOne_1);
          }
          if ((order == null)) {
            Orderui.resetOrder(sm);
          } else {
            Orderui.fillOrderHed(sm, order);
          }
        }
      }
    } else {
      int _intValue_2 = act.intValue();
      boolean _greaterEqualsThan_1 = (_intValue_2 >= 13);
      // Position group: a position picked from the list is updated inside the order, and a new one
      // is inserted. After a successful insert the display and "orderpos" are cleared, so the next
      // SKU starts a new position.
      if (_greaterEqualsThan_1) {
        Object _get_2 = sm.get("orderpos");
        OrderPosDto orderpos_1 = ((OrderPosDto) _get_2);
        Object _get_3 = sm.get("orderpossel");
        final boolean _tripleNotEquals = (_get_3 != null);
        if (_tripleNotEquals) {
          OrderPosDto _updateOrderPos = Orderui.updateOrderPos(sm, orderpos_1);
          orderpos_1 = _updateOrderPos;
        } else {
          boolean _insertOrderPos = Orderui.insertOrderPos(sm, orderpos_1);
          if (_insertOrderPos) {
            orderpos_1 = null;
            Orderui.fillOrderPos(sm, orderpos_1);
          }
        }
        sm.set("orderpos", orderpos_1);
      } else {
        int _intValue_3 = act.intValue();
        boolean _greaterThan_1 = (_intValue_3 > 0);
        if (_greaterThan_1) {
          Object _get_4 = sm.get("address");
          MaddressDto address = ((MaddressDto) _get_4);
          Object _get_5 = sm.get("customer");
          McustomerDto customer = ((McustomerDto) _get_5);
          // Header fields: with no working address the customer's main address is used. A working
          // address while the order has no delivery address is the copy made by newAddress. It
          // gets the customer if it lacks one, is saved through "address", and is read back so the
          // saved object is the one attached.
          if ((address == null)) {
            Object _get_6 = sm.get("addresman");
            MaddressDto _address = ((MaddressDto) _get_6);
            address = _address;
          } else {
            MaddressDto _deliveryAddress = order.getDeliveryAddress();
            boolean _tripleEquals = (_deliveryAddress == null);
            if (_tripleEquals) {
              McustomerDto _customer = address.getCustomer();
              boolean _tripleEquals_1 = (_customer == null);
              if (_tripleEquals_1) {
                address.setCustomer(customer);
              }
              sm.update("address");
              Object _get_7 = sm.get("address");
              MaddressDto _address_1 = ((MaddressDto) _get_7);
              address = _address_1;
            }
          }
          // With no address at all nothing is saved and focus goes to the delivery name (7) to
          // enter one.
          if ((address == null)) {
            nxt = 7;
          } else {
            order.setDeliveryAddress(address);
            sm.update("order");
            // After "F9" the marker is cleared and focus goes to the order number (1), or to the
            // SKU (13) when an order is selected in the list. Without a list selection the
            // customer is put on the order, which is saved, and header and position are cleared
            // for the next order.
            boolean _equals = "F9".equals(Orderui.getLastKey(sm));
            if (_equals) {
              Orderui.setLastKey(sm, "");
              nxt = 1;
              Object _get_8 = sm.get("ordersel");
              boolean _tripleNotEquals_1 = (_get_8 != null);
              if (_tripleNotEquals_1) {
                nxt = 13;
              } else {
                if ((customer != null)) {
                  Object _get_9 = sm.get("order");
                  COrderDto _orderDto = order = ((COrderDto) _get_9);
                  _orderDto.setCustomer(customer);
                  sm.update("order");
                }
                Orderui.resetOrder(sm);
                sm.set("orderpos", null);
                Orderui.fillOrderPos(sm, null);
              }
            } else {
              // Without "F9" the customer is put on the order, which is saved, and the serial is
              // shown again from the saved order.
              if ((customer != null)) {
                Object _get_10 = sm.get("order");
                COrderDto _orderDto_1 = order = ((COrderDto) _get_10);
                _orderDto_1.setCustomer(customer);
                sm.update("order");
                long _serial = order.getSerial();
                String _string = Long.valueOf(_serial).toString();
                sm.set("valid", _string);
              }
            }
            // The customer is cleared after the order is saved, in both the "F9" case and the
            // other one.
            sm.set("customer", null);
          }
        }
      }
    }
    int _intValue_3 = act.intValue();
    boolean _greaterThan_2 = (_intValue_3 > 0);
    if (_greaterThan_2) {
      Orderui.switchFld(sm, nxt);
      sm.set("keytgt", "");
      return false;
    }
    return true;
  }
  
  /**
   * Confirming picked quantities. The filter (0) returns false. For fields above 1 the edits are
   * saved first through canStoreChange, and true is returned only if that does. The customer is
   * restored from the order when missing, and "mystore" cleared. From status (5), focus returns to
   * the order number and the position selection is cleared.
   */
  public static final boolean canStoreChangeCnf(final IStateMachine sm) {
    Object _storage = sm.getStorage("orderui", "actfld");
    final Integer act = ((Integer) _storage);
    int _intValue = act.intValue();
    boolean _lessEqualsThan = (_intValue <= 0);
    if (_lessEqualsThan) {
      return false;
    } else {
      int _intValue_1 = act.intValue();
      boolean _greaterThan = (_intValue_1 > 1);
      if (_greaterThan) {
        boolean _canStoreChange = Orderui.canStoreChange(sm);
        if (_canStoreChange) {
          return true;
        }
        Object _get = sm.get("customer");
        boolean _equals = Objects.equal(_get, null);
        if (_equals) {
          Object _get_1 = sm.get("order");
          COrderDto order = ((COrderDto) _get_1);
          if ((order != null)) {
            McustomerDto _customer = order.getCustomer();
            sm.set("customer", _customer);
            sm.set("mystore", null);
          }
        }
        int _intValue_2 = act.intValue();
        boolean _equals_1 = (_intValue_2 == 5);
        if (_equals_1) {
          Orderui.switchFld(sm, 1);
          sm.set("orderpossel", null);
          return false;
        }
      }
    }
    // From the order number, or after saving, it searches for the next position to confirm: the
    // first one of the order, by ascending numConfirm, at or above one past the current
    // position's. When the current position has numConfirm 3, the search starts at 4, and with no
    // current position it starts at 1.
    int nxt = 1;
    Object _get_2 = sm.get("orderpos");
    OrderPosDto orderpos = ((OrderPosDto) _get_2);
    if ((orderpos != null)) {
      int _nxt = nxt;
      int _numConfirm = orderpos.getNumConfirm();
      nxt = (_nxt + _numConfirm);
    }
    Object _get_3 = sm.get("order");
    COrderDto order_1 = ((COrderDto) _get_3);
    SortOrder ordby = new SortOrder();
    SortBy sortConfirm = new SortBy("numConfirm", true);
    ordby.add(sortConfirm);
    String _id = order_1.getId();
    LCompare.Equal _equal = new LCompare.Equal("order.id", _id);
    LCompare.GreaterOrEqual _greaterOrEqual = new LCompare.GreaterOrEqual("numConfirm", Integer.valueOf(nxt));
    LAnd _lAnd = new LAnd(_equal, _greaterOrEqual);
    Query qry = new Query(_lAnd, ordby);
    IDto _findOne = sm.findOne(OrderPosDto.class, qry);
    orderpos = ((OrderPosDto) _findOne);
    // No further position sends focus to status (5). A found one is swapped for the matching
    // instance inside the order, becomes the list selection, and focus goes to the picked quantity
    // (15). This path always returns false.
    if ((orderpos == null)) {
      nxt = 5;
    } else {
      OrderPosDto _orderPos = Orderui.getOrderPos(order_1, orderpos);
      orderpos = _orderPos;
      nxt = 15;
    }
    sm.set("orderpossel", orderpos);
    sm.set("order", order_1);
    Orderui.switchFld(sm, nxt);
    return false;
  }
  
  /**
   * For fields above the order number, an order whose status id equals "finstatus" is reloaded and
   * shown, which drops the edits. Any other order is saved and "mystore" cleared. Focus then
   * returns to field 1 with false; fields 0 and 1 return true.
   */
  public static final boolean canStoreChangeTrs(final IStateMachine sm) {
    Object _storage = sm.getStorage("orderui", "actfld");
    final Integer act = ((Integer) _storage);
    int _intValue = act.intValue();
    boolean _greaterThan = (_intValue > 1);
    if (_greaterThan) {
      Object _get = sm.get("order");
      COrderDto order = ((COrderDto) _get);
      Object _storage_1 = sm.getStorage("selec", "finstatus");
      SelectionTypeItemDto _status = order.getStatus();
      String _id = _status.getId();
      final boolean transfered = _id.equals(((String) _storage_1));
      if (transfered) {
        String _id_1 = order.getId();
        IDto _findOne = sm.findOne(COrderDto.class, "id", _id_1);
        order = ((COrderDto) _findOne);
        if ((order == null)) {
          Orderui.resetOrder(sm);
        } else {
          Orderui.fillOrderHed(sm, order);
        }
      } else {
        sm.update("order");
        sm.set("mystore", null);
      }
      Orderui.switchFld(sm, 1);
      return false;
    }
    return true;
  }
  
  /**
   * Numbers the positions of the selected order for confirming, but only when at least one of them
   * still has numConfirm 0. All its positions are sorted by product department and then
   * numConfirm, and renumbered 1, 2, 3 and so on.
   */
  public static final boolean fillNumConfirm(final IStateMachine sm) {
    Object _get = sm.get("ordersel");
    final COrderDto order = ((COrderDto) _get);
    if ((order == null)) {
      return true;
    }
    String _id = order.getId();
    LCompare.Equal _equal = new LCompare.Equal("order.id", _id);
    LAnd thisord = new LAnd(_equal);
    LCompare.Equal _equal_1 = new LCompare.Equal("numConfirm", Integer.valueOf(0));
    LAnd _lAnd = new LAnd(thisord, _equal_1);
    Query qry = new Query(_lAnd);
    IDto _findOne = sm.findOne(OrderPosDto.class, qry);
    boolean _tripleEquals = (((OrderPosDto) _findOne) == null);
    if (_tripleEquals) {
      return true;
    }
    SortOrder ordby = new SortOrder();
    SortBy sortDept = new SortBy("bundle.product.product_class.product_department", true);
    ordby.add(sortDept);
    SortBy _sortBy = new SortBy("numConfirm", true);
    ordby.add(_sortBy);
    Query qry2 = new Query(thisord, ordby);
    Collection<? extends IDto> _findAll = sm.findAll("orderpos", qry2);
    Collection<OrderPosDto> posis = ((Collection<OrderPosDto>) _findAll);
    int ix = 0;
    // Example: in one department the values 0, 0, 2 become 1, 2, 3, and all three positions are
    // saved. A position that already has the right number is skipped.
    for (final OrderPosDto pos : posis) {
      {
        int _ix = ix;
        ix = (_ix + 1);
        int _numConfirm = pos.getNumConfirm();
        boolean _notEquals = (_numConfirm != ix);
        if (_notEquals) {
          pos.setNumConfirm(ix);
          sm.set("orderpos", pos);
          sm.update("orderpos");
          // After each save the version read from pos is compared with the one in "orderpos";
          // unless the latter is higher, renumbering stops and false is returned.
          int _version = pos.getVersion();
          Object _get_1 = sm.get("orderpos");
          int _version_1 = ((OrderPosDto) _get_1).getVersion();
          boolean _greaterEqualsThan = (_version >= _version_1);
          if (_greaterEqualsThan) {
            return false;
          }
        }
      }
    }
    return true;
  }
  
  /**
   * Marks the enabled, confirmed or printed orders of "mystore" that were not yet exported as
   * exported, after the export run sent them.
   */
  public static final boolean setExported(final IStateMachine sm) {
    LCompare.Equal _equal = new LCompare.Equal("status.description", "CONFIRMED");
    LCompare.Equal _equal_1 = new LCompare.Equal("status.description", "PRINTED");
    LOr _lOr = new LOr(_equal, _equal_1);
    LCompare.Equal _equal_2 = new LCompare.Equal("enabled", Boolean.valueOf(true));
    // Matches orders of the store in "mystore" whose status description is CONFIRMED or PRINTED,
    // that are enabled, and that are not yet exported; "mystore" must be set.
    LCompare.Equal _equal_3 = new LCompare.Equal("exported", Boolean.valueOf(false));
    Object _get = sm.get("mystore");
    String _id = ((MstoreDto) _get).getId();
    LCompare.Equal _equal_4 = new LCompare.Equal("store.id", _id);
    LAnd _lAnd = new LAnd(_lOr, _equal_2, _equal_3, _equal_4);
    Query qry = new Query(_lAnd);
    Collection<? extends IDto> _findAll = sm.findAll("order", qry);
    Collection<COrderDto> orders = ((Collection<COrderDto>) _findAll);
    for (final COrderDto order : orders) {
      // Each order is loaded again by id into "order" before the change is saved, so after the
      // loop "order" holds the last order processed, or keeps its old value when none matched.
      Boolean _find = sm.find("order", "id", order.getId());
      if ((_find).booleanValue()) {
        Object _get_1 = sm.get("order");
        final COrderDto o = ((COrderDto) _get_1);
        o.setExported(true);
        sm.update("order");
      }
    }
    return true;
  }
  
  /**
   * Clears the forms before a transfer, as reset does.
   */
  public static final boolean resetBeforeTransfer(final IStateMachine sm) {
    return Orderui.reset(sm);
  }
  
  /**
   * After a transfer, marks the transferred orders and refills "mystore" from the order.
   */
  public static final boolean refreshFollowTransfer(final IStateMachine sm) {
    Orderui.transferSelected(sm);
    return Orderui.refreshFollowUpdateHeadTrs(sm);
  }
}
