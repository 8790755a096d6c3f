/*
 * Runs a barcode picking flow on a state machine. Fixed product and customer lists are turned into
 * batches of three pick slips, kept under the "picking" storage area. getFirst seeds that storage
 * on its first call and then hands out one slip at a time as "head", building a new batch with
 * higher serials once every slip has been used. pickGtin handles each scan read from "gtin": it
 * treats the scan as a reset code, a quantity barcode or a product GTIN, and updates positions
 * through picked. message and unmess swap the visible message and success groups and keep the
 * "message" storage flag in step with them.
 */
package net.pelnono.app.picking.functionlibraries;

import com.google.common.base.Objects;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.pelnono.app.picking.dtos.PickDto;
import net.pelnono.app.picking.dtos.PickposDto;
import net.pelnono.app.pos.common.dtos.RegistrationDto;

import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public final class Picking implements IFunctionLibraryGroup {
  private static Logger log = LoggerFactory.getLogger(("functiongroup." + Picking.class.getName()));
  
  /**
   * Each product is a three-string list holding GTIN, name and spot, in the index order that
   * newPos reads (0, 1, 2); newPos addresses these five entries 1-based.
   */
  public static final void initProducts(final IStateMachine sm) {
    final ArrayList<Object> products = new ArrayList<Object>();
    sm.putStorage("picking", "products", products);
    List<String> p = CollectionLiterals.<String>newArrayList();
    p.add("4001686359822");
    p.add("Augenbr.u.Wimpernf.naturbaun");
    p.add("1528400");
    products.add(p);
    p = CollectionLiterals.<String>newArrayList();
    p.add("4001242000656");
    p.add("EIMI Pearl Styler XXL 150 ml");
    p.add("0117103");
    products.add(p);
    p = CollectionLiterals.<String>newArrayList();
    p.add("4037400431642");
    p.add("Sprühgold 100 ml LTM");
    p.add("0301101");
    products.add(p);
    p = CollectionLiterals.<String>newArrayList();
    p.add("4040600001249");
    p.add("Handschuhe Gr. S 5 Paar");
    p.add("0305202");
    products.add(p);
    p = CollectionLiterals.<String>newArrayList();
    p.add("4300175425766");
    p.add("Tigi Manipulator 50 ml");
    p.add("0408402");
    products.add(p);
  }
  
  /**
   * Each customer is a two-string list holding number and name, which initData copies into a
   * slip's customer and name fields.
   */
  public static final void initCustomers(final IStateMachine sm) {
    final ArrayList<Object> customers = new ArrayList<Object>();
    sm.putStorage("picking", "customers", customers);
    List<String> c = CollectionLiterals.<String>newArrayList();
    c.add("10056");
    c.add("Kosmetikstudio Nord");
    customers.add(c);
    c = CollectionLiterals.<String>newArrayList();
    c.add("10103");
    c.add("Friseur Beispiel Sued");
    customers.add(c);
    c = CollectionLiterals.<String>newArrayList();
    c.add("40653");
    c.add("Karl Mustermann, Berlin");
    customers.add(c);
  }
  
  /**
   * Builds a new batch of three slips and resets the slip cursor "idx" to 0. It needs "customers",
   * "products" and "actserial" to be in storage already, and getFirst stores all three before its
   * first call.
   */
  public static final ArrayList<PickDto> initData(final IStateMachine sm) {
    final Object _storage = sm.getStorage("picking", "customers");
    final ArrayList<Object> customers = ((ArrayList<Object>) _storage);
    final Object _storage_1 = sm.getStorage("picking", "products");
    final ArrayList<Object> products = ((ArrayList<Object>) _storage_1);
    // Unboxing a missing "actserial" would throw a NullPointerException at the addition below.
    final Object _storage_2 = sm.getStorage("picking", "actserial");
    Integer serial = ((Integer) _storage_2);
    final ArrayList<PickDto> slips = new ArrayList<PickDto>();
    sm.putStorage("picking", "slips", slips);
    sm.putStorage("picking", "idx", Integer.valueOf(0));
    // The serial steps are +27, +16 and -2. Starting at 115000, the batch gets 115027, 115043 and
    // 115041, and 115041 is stored back as the base for the next batch, which then gets 115068,
    // 115084 and 115082.
    int _plus = ((serial).intValue() + 27);
    serial = Integer.valueOf(_plus);
    PickDto slip = new PickDto();
    slip.setSerial((serial).intValue());
    slip.setDay(sm.getNow().toDate());
    // get leaves the customer list unchanged, so initData can run again for later batches with the
    // same three customers.
    final Object remove = customers.get(0);
    List<String> customer = ((List<String>) remove);
    slip.setCustomer(customer.get(0));
    slip.setName(customer.get(1));
    slips.add(slip);
    // The third argument is the 1-based product index and the fourth is the target quantity; this
    // slip asks for 3, 1, 2 and 4 of products 1 to 4.
    slip.addToPositions(Picking.newPos(1, products, 1, 3));
    slip.addToPositions(Picking.newPos(2, products, 2, 1));
    slip.addToPositions(Picking.newPos(3, products, 3, 2));
    slip.addToPositions(Picking.newPos(4, products, 4, 4));
    int _plus_2 = ((serial).intValue() + 16);
    serial = Integer.valueOf(_plus_2);
    slip = new PickDto();
    slip.setSerial((serial).intValue());
    slip.setDay(sm.getNow().toDate());
    final Object remove_1 = customers.get(2);
    customer = ((List<String>) remove_1);
    slip.setCustomer(customer.get(0));
    slip.setName(customer.get(1));
    slips.add(slip);
    slip.addToPositions(Picking.newPos(1, products, 2, 2));
    slip.addToPositions(Picking.newPos(2, products, 5, 1));
    int _minus = ((serial).intValue() - 2);
    serial = Integer.valueOf(_minus);
    slip = new PickDto();
    slip.setDay(sm.getNow().toDate());
    slip.setSerial((serial).intValue());
    final Object remove_2 = customers.get(1);
    customer = ((List<String>) remove_2);
    slip.setCustomer(customer.get(0));
    slip.setName(customer.get(1));
    slips.add(slip);
    slip.addToPositions(Picking.newPos(1, products, 1, 1));
    slip.addToPositions(Picking.newPos(2, products, 3, 1));
    slip.addToPositions(Picking.newPos(3, products, 4, 2));
    // "max" is the batch size (3). getFirst compares "idx" with it to notice that every slip has
    // been handed out.
    int _plus_3 = (slips.size());
    sm.putStorage("picking", "max", Integer.valueOf(_plus_3));
    sm.putStorage("picking", "actserial", serial);
    return slips;
  }
  
  /**
   * Creates a position for product number idx (1-based), so idx 1 reads products.get(0); idx 0 or
   * any idx above the list size throws IndexOutOfBoundsException.
   */
  public static final PickposDto newPos(final int num, final ArrayList<Object> products, final int idx, final int qty) {
    final Object _get = products.get((idx - 1));
    final List<String> p = ((List<String>) _get);
    PickposDto pos = new PickposDto();
    pos.setNum((num));
    pos.setGtin(p.get(0));
    pos.setProduct(p.get(1));
    pos.setSpot(p.get(2));
    pos.setSoll((qty));
    // The ordering starts equal to the position number, so open positions sort by num until picked
    // moves completed ones behind them.
    pos.setOrdering((pos.getNum()));
    return pos;
  }
  
  /**
   * Shows a text in the message group and hides the success group. A null txt means an invalid
   * scan. It returns true only when a registration exists and its wsPort is non-zero, and pickGtin
   * passes that value on as its own result.
   */
  public static final Boolean message(final IStateMachine sm, final String txt) {
    String txxt = "";
    final Object reg = sm.get("registration");
    final RegistrationDto rreg = ((RegistrationDto) reg);
    boolean _equals = Objects.equal(txt, null);
    if (_equals) {
      txxt = "                          Eingabe ungültig";
      String inp = "";
      final Object gtin = sm.get("gtin");
      inp = ((String) gtin);
      // With a registration on a non-zero port the rejected scan is shown after the text. Its
      // length picks the layout: up to 20 characters gets a leading newline and a long indent, up
      // to 40 a short indent, and anything longer gets no leading newline.
      if (((!Objects.equal(rreg, null)) && (rreg.getWsPort() != 0))) {
        int _length = inp.length();
        boolean _lessEqualsThan = (_length <= 20);
        if (_lessEqualsThan) {
          String _txxt = txxt;
          txxt = new StringBuilder("\n").append(_txxt).append(":\n                          ").toString();
        } else {
          int _length_1 = inp.length();
          boolean _lessEqualsThan_1 = (_length_1 <= 40);
          if (_lessEqualsThan_1) {
            String _txxt_1 = txxt;
            txxt = new StringBuilder("\n").append(_txxt_1).append(":\n   ").toString();
          } else {
            String _txxt_2 = txxt;
            txxt = new StringBuilder(_txxt_2).append(":\n").toString();
          }
        }
      } else {
        // Without a usable registration the scanned input is left out of the message.
        txxt = new StringBuilder("\n").append(txxt).toString();
        inp = "";
      }
      sm.set("message", new StringBuilder(txxt).append(inp).append("\n                          Bitte GTIN scannen").toString());
    } else {
      sm.set("message", new StringBuilder("\n").append(txt).toString());
    }
    // These three steps are exactly reversed by unmess, so the groups and the storage flag always
    // change together.
    sm.enable("succGrp", Boolean.valueOf(false));
    sm.enable("messGrp", Boolean.valueOf(true));
    sm.putStorage("picking", "message", Boolean.valueOf(true));
    boolean _and = false;
    boolean _equals_1 = Objects.equal(rreg, null);
    if (_equals_1) {
      _and = false;
    } else {
      _and = (rreg.getWsPort() != 0);
    }
    return Boolean.valueOf(_and);
  }
  
  /**
   * Hides the message and shows the success group again, and clears the flag that pickGtin checks
   * before calling this.
   */
  public static final void unmess(final IStateMachine sm) {
    sm.putStorage("picking", "message", Boolean.valueOf(false));
    sm.enable("messGrp", Boolean.valueOf(false));
    sm.enable("succGrp", Boolean.valueOf(true));
  }
  
  public static final void picked(final IStateMachine sm, final PickposDto pos, final double amt) {
    final Object _head = sm.get("head");
    final PickDto slip = ((PickDto) _head);
    pos.setQuantity((pos.getQuantity() + amt));
    // A position counts as complete as soon as the picked quantity reaches its target quantity
    // (soll).
    boolean _greaterEqualsThan = (pos.getQuantity() >= pos.getSoll());
    if (_greaterEqualsThan) {
      final Object _get = sm.get("registration");
      final RegistrationDto reg = ((RegistrationDto) _get);
      boolean _equals = Objects.equal(reg, null);
      if (_equals) {
        pos.setColorcode("10acd7b8-f528-49c5-b210-bc8b4f690791");
      } else {
        pos.setColorcode(reg.getCompanylogo());
      }
      // Example: on a slip with 4 positions, completing position 2 raises its ordering from 2 to
      // 6, which is above the largest ordering any open position can have (4).
      pos.setFull(true);
      // completed positions are moved behind all open ones
      pos.setOrdering(
        (pos.getOrdering() + slip.getPositions().size()));
      final Object _storage = sm.getStorage("picking", "todo");
      Integer nof = ((Integer) _storage);
      int _minus = ((nof).intValue() - 1);
      nof = Integer.valueOf(_minus);
      sm.putStorage("picking", "todo", nof);
      boolean _equals_1 = ((nof).intValue() == 0);
      if (_equals_1) {
        sm.set("abschlstyle", "os-color-9");
      }
      // "pos" keeps the partly picked position and is cleared once that position is complete.
      sm.set("pos", null);
    } else {
      sm.set("pos", pos);
    }
    sm.set("product", pos.getProduct());
    sm.set("quantity", pos.getQuantity());
    // "head" is set to null and then back to the same slip, so the stored value changes even
    // though the slip object is the same.
    sm.set("head", null);
    sm.set("head", slip);
  }
  
  public static final boolean getFirst(final IStateMachine sm) {
    final Object _storage = sm.getStorage("picking", "slips");
    ArrayList<PickDto> slips = ((ArrayList<PickDto>) _storage);
    boolean _equals = Objects.equal(slips, null);
    // Storage has no slips only on the first call, so the seeding below runs once per storage
    // area.
    if (_equals) {
      sm.putStorage("picking", "actserial", Integer.valueOf(115000));
      // pickGtin reads this flag on the first GTIN scan, before message or unmess ever set it
      sm.putStorage("picking", "message", Boolean.valueOf(false));
      Picking.initCustomers(sm);
      Picking.initProducts(sm);
      slips = Picking.initData(sm);
      // The reset code used by pickGtin is the registration's wsHost when a registration is found
      // and wsHost is not empty; otherwise it is the fixed string, and without an IP registration
      // "registration" is cleared as well.
      boolean _hasIP = Picking.hasIP(sm);
      boolean _not = (!_hasIP);
      if (_not) {
        sm.set("registration", null);
        sm.putStorage("picking", "reset", "6036002070388039");
      } else {
        final Object reg = sm.get("registration");
        final RegistrationDto rreg = ((RegistrationDto) reg);
        if (((Objects.equal(rreg.getWsHost(), null)) || (rreg.getWsHost().length() == 0))) {
          sm.putStorage("picking", "reset", "6036002070388039");
        } else {
          sm.putStorage("picking", "reset", rreg.getWsHost());
        }
      }
    }
    final Object _storage_1 = sm.getStorage("picking", "idx");
    Integer idx = ((Integer) _storage_1);
    final Object _storage_2 = sm.getStorage("picking", "max");
    // Guava's Objects.equal compares the Integer values. Once all three slips are used (idx 3
    // equals max 3), a new batch is built and idx goes back to 0.
    boolean _equals_1 = Objects.equal(idx, ((Integer) _storage_2));
    if (_equals_1) {
      slips = Picking.initData(sm);
      final Object _storage_3 = sm.getStorage("picking", "idx");
      idx = ((Integer) _storage_3);
    }
    final PickDto slip = slips.get((idx).intValue());
    // Example: the first call returns slip 115027 and stores idx 1; the fourth call builds a new
    // batch and returns slip 115068.
    sm.putStorage("picking", "idx", Integer.valueOf(((idx).intValue() + 1)));
    sm.putStorage("picking", "todo", Integer.valueOf((slip.getPositions()).size()));
    String _string = Integer.valueOf(slip.getSerial()).toString();
    sm.set("orderno", _string);
    sm.set("comdate", slip.getDay());
    String _customer = slip.getCustomer();
    String _plus = (_customer+" ");
    String _name = slip.getName();
    String _plus_1 = (_plus+_name);
    sm.set("recipient", _plus_1);
    sm.set("abschlstyle", "");
    sm.set("head", slip);
    return true;
  }
  
  public static final boolean hasIP(final IStateMachine sm) {
    return sm.find("registration", "ip", "picking");
  }
  
  /**
   * Handles the scan held in "gtin" and returns whether it was accepted. A failed scan returns
   * message's registration-port flag instead of false.
   */
  public static final boolean pickGtin(final IStateMachine sm) {
    String inp = "";
    final Object _get = sm.get("gtin");
    inp = ((String) _get);
    final Object _get_1 = sm.get("head");
    final PickDto slip = ((PickDto) _get_1);
    // With no input there is nothing to check; the method only clears a visible message and
    // returns false.
    boolean _equals = Objects.equal(inp, null);
    if (_equals) {
      final Object _storage = sm.getStorage("picking", "message");
      boolean _booleanValue = ((Boolean) _storage).booleanValue();
      if (_booleanValue) {
        Picking.unmess(sm);
      }
      return false;
    }
    // Only 13-character input is treated as a product or quantity barcode; any other length is
    // checked against the reset code.
    int _length = inp.length();
    boolean _notEquals = (_length != 13);
    if (_notEquals) {
      int ln = inp.length();
      final Object _storage_1 = sm.getStorage("picking", "reset");
      final String res = ((String) _storage_1);
      boolean _and = false;
      // The reset code must be the ending of the input. Input shorter than the code cannot match,
      // and with the 16-character fixed code any input of 16 or more characters can match.
      if (!(ln >= res.length())) {
        _and = false;
      } else {
        int _length_1 = res.length();
        int _minus = (ln - _length_1);
        CharSequence _substring = inp.substring(_minus, ln);
        boolean _equals_1 = _substring.equals(res);
        _and = _equals_1;
      }
      // When the input is longer than the code, only the message is cleared. An exact code on a
      // slip with nothing left to pick moves on to the next slip through getFirst. An exact code
      // while positions are still open only clears the message.
      if (_and) {
        int _length_2 = res.length();
        boolean _greaterThan = (ln > _length_2);
        if (_greaterThan) {
          Picking.unmess(sm);
        } else {
          final Object _storage_2 = sm.getStorage("picking", "todo");
          boolean _equals_2 = ((((Integer) _storage_2)).intValue() == 0);
          if (_equals_2) {
            final Object _storage_3 = sm.getStorage("picking", "message");
            boolean _booleanValue_1 = ((Boolean) _storage_3).booleanValue();
            if (_booleanValue_1) {
              Picking.unmess(sm);
            }
            sm.set("product", "");
            sm.set("quantity", Double.valueOf(0));
            Picking.getFirst(sm);
          } else {
            Picking.unmess(sm);
          }
        }
        return true;
      } else {
        // A mismatch sets the beeper and shows the invalid-input message, which includes the
        // rejected scan when a registration with a port exists.
        sm.set("beeper", "800|1400");
        return (Picking.message(sm, null)).booleanValue();
      }
    }
    // quantity barcode: digits 9 to 11 hold the amount for the next open position
    boolean _startsWith = inp.startsWith("999999000");
    if (_startsWith) {
      // Example: "9999990000127" yields substring "012", so amt is 12. Non-digit characters there
      // make parseInt throw NumberFormatException.
      int _parseInt = Integer.parseInt(inp.substring(9, 12));
      int amt = _parseInt;
      // Finds the position with the lowest ordering. Because completed positions were moved
      // behind, this is the first open position by number while any position is still open.
      PickposDto act = slip.getPositions().get(0);
      Iterator<PickposDto> _iterator = slip.getPositions().iterator();
      PickposDto p = null;
      while (_iterator.hasNext()) {
          p = _iterator.next();
          boolean _lessThan = (p.getOrdering() < act.getOrdering());
          if (_lessThan) {
            act = p;
          }
      }
      // The whole amount is booked only if it does not take the position above its target
      // quantity; nothing is booked in part.
      boolean _lessEqualsThan = ((act.getQuantity() + amt) <= act.getSoll());
      if (_lessEqualsThan) {
        Picking.picked(sm, act, amt);
        return true;
      } else {
        // The position's GTIN is written to "gtin" before the overflow message is shown.
        sm.set("gtin", act.getGtin());
        return (Picking.message(sm, 
          (("       Sollmenge würde überschritten für\n          " + act.getProduct()))))
         .booleanValue();
      }
    }
    // Only the first position with a matching GTIN is handled, because both branches below return.
    Iterator<PickposDto> _iterator_1 = slip.getPositions().iterator();
    PickposDto pos = null;
    while (_iterator_1.hasNext()) {
        pos = _iterator_1.next();
        boolean _equals_2 = pos.getGtin().equals(inp);
        if (_equals_2) {
          // A completed position rejects further picks; the method returns the same
          // registration-port flag that message computes.
          boolean _greaterEqualsThan_1 = (pos.getQuantity() >= pos.getSoll());
          if (_greaterEqualsThan_1) {
            Picking.message(sm, 
              (("        Sollmenge bereits erreicht - kein weiterer Pick für\n          " + pos.getProduct())));
            final Object reg = sm.get("registration");
            final RegistrationDto rreg = ((RegistrationDto) reg);
            boolean _and = false;
            boolean _equals_3 = Objects.equal(rreg, null);
            if (_equals_3) {
              _and = false;
            } else {
              _and = (rreg.getWsPort() != 0);
            }
            return _and;
          }
          // A product scan always picks exactly one unit.
          Picking.picked(sm, pos, 1);
          final Object _storage_4 = sm.getStorage("picking", "message");
          boolean _booleanValue_2 = ((Boolean) _storage_4).booleanValue();
          if (_booleanValue_2) {
            Picking.unmess(sm);
          }
          return true;
        }
    }
    // No position matched, so the scan is looked up in the product list. A known product gets a
    // message naming it, and an unknown scan gets a message showing the raw input.
    final Object _storage_5 = sm.getStorage("picking", "products");
    final ArrayList<Object> products = ((ArrayList<Object>) _storage_5);
    final Iterator<Object> _iterator_2 = products.iterator();
    Object p_1 = null;
    while (_iterator_2.hasNext()) {
        p_1 = _iterator_2.next();
        boolean _equals_2 = inp.equals(((List<String>) p_1).get(0));
        if (_equals_2) {
          return Picking.message(sm, 
            (("     Keine Position zu Artikel " + ((List<String>) p_1).get(1))));
        }
    }
    return Picking.message(sm, 
      (("                Keine Position zu Artikel " + inp)));
  }
}
