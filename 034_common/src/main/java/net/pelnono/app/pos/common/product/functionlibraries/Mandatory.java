/*
 * Walks a product's mandatory supplement groups, then a list of extra "external" supplement types,
 * one supplement at a time, so the state machine can ask for each one whose value is not already
 * known. The cursor (group and member index), the current supplement and its preset values are
 * kept in state-machine storage under "mandatory". init must run before the first next, and each
 * later next call resumes after the supplement it returned last. Supplements whose code is in the
 * scanned ean128 map under "product" are not asked. Matching weight-supplement entries get an
 * ordering: 1 means known but not asked now, 2 means taken from the scan, and 3 or more means
 * asked in advance, with ordering minus 3 indexing the stored values list. The other methods serve
 * the input dialog: they load the preset value or selection item, decide between selection,
 * alphanumeric or other input, and copy key input into supplValu.
 */
package net.pelnono.app.pos.common.product.functionlibraries;

import com.google.common.base.Objects;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import net.pelnono.app.pos.common.alphapad.functionlibraries.Alphapad;
import net.pelnono.app.pos.common.dtos.CustomersMandatoryGroupDto;
import net.pelnono.app.pos.common.dtos.MandatorySupplementDto;
import net.pelnono.app.pos.common.dtos.MandatorySupplementGroupDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.dtos.PositionSupplementTypeDto;
import net.pelnono.app.pos.common.dtos.ProductSupplementDto;
import net.pelnono.app.pos.common.dtos.ProductsMandatoryGroupDto;
import net.pelnono.app.pos.common.dtos.SelectionTypeDto;
import net.pelnono.app.pos.common.dtos.SelectionTypeItemDto;
import net.pelnono.app.pos.common.dtos.TypePosSupp;
import net.pelnono.app.pos.common.dtos.WeightSupplementDto;
import net.pelnono.app.pos.common.posbase.functionlibraries.PosBase;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LAnd;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.eclipse.osbp.runtime.common.filter.ILFilter;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.xtext.xbase.lib.Conversions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public final class Mandatory implements IFunctionLibraryGroup {
  private static Logger log = LoggerFactory
      .getLogger("functiongroup.".concat(Mandatory.class.getName()));
  
  /** 
   * Clears the current supplement
   */
  public static final void none(final IStateMachine sm) {
    // Only the current supplement is cleared, so has() turns false. The cursor, preset values and
    // externals stay as they are.
    sm.putStorage("mandatory", "suppl", null);
  }
  
  /** 
   * Initialize storage
   */
  public static final void init(final IStateMachine stateMachine) {
    // Group 0 and index -1 place the cursor before the first member of the first group, because
    // next raises the index before reading. Externals, values, propv and propi are not touched
    // here.
    stateMachine.putStorage("mandatory", "group", Integer.valueOf(0));
    stateMachine.putStorage("mandatory", "index", Integer.valueOf((-Integer.valueOf(1))));
    // Clearing mirror makes the next in-advance supplement start a fresh values list with ordering
    // 3 (see memorize).
    stateMachine.putStorage("mandatory", "mirror", null);
    stateMachine.putStorage("mandatory", "current", null);
    Alphapad.resetKeyInputAlpha(stateMachine);
  }
  
  /**
   * Returns the first non-null entry whose psType has the same id as pType, or null for a null
   * list or no match. pType, its id and each entry's psType must be non-null because their ids are
   * compared with equals.
   */
  public static final WeightSupplementDto getEntry(final ArrayList<WeightSupplementDto> coll, final PositionSupplementTypeDto pType) {
    boolean _equals = Objects.equal(coll, null);
    if (_equals) {
      return null;
    }
    for (final WeightSupplementDto e : coll) {
      if ((!Objects.equal(e, null))) {
        String _id = pType.getId();
        String _id_1 = e.getPsType().getId();
        boolean _equals_1 = _id.equals(_id_1);
        if (_equals_1) {
          return e;
        }
      }
    }
    return null;
  }
  
  /** 
   * Collect the supplement types of all mandatory groups of the product
   */
  public static final ArrayList<PositionSupplementTypeDto> all(final IStateMachine stateMachine, final MproductDto prod) {
    // Every member of every group is collected in order, duplicates included. Only members with a
    // null supplement are skipped; groups and members themselves must be non-null.
    ArrayList<PositionSupplementTypeDto> mandats = new ArrayList<PositionSupplementTypeDto>();
    List<ProductsMandatoryGroupDto> _mandatories = prod.getMandatories();
    for (final ProductsMandatoryGroupDto memb : _mandatories) {
      {
        MandatorySupplementGroupDto grup = memb.getSgroup();
        List<MandatorySupplementDto> _members = grup.getMembers();
        for (final MandatorySupplementDto supl : _members) {
          PositionSupplementTypeDto pType = supl.getSupplement();
          if ((pType != null)) {
            mandats.add(pType);
          }
        }
      }
    }
    return mandats;
  }
  
  /** 
   * Find the next mandatory supplement still to be entered, first from the product groups, then from the externals
   */
  public static final Boolean next(final IStateMachine stateMachine, final MproductDto prod, final McustomerDto cust) {
    // A negative group marks a finished walk, set by the final memorize below, so further calls
    // return false until init resets the cursor.
    Object _storage = stateMachine.getStorage("mandatory", "group");
    Integer grp = ((Integer) _storage);
    int _intValue = grp.intValue();
    boolean _lessThan = (_intValue < 0);
    if (_lessThan) {
      return false;
    }
    // Scanned values keyed by supplement code; a supplement whose code is present counts as
    // already given. The map may be null.
    Object _storage_1 = stateMachine.getStorage("product", "ean128");
    HashMap<String, String> cont = ((HashMap<String, String>) _storage_1);
    Object _storage_2 = stateMachine.getStorage("product", "wsuppls");
    ArrayList<WeightSupplementDto> wspl = ((ArrayList<WeightSupplementDto>) _storage_2);
    Object _storage_3 = stateMachine.getStorage("mandatory", "externals");
    ArrayList<PositionSupplementTypeDto> exts = ((ArrayList<PositionSupplementTypeDto>) _storage_3);
    List<ProductsMandatoryGroupDto> grps = prod.getMandatories();
    int _size = grps.size();
    int giz = _size;
    // The stored index is the member returned last time, and the inner loop increments before
    // reading, so the walk resumes with the member after it.
    Object _storage_4 = stateMachine.getStorage("mandatory", "index");
    Integer idx = ((Integer) _storage_4);
    // Once grp reaches the group count, the stored grp/index pair addresses the externals list
    // instead. A call made after an external was returned therefore skips this loop and resumes in
    // the externals phase.
    while ((grp < giz)) {
      {
        ProductsMandatoryGroupDto memb = grps.get(grp);
        MandatorySupplementGroupDto grup = memb.getSgroup();
        // A conditional group is checked against the customer only at the start of a group (idx <
        // 0). getGroup returns null when the customer lacks the group, which skips all its
        // members. Without a customer, the group applies.
        if ((((idx < 0) && (grup.getConditional() == true)) && (cust != null))) {
          grup = Mandatory.getGroup(cust, grup);
        }
        if ((grup != null)) {
          List<MandatorySupplementDto> mes = grup.getMembers();
          int _size_1 = mes.size();
          int siz = _size_1 - 1;
          // Example: a group with 3 members and a stored index of 0 visits members 1 and 2, since
          // idx is raised before each read.
          while (idx < siz) {
              idx++;
              MandatorySupplementDto supl = mes.get(idx);
              if ((supl != null)) {
                PositionSupplementTypeDto pType = supl.getSupplement();
                if ((pType != null)) {
                  if ((exts != null)) {
                    // Any external with this member's id is removed, scanning backwards so that
                    // removals do not shift entries still to be checked. The externals phase
                    // therefore asks only for types not met in a walked group.
                    for(int ix = exts.size(); ix > 0;) {
                      ix--;
                      PositionSupplementTypeDto ext = exts.get(ix);
                      String _id = ext.getId();
                      String _id_1 = pType.getId();
                      boolean _equals = _id.equals(_id_1);
                      if (_equals) {
                        exts.remove(ix);
                      }
                    }
                    int _size_2 = exts.size();
                    boolean _equals_1 = (_size_2 == 0);
                    // An emptied list is stored as null, so later calls and the externals phase
                    // skip it.
                    if (_equals_1) {
                      exts = null;
                      stateMachine.putStorage("mandatory", "externals", exts);
                    }
                  }
                  WeightSupplementDto wsupl = Mandatory.getEntry(wspl, pType);
                  String k = pType.getEcode();
                  // A code found in the scan means no input is needed; the weight entry, if any,
                  // gets ordering 2.
                  if ((((k != null) && (cont != null)) && cont.containsKey(k))) {
                    if ((wsupl != null)) {
                      wsupl.setOrdering(2);
                    }
                  } else {
                    // Without a weight entry, the supplement is asked now: the cursor is saved on
                    // it and true is returned.
                    if ((wsupl == null)) {
                      Mandatory.memorize(stateMachine, grp, idx, pType, prod, null);
                      return true;
                    } else {
                      // With a weight entry, the supplement is asked now only when it is flagged
                      // in advance and a customer is given; memorize then supplies ordering 3 or
                      // higher. Otherwise the entry gets ordering 1 and the walk moves on.
                      if (((wsupl.getInAdvance() == true) && (cust != null))) {
                        wsupl.setOrdering((Mandatory.memorize(stateMachine, grp, idx, pType, prod, wsupl)).intValue());
                        return true;
                      } else {
                        wsupl.setOrdering(1);
                      }
                    }
                  }
                }
              }
          }
        }
        // The next group starts before its first member.
        grp = (grp + 1);
        idx = (-Integer.valueOf(1));
      }
    }
    // Externals phase: grp now equals the group count and idx indexes the externals list. product
    // is passed as null to memorize, so no preset value is looked up.
    if ((exts != null)) {
      int _size_3 = exts.size();
      int siz = _size_3 - 1;
      while (idx < siz) {
          idx++;
          PositionSupplementTypeDto pType = exts.get(idx);
          WeightSupplementDto wsupl = Mandatory.getEntry(wspl, pType);
          String k = pType.getEcode();
          if ((((k != null) && (cont != null)) && cont.containsKey(k))) {
            if ((wsupl != null)) {
              wsupl.setOrdering(2);
            }
          } else {
            if ((wsupl == null)) {
              Mandatory.memorize(stateMachine, grp, idx, pType, null, null);
              return true;
            } else {
              if (((wsupl.getInAdvance() == true) && (cust != null))) {
                wsupl.setOrdering((Mandatory.memorize(stateMachine, grp, idx, pType, null, wsupl)).intValue());
                return true;
              } else {
                wsupl.setOrdering(1);
              }
            }
          }
      }
    }
    // Walk finished: group -1 makes later calls return false, and suppl, current, propv and propi
    // are all cleared.
    Mandatory.memorize(stateMachine, Integer.valueOf((-1)), Integer.valueOf(0), null, null, null);
    return false;
  }
  
  /**
   * Saves the cursor and the current supplement, and loads preset values for the dialog. For an
   * in-advance weight entry it returns that entry's ordering; it returns 0 when wsupl is null.
   */
  public static final Integer memorize(final IStateMachine sm, final Integer grp, final Integer idx, final PositionSupplementTypeDto pType, final MproductDto product, final WeightSupplementDto wsupl) {
    sm.putStorage("mandatory", "group", grp);
    sm.putStorage("mandatory", "index", idx);
    sm.putStorage("mandatory", "suppl", pType);
    sm.putStorage("mandatory", "current", wsupl);
    String valu = null;
    SelectionTypeItemDto item = null;
    // The ProductSupplementDto linking pType.getProduct()'s id (as prType) with this product is
    // fetched. pType must be non-null whenever a product is given.
    if (((product != null) && (pType.getProduct() != null))) {
      final String typeId = pType.getProduct().getId();
      final LCompare.Equal typeFilter = new LCompare.Equal("prType.id", typeId);
      final String productId = product.getId();
      final LCompare.Equal productFilter = new LCompare.Equal("product.id", productId);
      final LAnd andFilter = new LAnd(new ILFilter[]{typeFilter, productFilter});
      final Query query = new Query(andFilter);
      final IDto found = sm.findOne(ProductSupplementDto.class, query);
      ProductSupplementDto prdtsup = ((ProductSupplementDto) found);
      if ((prdtsup != null)) {
        item = prdtsup.getParamItem();
        // The parameter item is kept for select to preselect. A text value is taken only when
        // there is no item or pType has no selection type, preferring the parameter value over the
        // item's description. Example: an item plus a selection type leaves propv null and propi
        // set.
        if (((item == null) || (pType.getSelType() == null))) {
          String _parameterValue = prdtsup.getParameterValue();
          boolean _tripleNotEquals = (_parameterValue != null);
          if (_tripleNotEquals) {
            valu = prdtsup.getParameterValue();
          } else if (item != null) {
            valu = item.getDescription();
          }
        }
      }
    }
    sm.putStorage("mandatory", "propv", valu);
    sm.putStorage("mandatory", "propi", item);
    if ((wsupl == null)) {
      return Integer.valueOf(0);
    }
    // The first in-advance entry since init (no mirror) gets ordering 3 and a new empty values
    // list. Each later one gets the previous entry's ordering plus 1, for example 3, 4, 5, which
    // match indexes 0, 1, 2 in values.
    Object _storage = sm.getStorage("mandatory", "mirror");
    WeightSupplementDto mir = ((WeightSupplementDto) _storage);
    sm.putStorage("mandatory", "mirror", wsupl);
    if ((mir != null)) {
      int _ordering = mir.getOrdering();
      return Integer.valueOf((_ordering + 1));
    }
    ArrayList<String> values = new ArrayList<String>();
    sm.putStorage("mandatory", "values", values);
    return Integer.valueOf(3);
  }
  
  /**
   * Returns grup itself, not the customer's object, when one of the customer's mandatory groups
   * has the same id. Otherwise it returns null, which makes next skip the group. Entries with a
   * null sgroup are ignored.
   */
  public static final MandatorySupplementGroupDto getGroup(final McustomerDto cust, final MandatorySupplementGroupDto grup) {
    List<CustomersMandatoryGroupDto> _mandatories = cust.getMandatories();
    for (final CustomersMandatoryGroupDto memb : _mandatories) {
      MandatorySupplementGroupDto _sgroup = memb.getSgroup();
      boolean _notEquals = (!Objects.equal(_sgroup, null));
      if (_notEquals) {
        String _id = memb.getSgroup().getId();
        String _id_1 = grup.getId();
        boolean _equals = _id.equals(_id_1);
        if (_equals) {
          return grup;
        }
      }
    }
    return null;
  }
  
  /** 
   * Put partials
   */
  public static final void storeValue(final IStateMachine sm, final String valu) {
    // Appends only while the current in-advance entry has ordering 3 or more. values lines up with
    // ordering minus 3 when one value is stored per asked entry, in the order next asks them.
    Object _storage = sm.getStorage("mandatory", "current");
    WeightSupplementDto mir = ((WeightSupplementDto) _storage);
    if (((!Objects.equal(mir, null)) && (mir.getOrdering() >= 3))) {
      Object _storage_1 = sm.getStorage("mandatory", "values");
      ArrayList<String> valus = ((ArrayList<String>) _storage_1);
      valus.add(valu);
    }
  }
  
  /**
   * Reads the value at index ordering minus 3, so ordering 4 gives index 1; returns null when
   * there is no values list. Orderings below 3 give a negative index, which ArrayList rejects with
   * an exception.
   */
  public static final String getValue(final IStateMachine sm, final WeightSupplementDto wpl) {
    Object _storage = sm.getStorage("mandatory", "values");
    ArrayList<String> valus = ((ArrayList<String>) _storage);
    boolean _notEquals = (!Objects.equal(valus, null));
    if (_notEquals) {
      int _ordering = wpl.getOrdering();
      int _minus = (_ordering - 3);
      return valus.get(_minus);
    }
    return null;
  }
  
  /** 
   * Copy the key input to the supplement value field; date supplements also show the expanded date.
   */
  public static final boolean cpyKeyInputToTgt(final IStateMachine sm, final Object[] params) {
    // A first parameter of "0" or "-1" only sets the mode passed to Alphapad.procKeyInputAlpha.
    // Any other first parameter, including null, is first passed to Alphapad.reactOnChar. With no
    // parameters the mode stays 1.
    int mod = 1;
    if (((!Objects.equal(params, null)) && (((List<Object>)Conversions.doWrapArray(params)).size() > 0))) {
      Object _get = params[0];
      String p = ((String) _get);
      if ((p != null)) {
        String _switchValue = p;
        switch (_switchValue) {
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
    // A current supplement must be stored; its mode decides how the target is filled.
    Object _storage = sm.getStorage("mandatory", "suppl");
    PositionSupplementTypeDto pType = ((PositionSupplementTypeDto) _storage);
    TypePosSupp tgt = pType.getMode();
    boolean _equals = Objects.equal(tgt, TypePosSupp.DATEVALUE);
    if (_equals) {
      // supplValu gets the raw input. inpexpand shows that input expanded to a date by the state
      // machine's formatter, cut to its first 10 characters.
      String inp = Alphapad.procKeyInputAlpha(sm, mod, 3);
      DateFormat dt = PosBase.getDateFormatter(sm);
      String v = dt.format(PosBase.expandToDate(inp, 
        dt.getCalendar()));
      int _length = v.length();
      boolean _greaterThan = (_length > 10);
      if (_greaterThan) {
        sm.set("inpexpand", v.substring(0, 10));
      } else {
        sm.set("inpexpand", v);
      }
      sm.enable("inpexpand", true);
      sm.set("supplValu", inp);
    } else {
      sm.set("supplValu", Alphapad.procKeyInputAlpha(sm, mod, 0));
    }
    return true;
  }
  
  /**
   * params needs at least one element; the first one, cast to String, goes to
   * Alphapad.alphaGetKeyInput, and the result becomes supplValu.
   */
  public static final boolean alphaFillTgt(final IStateMachine sm, final Object[] params) {
    Object _get = params[0];
    sm.set("supplValu", Alphapad.alphaGetKeyInput(sm, ((String) _get)));
    return true;
  }
  
  /**
   * True while a supplement from next is waiting for input. Both none and the end of the walk
   * clear it.
   */
  public static final boolean has(final IStateMachine sm) {
    Object _storage = sm.getStorage("mandatory", "suppl");
    return (!Objects.equal(_storage, null));
  }
  
  /** 
   * Prepare the selection for a supplement with a selection type; false if it has none
   */
  public static final boolean select(final IStateMachine sm) {
    // Shows the supplement name in cominput, then returns false when there is no selection type.
    // Otherwise it resolves the preset item, and ok is enabled only when an item was found.
    Object _storage = sm.getStorage("mandatory", "suppl");
    PositionSupplementTypeDto supl = ((PositionSupplementTypeDto) _storage);
    sm.set("cominput", supl.getName());
    SelectionTypeDto styp = supl.getSelType();
    boolean _equals = Objects.equal(styp, null);
    if (_equals) {
      return false;
    }
    sm.set("selectiontype", styp);
    Object _storage_1 = sm.getStorage("mandatory", "propi");
    SelectionTypeItemDto propi = ((SelectionTypeItemDto) _storage_1);
    // A preset item of the same selection type is replaced by the instance with the same id in the
    // type's item list; if none matches, nothing is preselected. Otherwise the preset text is
    // matched against item descriptions. In both loops the last match wins.
    if (((propi != null) && styp.getId().equals(propi.getSelType().getId()))) {
      String _id = propi.getId();
      propi = null;
      List<SelectionTypeItemDto> _items = styp.getItems();
      for (final SelectionTypeItemDto itm1 : _items) {
        String _id_1 = itm1.getId();
        boolean _equals_1 = _id_1.equals(_id);
        if (_equals_1) {
          propi = itm1;
        }
      }
    } else {
      propi = null;
      Object _storage_2 = sm.getStorage("mandatory", "propv");
      String propv = ((String) _storage_2);
      if ((propv != null)) {
        List<SelectionTypeItemDto> _items_1 = styp.getItems();
        for (final SelectionTypeItemDto itm : _items_1) {
          String _description = itm.getDescription();
          boolean _equals_2 = _description.equals(propv);
          if (_equals_2) {
            propi = itm;
          }
        }
      }
    }
    sm.putStorage("selectionitem", "prv", propi);
    sm.set("selectionitemtbl", propi);
    sm.enable("ok", (propi != null));
    return true;
  }
  
  /**
   * Prefills supplValu with the preset text, or else with the preset item's description, and
   * leaves it unchanged when there is neither. Returns true only for alphanumeric supplements; a
   * current supplement must be stored.
   */
  public static final boolean alpha(final IStateMachine sm) {
    Object _storage = sm.getStorage("mandatory", "suppl");
    PositionSupplementTypeDto supl = ((PositionSupplementTypeDto) _storage);
    Object _storage_1 = sm.getStorage("mandatory", "propv");
    String propv = ((String) _storage_1);
    if ((propv != null)) {
      sm.set("supplValu", propv);
    } else {
      Object _storage_2 = sm.getStorage("mandatory", "propi");
      SelectionTypeItemDto propi = ((SelectionTypeItemDto) _storage_2);
      if ((propi != null)) {
        sm.set("supplValu", propi.getDescription());
      }
    }
    TypePosSupp _mode = supl.getMode();
    return Objects.equal(_mode, TypePosSupp.ALPHANUMERICVALUE);
  }
  
  /**
   * True when the supplement has no selection type. select runs fully, so its fields are set in
   * either case.
   */
  public static final boolean input(final IStateMachine sm) {
    boolean _select = Mandatory.select(sm);
    return (!_select);
  }
  
  /**
   * True for supplements that are not alphanumeric. alpha's prefill of supplValu happens in both
   * cases.
   */
  public static final boolean cipher(final IStateMachine sm) {
    boolean _alpha = Mandatory.alpha(sm);
    return (!_alpha);
  }
  
  /**
   * Adds a supplement type to the externals that next asks for after the product groups, once
   * only.
   */
  public static final void addToExternals(final IStateMachine sm, final PositionSupplementTypeDto pType) {
    // Creates and stores the list on first use. A type whose id is already listed is ignored, so
    // each id appears at most once.
    Object _storage = sm.getStorage("mandatory", "externals");
    ArrayList<PositionSupplementTypeDto> exts = ((ArrayList<PositionSupplementTypeDto>) _storage);
    if ((exts == null)) {
      exts = new ArrayList<PositionSupplementTypeDto>();
      sm.putStorage("mandatory", "externals", exts);
    }
    for (final PositionSupplementTypeDto ext : exts) {
      boolean _equals = ext.getId().equals(pType.getId());
      if (_equals) {
        return;
      }
    }
    exts.add(pType);
  }
  
  /**
   * Adds the mandatory supplements of all groups of the product to the externals.
   */
  public static final void addToExternals(final IStateMachine sm, final MproductDto prod) {
    // Null groups, null members and members without a supplement are skipped. When next later
    // walks this product, it drops each entry it meets in a group it walks.
    List<ProductsMandatoryGroupDto> _mandatories = prod.getMandatories();
    for (final ProductsMandatoryGroupDto memb : _mandatories) {
      MandatorySupplementGroupDto grup = memb.getSgroup();
      if ((grup != null)) {
        List<MandatorySupplementDto> _members = grup.getMembers();
        for (final MandatorySupplementDto supl : _members) {
          if (((supl != null) && (supl.getSupplement() != null))) {
            Mandatory.addToExternals(sm, supl.getSupplement());
          }
        }
      }
    }
  }
  
  /**
   * Records the value of an external supplement among the scanned ean128 values, by its code, so
   * that next does not ask for it.
   */
  public static final void addExternalsValue(final IStateMachine sm, final PositionSupplementTypeDto pType, final String valu) {
    // Creates and stores the map on first use and maps the supplement's code to the value,
    // replacing any earlier value for that code. next counts a supplement as given only when its
    // code is non-null and present here, and then gives its weight entry ordering 2.
    Object _storage = sm.getStorage("product", "ean128");
    HashMap<String, String> cont = ((HashMap<String, String>) _storage);
    if ((cont == null)) {
      cont = new HashMap<String, String>();
      sm.putStorage("product", "ean128", cont);
    }
    cont.put(pType.getEcode(), valu);
  }
}
