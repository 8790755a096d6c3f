/*
 * Drives a paged pad of buttons "plu1".."pluN" through an IStateMachine in three modes: "pgr"
 * shows groups, "plu" shows the entries of one group, and "emp" shows empties. Groups are
 * PluGroupDto rows of the stored group set when one exists, and product classes otherwise; most
 * methods branch on that. All state lives in the state machine: find loads entity variables such
 * as "mplu" or "plugroup" that later get calls read, and shared values sit in the "pluviw",
 * "plupad", "plumenu" and "pluchg" storages. definePluView and initPLU seed that storage before
 * setNamesInRange paints pages, switchPluViewfl changes mode, and makePluPad handles button
 * presses.
 */
package net.pelnono.app.pos.common.plu.functionlibraries;

import com.google.common.base.Objects;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import net.pelnono.app.pos.common.alphapad.functionlibraries.Alphapad;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.MbundleDto;
import net.pelnono.app.pos.common.dtos.MemptyDto;
import net.pelnono.app.pos.common.dtos.MpluDto;
import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.dtos.Mproduct_classDto;
import net.pelnono.app.pos.common.dtos.PluGroupDto;
import net.pelnono.app.pos.common.dtos.PluGroupSetDto;
import net.pelnono.app.pos.common.posbase.functionlibraries.PosBase;
import net.pelnono.app.pos.common.product.functionlibraries.Product;

import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LAnd;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.eclipse.osbp.runtime.common.filter.ILFilter;
import org.eclipse.osbp.runtime.common.filter.SortBy;
import org.eclipse.osbp.runtime.common.filter.SortOrder;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.xtext.xbase.lib.Conversions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The "pluviw" storage carries the view: nof (buttons per page), page (last painted page, 0 before
 * the first), mode, max and found (item counts, with per-mode copies), pgr (current group), pgridx
 * (its position), groups (alphabetic cache), nofgroups, alphabetic and edit. Index 0 of the groups
 * cache is the group list with entries [name, group number, ordering, caption]. Index k holds the
 * entry list of the group at position k and is filled on first use.
 */
@SuppressWarnings("all")
public final class Plu implements IFunctionLibraryGroup {
  private static Logger log = LoggerFactory.getLogger("functiongroup.".concat(Plu.class.getName()));
  
  /**
   * initialize swip buttons
   */
  public static final HashMap<String, Object> initSwip(final IStateMachine stateMachine, final int mode) {
    HashMap<String, Object> _hashMap = new HashMap<String, Object>();
    final HashMap<String, Object> swip = _hashMap;
    int ix = 1;
    String pfx = "b";
    // Walks the plu codes "b1" to "b8". Each product found fills the next button, and map key
    // "onSwip"+n holds it so setSwipChosen can fetch it by event name. With mode 1 a missing code
    // still uses up its position, so "b3" always lands on "swip3". With other modes the found
    // products close up, so with only "b1" and "b3" present, "b3" lands on "swip2".
    for (int plu = 1; (plu < 9); plu++) {
      {
        MproductDto swp = ((MproductDto) stateMachine.findOne("product", "plu", 
          (pfx + Integer.valueOf(plu))));
        if ((swp != null)) {
          swip.put(("onSwip" + Integer.valueOf(ix)), swp);
          stateMachine.enable(("swip" + Integer.valueOf(ix)), true);
          stateMachine.caption(("swip" + Integer.valueOf(ix)), swp.getPluLabel());
          ix++;
        } else {
          if ((mode == 1)) {
            ix++;
          }
        }
      }
    }
    // Disables and blanks the buttons from the final ix through "swip8"; positions skipped in mode
    // 1 before that point are not touched here.
    for (;(ix < 9); ix++) {
      stateMachine.enable(("swip" + Integer.valueOf(ix)), false);
      stateMachine.caption(("swip" + Integer.valueOf(ix)), "");
    }
    return swip;
  }
  
  /**
   * stores the plu group set
   */
  public static final void setGroupSet(final IStateMachine sm, final PluGroupSetDto groupset) {
    // Held as the state-machine variable "groupsettbl", the same one isGroupSetSelected tests; a
    // null set switches all group handling in this class to product classes.
    sm.set("groupsettbl", groupset);
  }
  
  public static final PluGroupSetDto getGroupSet(final IStateMachine sm) {
    Object _get = sm.get("groupsettbl");
    return ((PluGroupSetDto) _get);
  }
  
  public static final String getGroupSetId(final IStateMachine sm) {
    // Requires a stored group set; getGroupSet gives null before setGroupSet, or after initPLU
    // without a register.
    return Plu.getGroupSet(sm).getId();
  }
  
  /**
   * get the group by ordering index
   */
  public static final PluGroupDto getPluGroupByIndex(final IStateMachine stateMachine, final PluGroupSetDto set, final int idx) {
    {
      // idx is a 1-based button position counted across pages. Without the alphabetic cache it is
      // the ordering itself. With the cache it picks the idx-th group entry and uses its stored
      // ordering (field 2), and positions past the list give null. For example, idx 3 whose third
      // entry holds "5" queries c_ordering 5.
      int grpky = idx;
      Object _storage = stateMachine.getStorage("pluviw", "groups");
      final ArrayList<ArrayList<ArrayList<String>>> plugrp = ((ArrayList<ArrayList<ArrayList<String>>>) _storage);
      boolean _notEquals = (!Objects.equal(plugrp, null));
      if (_notEquals) {
        ArrayList<ArrayList<String>> pluset = plugrp.get(0);
        int _length = pluset.size();
        boolean _greaterThan = (idx > _length);
        if (_greaterThan) {
          return null;
        }
        ArrayList<String> pluetry = pluset.get((idx - 1));
        grpky = Integer.parseInt(pluetry.get(2));
      }
      LCompare.Equal _equal = new LCompare.Equal("c_set.id", set.getId());
      LCompare.Equal _equal_1 = new LCompare.Equal("c_ordering", Integer.valueOf(grpky));
      final LAnd filter = new LAnd(new ILFilter[] { _equal, _equal_1 });
      final Query query = new Query(filter);
      // find loads the match into the "plugroup" variable. It is read back here, and callers such
      // as makePluPad later update it in place through that same variable.
      final Boolean found = stateMachine.find("plugroup", query);
      boolean _not = (!(found).booleanValue());
      if (_not) {
        return null;
      }
      Object _get = stateMachine.get("plugroup");
      return ((PluGroupDto) _get);
    }
  }
  
  /**
   * get the group by index
   */
  public static final Mproduct_classDto getGroupByIndex(final IStateMachine stateMachine, final int idx) {
    {
      // Same lookup as getPluGroupByIndex, but on product classes; the ordering is passed as text,
      // and a match is left in the "productclass" variable.
      String grpky = Integer.valueOf(idx).toString();
      Object _storage = stateMachine.getStorage("pluviw", "groups");
      final ArrayList<ArrayList<ArrayList<String>>> plugrp = ((ArrayList<ArrayList<ArrayList<String>>>) _storage);
      boolean _notEquals = (!Objects.equal(plugrp, null));
      if (_notEquals) {
        ArrayList<ArrayList<String>> pluset = plugrp.get(0);
        int _length = pluset.size();
        boolean _greaterThan = (idx > _length);
        if (_greaterThan) {
          return null;
        }
        ArrayList<String> pluetry = pluset.get((idx - 1));
        grpky = pluetry.get(2);
      }
      final Boolean found = stateMachine.find("productclass", "ordering", grpky);
      boolean _not = (!(found).booleanValue());
      if (_not) {
        return null;
      }
      Object _get = stateMachine.get("productclass");
      return ((Mproduct_classDto) _get);
    }
  }
  
  /**
   * retrieves the product according to mode and index
   */
  public static final MproductDto getProductByIndex(final IStateMachine stateMachine, final int mod, final int idx) {
    // mod 0 finds a PLU row by its plu number in any group, mod 1 finds an empty by ordering, and
    // mod 2 finds an entry of the current group; other values return null. Each hit also leaves
    // the row in "mplu" or "mempty", which setNamesInRange and makePluPad read right after calling
    // this.
    switch (mod) {
      case 0:
        {
          final Boolean found = stateMachine.find("mplu", "plu", Integer.valueOf(idx).toString());
          if ((found).booleanValue()) {
            Object _get = stateMachine.get("mplu");
            return ((MpluDto) _get).getProduct();
          }
          break;
        }
      case 1:
        {
          final Boolean found = stateMachine.find("mempty", "ordering", Integer.valueOf(idx).toString());
          if ((found).booleanValue()) {
            Object _get = stateMachine.get("mempty");
            return ((MemptyDto) _get).getProduct();
          }
          break;
        }
      case 2:
        {
          // With the alphabetic cache, the list of the group at pgridx is indexed by idx-1, and
          // field 1 of the entry holds the PLU row id; letter header entries hold null there.
          Object _storage = stateMachine.getStorage("pluviw", "groups");
          final ArrayList<ArrayList<ArrayList<String>>> plugrp = ((ArrayList<ArrayList<ArrayList<String>>>) _storage);
          boolean _notEquals = (!Objects.equal(plugrp, null));
          if (_notEquals) {
            Object _storage_1 = stateMachine.getStorage("pluviw", "pgridx");
            final ArrayList<ArrayList<String>> pluset = plugrp.get((((Integer) _storage_1)).intValue());
            // Positions beyond the list leave pluetry null, so the lookup by number below runs
            // instead.
            ArrayList<String> pluetry = ((idx <= pluset.size()) ? pluset.get((idx - 1)) : null);
            final Boolean foundPlu = Boolean.valueOf(((pluetry != null) && (stateMachine.find("mplu", "id", pluetry.get(1))).booleanValue()));
            if ((foundPlu).booleanValue()) {
              Object _get = stateMachine.get("mplu");
              return ((MpluDto) _get).getProduct();
            }
          }
          // Without a cached list, past its end, or when the cached id is not found, the PLU is
          // looked up by number and group number; gix stays 0 when no group is current.
          int gix = 0;
          Object _storage_2 = stateMachine.getStorage("pluviw", "pgr");
          final Object grp = _storage_2;
          boolean _notEquals_1 = (!Objects.equal(grp, null));
          if (_notEquals_1) {
            // The stored group is a product class when no group set exists and a PluGroupDto
            // otherwise; its getPlu or getGrp number is the value that PLU rows carry in their grp
            // field.
            final PluGroupSetDto set = Plu.getGroupSet(stateMachine);
            boolean _equals = Objects.equal(set, null);
            if (_equals) {
              gix = ((Mproduct_classDto) grp).getPlu();
            } else {
              gix = ((PluGroupDto) grp).getGrp();
            }
          }
          LCompare.Equal _equal = new LCompare.Equal("plu", Integer.valueOf(idx).toString());
          LCompare.Equal _equal_1 = new LCompare.Equal("grp", Integer.valueOf(gix));
          final LAnd filter = new LAnd(new ILFilter[] { _equal, _equal_1 });
          final Query query = new Query(filter);
          final Boolean foundMplu = stateMachine.find("mplu", query);
          if ((foundMplu).booleanValue()) {
            Object _get_1 = stateMachine.get("mplu");
            return ((MpluDto) _get_1).getProduct();
          }
          break;
        }
      default:
        break;
    }
    return null;
  }
  
  public static final MpluDto pluIdentified(final IStateMachine sm) {
    Object _get = sm.get("mplu");
    return ((MpluDto) _get);
  }
  
  public static final void identifyPlu(final IStateMachine sm, final MpluDto plu) {
    sm.set("mplu", plu);
  }
  
  public static final MbundleDto getBundleIdentified(final IStateMachine stateMachine, final int mod) {
    // Reads the bundle of the row currently held in "mplu", so it relies on a preceding lookup.
    // Modes 0 and 2 behave the same; empties (1) and any other mode give null.
    switch (mod) {
      case 0:
        Object _get = stateMachine.get("mplu");
        return ((MpluDto) _get).getBundle();
      case 2:
        Object _get_1 = stateMachine.get("mplu");
        return ((MpluDto) _get_1).getBundle();
      default:
        return null;
    }
  }
  
  /**
   * returns the last index of a working page (e.g. needed while paging)
   */
  public static final int getLastIndexOfPage(final IStateMachine stateMachine, final int direc) {
    Object _storage = stateMachine.getStorage("pluviw", "nof");
    final Integer nof = ((Integer) _storage);
    Object _storage_1 = stateMachine.getStorage("pluviw", "page");
    final Integer page = ((Integer) _storage_1);
    // Gives (page + direc) * nof. With nof 20 and page 2, direc -1 gives 20, the count of
    // positions before the current page, and direc 0 gives 40, its last position.
    return ((page).intValue() + direc)*(nof).intValue();
  }
  
  public static final Integer findFreePlu(final IStateMachine stateMachine) {
    // Scans group numbers above 0 in ascending order against a counter starting at 1 and returns
    // the first counter value that is skipped. Numbers 1, 2, 4 give 3; 1, 2, 3 give 4; no groups
    // give 1. Each duplicate also advances the counter, so 1, 1, 2 give 4.
    int plu = 1;
    final SortOrder ordby = new SortOrder();
    final PluGroupSetDto groupset = Plu.getGroupSet(stateMachine);
    boolean _notEquals = (!Objects.equal(groupset, null));
    // With a group set, only the groups of that set are counted; otherwise all product classes
    // with a plu number above 0 are.
    if (_notEquals) {
      SortBy _sortBy = new SortBy("grp", true);
      ordby.add(_sortBy);
      LCompare.Equal _equal = new LCompare.Equal("c_set.id", groupset.getId());
      LCompare.Greater _greater = new LCompare.Greater("grp", 0);
      final LAnd filter = new LAnd(new ILFilter[] { _equal, _greater });
      final Query query = new Query(filter, ordby);
      // The ascending sort by group number is what lets the single pass find the first gap.
      final Collection<PluGroupDto> allplu = ((Collection<PluGroupDto>) (Collection) stateMachine.findAll("plugroup", query));
      for (final PluGroupDto grp : allplu) {
        {
          int _grp = grp.getGrp();
          boolean _greaterThan = (_grp > plu);
          if (_greaterThan) {
            return Integer.valueOf(plu);
          }
          plu++;
        }
      }
    } else {
      SortBy _sortBy_1 = new SortBy("plu", true);
      ordby.add(_sortBy_1);
      LCompare.Greater _greater_1 = new LCompare.Greater("plu", 0);
      final LAnd filter_1 = new LAnd(new ILFilter[] { _greater_1 });
      final Query query_1 = new Query(filter_1, ordby);
      final Collection<Mproduct_classDto> allplu_1 = ((Collection<Mproduct_classDto>) (Collection) stateMachine.findAll("productclass", query_1));
      for (final Mproduct_classDto grp_1 : allplu_1) {
        {
          int _plu = grp_1.getPlu();
          boolean _greaterThan_1 = (_plu > plu);
          if (_greaterThan_1) {
            return Integer.valueOf(plu);
          }
          plu++;
        }
      }
    }
    return Integer.valueOf(plu);
  }
  
  /**
   * prepares for identity action according to mode and groups
   */
  public static final int prepIdentityAction(final IStateMachine stateMachine, final Integer idx) {
    // The return code tells the caller the mode: -1 after opening a group from the group page, 1
    // on the empties page, and 2 on a PLU page.
    Object _storage = stateMachine.getStorage("pluviw", "mode");
    final String mode = ((String) _storage);
    boolean _equals = mode.equals("pgr");
    if (_equals) {
      // pix turns the button number into an absolute position: on page 2 with nof 20, button 3 is
      // position 23.
      final int lastIndex = Plu.getLastIndexOfPage(stateMachine, (-1));
      final int pix = (lastIndex + (idx).intValue());
      Object _storage_1 = stateMachine.getStorage("pluviw", "groups");
      final Object groups = _storage_1;
      boolean _equals_1 = Objects.equal(groups, null);
      // Without the alphabetic cache, the group entity itself becomes pgr. With the cache, only
      // its position is kept in pgridx, which indexes the cache's per-group lists.
      if (_equals_1) {
        final PluGroupSetDto groupset = Plu.getGroupSet(stateMachine);
        boolean _notEquals = (!Objects.equal(groupset, null));
        if (_notEquals) {
          PluGroupDto grp = Plu.getPluGroupByIndex(stateMachine, groupset, pix);
          stateMachine.putStorage("pluviw", "pgr", grp);
        } else {
          Mproduct_classDto grp_1 = Plu.getGroupByIndex(stateMachine, pix);
          stateMachine.putStorage("pluviw", "pgr", grp_1);
        }
      } else {
        stateMachine.putStorage("pluviw", "pgridx", Integer.valueOf(pix));
      }
      // switchPluViewfl with target 2 then enters PLU mode for that group and paints its first
      // page.
      stateMachine.putStorage("pluviw", "page", Integer.valueOf(0));
      Plu.switchPluViewfl(stateMachine, 2);
      return (-1);
    } else {
      boolean _equals_2 = mode.equals("emp");
      if (_equals_2) {
        Object _get = stateMachine.get("qty");
        // On empties an unset quantity of 0 becomes -1, and on PLU pages it becomes 1; a quantity
        // already entered is kept.
        boolean _equals_3 = ((Double) _get).doubleValue() == 0;
        if (_equals_3) {
          stateMachine.set("qty", Double.valueOf((-1)));
        }
        return 1;
      } else {
        Object _get_1 = stateMachine.get("qty");
        boolean _equals_4 = ((Double) _get_1).doubleValue() == 0;
        if (_equals_4) {
          stateMachine.set("qty", Double.valueOf(1));
        }
      }
    }
    return 2;
  }
  
  /**
   * (re)init plu view
   */
  public static final boolean definePluView(final IStateMachine stateMachine, final Object[] params) {
    // params[0] is the number of buttons per page and must be an Integer. max -1 marks the item
    // count as unknown until nonextplupage finds the end. Clearing groups forces the alphabetic
    // cache to be rebuilt on the next paint.
    Object _arrayGet = params[0];
    stateMachine.putStorage("pluviw", "nof", ((Integer) _arrayGet));
    stateMachine.putStorage("pluviw", "max", Integer.valueOf((-1)));
    stateMachine.putStorage("pluviw", "found", Integer.valueOf(0));
    stateMachine.putStorage("pluviw", "page", Integer.valueOf(0));
    stateMachine.putStorage("pluviw", "mode", "pgr");
    stateMachine.putStorage("pluviw", "plumax", Integer.valueOf((-1)));
    stateMachine.putStorage("pluviw", "plufound", Integer.valueOf(0));
    stateMachine.putStorage("pluviw", "empmax", Integer.valueOf((-1)));
    stateMachine.putStorage("pluviw", "empfound", Integer.valueOf(0));
    stateMachine.putStorage("pluviw", "groups", null);
    stateMachine.putStorage("alphapad", "keyboard", null);
    stateMachine.caption("plu0", "");
    return true;
  }
  
  /**
   * init plu view
   */
  public static final boolean initPLU(final IStateMachine stateMachine, final CashRegisterDto register) {
    stateMachine.image("next", "dsnext");
    stateMachine.image("previous", "dsprev");
    stateMachine.caption("next", "");
    stateMachine.caption("previous", "");
    Object _storage = stateMachine.getStorage("pluviw", "page");
    // When page is 1, only the next and previous buttons are reset; group set, alphabetic flag and
    // edit flags stay from the last run.
    boolean _equals = ((((Integer) _storage)).intValue() == 1);
    if (_equals) {
      return true;
    }
    // Page 0 makes the next paint with direc 1 start at the first page.
    stateMachine.putStorage("pluviw", "page", Integer.valueOf(0));
    boolean _notEquals = (!Objects.equal(register, null));
    // A null register, as loadPLU passes, turns off alphabetic mode and the group set, so groups
    // then come from product classes.
    if (_notEquals) {
      stateMachine.putStorage("pluviw", "alphabetic", Boolean.valueOf(register.getPluAlphabetic()));
      Plu.setGroupSet(stateMachine, register.getPluGroupSet());
    } else {
      stateMachine.putStorage("pluviw", "alphabetic", Boolean.valueOf(false));
      Plu.setGroupSet(stateMachine, null);
    }
    // Both edit flags start off, so the pad opens in browsing mode.
    stateMachine.putStorage("pluviw", "edit", Boolean.valueOf(false));
    stateMachine.putStorage("plupad", "edit", Boolean.valueOf(false));
    return true;
  }
  
  /**
   * save event context (button id)
   */
  public static final boolean setSwipChosen(final IStateMachine stateMachine, final Object[] params) {
    // params[0] is the pressed button's event name, which matches a key "onSwip"+n of the map
    // built by initSwip. The bound product's sku, or an empty one, prefills the search input, and
    // the event is kept for setSwipProduct.
    Object _arrayGet = params[0];
    final String evnt = ((String) _arrayGet);
    Object _storage = stateMachine.getStorage("plumenu", "swip");
    final HashMap<String, Object> swip = ((HashMap<String, Object>) _storage);
    final Object entryObj = swip.get(evnt);
    final MproductDto etry = ((MproductDto) entryObj);
    boolean _equals = Objects.equal(etry, null);
    if (_equals) {
      stateMachine.set("inpsku", "");
    } else {
      stateMachine.set("inpsku", etry.getSku());
    }
    stateMachine.putStorage("plupad", "prodview", Boolean.valueOf(false));
    // Product.prepareSet returns the name of a filter flag, which is raised after "prodclass" is
    // cleared.
    final String filtername = Product.prepareSet(stateMachine, 0, "prodname");
    stateMachine.set("prodclass", null);
    stateMachine.set(filtername, Boolean.valueOf(true));
    stateMachine.putStorage("plumenu", "event", evnt);
    return true;
  }
  
  /**
   * set swip button
   */
  public static final boolean setSwipProduct(final IStateMachine stateMachine) {
    Object _storage = stateMachine.getStorage("plumenu", "event");
    final String evnt = ((String) _storage);
    // The character at index 6 of "onSwipN" is the digit N, so "onSwip3" yields "3".
    final String ix = evnt.substring(6, 7);
    Object _storage_1 = stateMachine.getStorage("plumenu", "swip");
    final HashMap<String, Object> swip = ((HashMap<String, Object>) _storage_1);
    final Object entryObj = swip.get(evnt);
    final MproductDto etry = ((MproductDto) entryObj);
    MproductDto newp = null;
    // isProduct also stores the identified product as "productchk"; when none is identified, newp
    // stays null and the button is cleared below.
    final boolean identified = Plu.isProduct(stateMachine);
    if (identified) {
      Object _get = stateMachine.get("productchk");
      newp = ((MproductDto) _get);
    }
    boolean _equals = Objects.equal(etry, null);
    boolean _not = (!_equals);
    // Rebinding the same product returns at once. Otherwise, the previously bound product is
    // reloaded into "productchk", and its plu code is cleared and saved.
    if (_not) {
      boolean _equals_1 = Objects.equal(newp, null);
      boolean _not_1 = (!_equals_1);
      if (_not_1) {
        if (newp.getId().equals(etry.getId())) {
          return true;
        }
      }
      // The old product passes through "productchk" before the new one is loaded into the same
      // variable further down, so the order of these two finds matters.
      stateMachine.find("productchk", "id", etry.getId());
      Object _get_1 = stateMachine.get("productchk");
      ((MproductDto) _get_1).setPlu(null);
      stateMachine.update("productchk");
    }
    boolean _equals_2 = Objects.equal(newp, null);
    if (_equals_2) {
      swip.put(evnt, null);
      stateMachine.caption(("swip" + ix), "");
    } else {
      stateMachine.find("productchk", "id", newp.getId());
      Object _get_2 = stateMachine.get("productchk");
      final MproductDto plurow = ((MproductDto) _get_2);
      // A non-empty "plulabel" overrides the product's label, and the button caption shows the
      // result after the update.
      Object _get_3 = stateMachine.get("plulabel");
      final String label = ((String) _get_3);
      boolean _notEquals = (label != null);
      if (_notEquals) {
        boolean _equals_3 = "".equals(label);
        if (_equals_3) {
        } else {
          plurow.setPluLabel(label);
        }
      }
      // The code "b"+ix is the value initSwip searches for when the map is rebuilt.
      plurow.setPlu(("b" + ix));
      stateMachine.update("productchk");
      swip.put(evnt, plurow);
      stateMachine.caption(("swip" + ix), plurow.getPluLabel());
    }
    return true;
  }
  
  /**
   * load plu view
   */
  public static final boolean loadPLU(final IStateMachine stateMachine) {
    // Clears move mode and resets the view through initPLU without a register. The swip map is
    // built only when storage holds none, so existing bindings survive a reload. Setting pluviw
    // edit makes setNamesInRange list groups even when only one exists.
    stateMachine.putStorage("plupad", "move", Boolean.valueOf(false));
    Plu.initPLU(stateMachine, null);
    Object _storage = stateMachine.getStorage("plumenu", "swip");
    final Object swip = _storage;
    boolean _equals = Objects.equal(swip, null);
    if (_equals) {
      HashMap<String, Object> _initSwip = Plu.initSwip(stateMachine, 1);
      stateMachine.putStorage("plumenu", "swip", _initSwip);
    }
    stateMachine.putStorage("pluviw", "edit", Boolean.valueOf(true));
    return true;
  }
  
  public static final boolean switchPluViewfl(final IStateMachine stateMachine, final int tgt) {
    Plu.initPositionDesc(stateMachine);
    Object _storage = stateMachine.getStorage("pluviw", "mode");
    String mode = ((String) _storage);
    Object _storage_1 = stateMachine.getStorage("pluviw", "max");
    Integer actmax = ((Integer) _storage_1);
    Object _storage_2 = stateMachine.getStorage("pluviw", "found");
    Integer actfnd = ((Integer) _storage_2);
    // The mode being left has its max and found saved under mode+"max" and mode+"found", and the
    // target's saved pair is restored. Returning to groups or empties therefore keeps their known
    // counts, while PLU mode always starts at -1 and 0 because its items depend on the chosen
    // group. tgt 2 means PLU mode, 0 the group page, and any other value empties.
    stateMachine.putStorage("pluviw", (mode + "max"), actmax);
    stateMachine.putStorage("pluviw", (mode + "found"), actfnd);
    if ((tgt == 2)) {
      mode = "plu";
      actmax = Integer.valueOf((-1));
      actfnd = Integer.valueOf(0);
    } else {
      if ((tgt == 0)) {
        mode = "pgr";
        stateMachine.set("qty", Double.valueOf(1));
      } else {
        mode = "emp";
        stateMachine.putStorage("plupad", "prodview", Boolean.valueOf(false));
      }
      Object _storage_3 = stateMachine.getStorage("pluviw", (mode + "max"));
      actmax = ((Integer) _storage_3);
      Object _storage_4 = stateMachine.getStorage("pluviw", (mode + "found"));
      actfnd = ((Integer) _storage_4);
    }
    stateMachine.putStorage("pluviw", "max", actmax);
    stateMachine.putStorage("pluviw", "found", actfnd);
    stateMachine.putStorage("pluviw", "mode", mode);
    stateMachine.putStorage("pluviw", "page", Integer.valueOf(0));
    // direc 1 from page 0 paints the first page and leaves page at 1.
    Plu.setPluNamesInRange(stateMachine, mode, 1);
    return true;
  }
  
  /**
   * activate plugroup filter
   */
  public static final boolean activateplugrpfilter(final IStateMachine stateMachine) {
    // With the alphabetic cache, the current group is rebuilt from pgridx as a product class
    // before the filter flag is raised; without the cache, pgr is left as it was set.
    Object _storage = stateMachine.getStorage("pluviw", "groups");
    final ArrayList<ArrayList<ArrayList<String>>> plugrp = ((ArrayList<ArrayList<ArrayList<String>>>) _storage);
    boolean _notEquals = (!Objects.equal(plugrp, null));
    if (_notEquals) {
      Object _storage_1 = stateMachine.getStorage("pluviw", "pgridx");
      final Integer gix = ((Integer) _storage_1);
      Mproduct_classDto _groupByIndex = Plu.getGroupByIndex(stateMachine, (gix).intValue());
      stateMachine.putStorage("pluviw", "pgr", _groupByIndex);
    }
    stateMachine.set("plugrpfilter", Boolean.valueOf(true));
    return true;
  }
  
  /**
   * checks for more items of selected plu page
   */
  public static final boolean checkForMorePluItems(final IStateMachine stateMachine, final int idlst) {
    // Answers whether any item lies beyond position idlst in the current mode, as nonextplupage
    // asks while the item count is still unknown. Cached lists answer by size: a list of 25
    // entries with idlst 20 gives true.
    Object _storage = stateMachine.getStorage("pluviw", "groups");
    final ArrayList<ArrayList<ArrayList<String>>> plugrp = ((ArrayList<ArrayList<ArrayList<String>>>) _storage);
    Object _storage_1 = stateMachine.getStorage("pluviw", "mode");
    final String mode = ((String) _storage_1);
    boolean _equals = mode.equals("plu");
    if (_equals) {
      boolean _notEquals = (!Objects.equal(plugrp, null));
      if (_notEquals) {
        Object _storage_2 = stateMachine.getStorage("pluviw", "pgridx");
        final Integer gix = ((Integer) _storage_2);
        return (idlst < (plugrp.get((gix).intValue())).size());
      }
      // Without the cache, PLU rows numbered above idlst are sought, limited to the current
      // group's number when a group is stored.
      LCompare.Greater exceedprv = new LCompare.Greater("plu", Integer.valueOf(idlst));
      Object _storage_3 = stateMachine.getStorage("pluviw", "pgr");
      final Object grp = _storage_3;
      boolean _equals_1 = Objects.equal(grp, null);
      if (_equals_1) {
        final Query query = new Query(exceedprv);
        return stateMachine.find("mplu", query);
      }
      final PluGroupSetDto set = Plu.getGroupSet(stateMachine);
      boolean _equals_2 = Objects.equal(set, null);
      if (_equals_2) {
        LCompare.Equal _equal = new LCompare.Equal("grp", Integer.valueOf(((Mproduct_classDto) grp).getPlu()));
        final LAnd filter = new LAnd(new ILFilter[] { exceedprv, _equal });
        final Query query_1 = new Query(filter);
        return stateMachine.find("mplu", query_1);
      }
      LCompare.Equal _equal_1 = new LCompare.Equal("grp", Integer.valueOf(((PluGroupDto) grp).getGrp()));
      final LAnd filter_1 = new LAnd(new ILFilter[] { exceedprv, _equal_1 });
      final Query query_2 = new Query(filter_1);
      return stateMachine.find("mplu", query_2);
    } else {
      boolean _equals_3 = mode.equals("emp");
      if (_equals_3) {
        // Empties and uncached groups compare their ordering field against idlst.
        LCompare.Greater ordering = new LCompare.Greater("ordering", Integer.valueOf(idlst));
        final Query query_3 = new Query(ordering);
        return stateMachine.find("mempty", query_3);
      } else {
        boolean _equals_4 = mode.equals("pgr");
        if (_equals_4) {
          boolean _notEquals_1 = (!Objects.equal(plugrp, null));
          if (_notEquals_1) {
            final ArrayList<ArrayList<String>> pluset = plugrp.get(0);
            return (idlst < pluset.size());
          }
          final PluGroupSetDto groupset = Plu.getGroupSet(stateMachine);
          boolean _equals_5 = Objects.equal(groupset, null);
          if (_equals_5) {
            LCompare.Greater ordering_1 = new LCompare.Greater("ordering", Integer.valueOf(idlst));
            final Query query_4 = new Query(ordering_1);
            return stateMachine.find("productclass", query_4);
          } else {
            LCompare.Greater c_ordering = new LCompare.Greater("c_ordering", Integer.valueOf(idlst));
            final Query query_5 = new Query(c_ordering);
            return stateMachine.find("plugroup", query_5);
          }
        }
      }
    }
    return false;
  }
  
  public static final boolean togglePLU(final IStateMachine stateMachine) {
    Object _storage = stateMachine.getStorage("plupad", "edit");
    // dfltena is the new edit value; it also decides whether blank buttons stay clickable after
    // the repaint. Entering edit restores the move styling when move mode is on.
    final boolean dfltena = (!(((Boolean) _storage)).booleanValue());
    if (dfltena) {
      Object _storage_1 = stateMachine.getStorage("plupad", "move");
      boolean _booleanValue = (((Boolean) _storage_1)).booleanValue();
      if (_booleanValue) {
        stateMachine.set("movestyles", "os-color-1");
        stateMachine.enable("pluserch", false);
        stateMachine.enable("fix", true);
        Object _storage_2 = stateMachine.getStorage("plupad", "dto");
        // plumv shows the carried item and stays hidden while nothing is carried.
        boolean _equals = Objects.equal(_storage_2, null);
        if (_equals) {
          stateMachine.enable("plumv", false);
          stateMachine.caption("plumv", "");
        }
      } else {
        stateMachine.set("movestyles", "");
        stateMachine.enable("pluserch", true);
        stateMachine.enable("fix", false);
      }
    } else {
      stateMachine.enable("pluserch", false);
      stateMachine.enable("fix", false);
    }
    stateMachine.putStorage("plupad", "edit", Boolean.valueOf(dfltena));
    stateMachine.putStorage("plupad", "prodview", Boolean.valueOf(false));
    // The current page is repainted with direc 0, so captions and enabled states follow the new
    // edit value.
    Plu.initPositionDesc(stateMachine);
    Object _storage_3 = stateMachine.getStorage("pluviw", "mode");
    String mode = ((String) _storage_3);
    return Plu.setPluNamesInRange(stateMachine, mode, 0);
  }
  
  public static final boolean toggleMove(final IStateMachine stateMachine) {
    Object _storage = stateMachine.getStorage("plupad", "move");
    // Entering move forgets any carried item in "plupad"/"dto", so the first press in makePluPad
    // only picks up the pressed entry.
    final boolean movmod = (!(((Boolean) _storage)).booleanValue());
    if (movmod) {
      stateMachine.putStorage("plupad", "dto", null);
      stateMachine.set("movestyles", "os-color-1");
      stateMachine.enable("pluserch", false);
      stateMachine.enable("fix", true);
      stateMachine.enable("plumv", false);
      stateMachine.caption("plumv", "");
    } else {
      Object _storage_1 = stateMachine.getStorage("pluviw", "mode");
      String mode = ((String) _storage_1);
      stateMachine.set("movestyles", "");
      stateMachine.enable("pluserch", true);
      stateMachine.enable("fix", false);
    }
    stateMachine.putStorage("plupad", "move", Boolean.valueOf(movmod));
    return true;
  }
  
  public static final boolean dropPluChainEnd(final IStateMachine stateMachine) {
    // Ends a chain of moves by forgetting the carried item. A carried group already got ordering 0
    // when it was picked up, so it stays off the pad until it is placed again.
    stateMachine.enable("plumv", false);
    stateMachine.caption("plumv", "");
    stateMachine.putStorage("plupad", "dto", null);
    return true;
  }
  
  public static final boolean initPositionDesc(final IStateMachine stateMachine) {
    stateMachine.set("actposition", "");
    stateMachine.set("productName", "");
    stateMachine.set("skushow", "");
    stateMachine.set("amtshow", "");
    stateMachine.putStorage("pluviw", "posshown", null);
    return true;
  }
  
  public static final boolean setPluNamesInRange(final IStateMachine stateMachine, final String mode, final int direc) {
    {
      // Maps the stored mode to the mod codes of setNamesInRange: "emp" gives 1, "plu" gives 2,
      // and anything else, such as "pgr", gives 0.
      int mod = 0;
      boolean _equals = mode.equals("emp");
      if (_equals) {
        mod = 1;
      } else {
        boolean _equals_1 = mode.equals("plu");
        if (_equals_1) {
          mod = 2;
        }
      }
      return Plu.setNamesInRange(stateMachine, mod, direc);
    }
  }
  
  public static final boolean setNamesInRange(final IStateMachine stateMachine, final int mod, final int direc) {
    {
      // Paints one page of nof buttons for mod 0 (groups), 1 (empties) or 2 (PLU entries). direc 1
      // moves forward, -1 moves back and 0 repaints; page changes by direc at the end. Reads edit,
      // nof, page, found, alphabetic and the groups cache from storage.
      Object _storage = stateMachine.getStorage("plupad", "edit");
      final Boolean dfltena = ((Boolean) _storage);
      Object _storage_1 = stateMachine.getStorage("pluviw", "nof");
      final Integer nof = ((Integer) _storage_1);
      final SortOrder ordby = new SortOrder();
      // pix starts at the count of positions before the target page. With nof 20 and page 1, direc
      // 1 gives 20, so the next page shows 21 to 40; direc 0 gives 0, which repaints the first
      // page. Painting advances pix, and found is raised to it at the end.
      int pix = Plu.getLastIndexOfPage(stateMachine, (direc - 1));
      int idx = 0;
      String plux = "";
      String txt = "";
      boolean ena = true;
      Object _storage_2 = stateMachine.getStorage("pluviw", "alphabetic");
      // Alphabetic registers use the cached lists for groups and PLU entries; empties always take
      // the query path further down.
      if (((((Boolean) _storage_2)).booleanValue() && (mod != 1))) {
        Object _storage_3 = stateMachine.getStorage("pluviw", "groups");
        ArrayList<ArrayList<ArrayList<String>>> plugrp = ((ArrayList<ArrayList<ArrayList<String>>>) _storage_3);
        if ((mod == 2)) {
          Object _storage_4 = stateMachine.getStorage("pluviw", "pgridx");
          final Integer gix = ((Integer) _storage_4);
          // pgridx is the group's position, so its list is plugrp[gix] and its group entry is
          // plugrp[0][gix-1]. This relies on the cache built by the group page; a null slot means
          // the list is built now.
          ArrayList<ArrayList<String>> pluset = plugrp.get((gix).intValue());
          boolean _equals = Objects.equal(pluset, null);
          if (_equals) {
            ArrayList<ArrayList<String>> plugset = plugrp.get(0);
            ArrayList<String> pluetry = plugset.get(((gix).intValue() - 1));
            // Field 1 of the group entry is the group number that PLU rows carry in grp.
            final int grpplu = Integer.parseInt(pluetry.get(1));
            pluset = new ArrayList<ArrayList<String>>();
            plugrp.set((gix).intValue(), pluset);
            String prvfrslet = " ";
            SortBy _sortBy = new SortBy("product.pluLabel", true);
            ordby.add(_sortBy);
            LCompare.Equal _equal = new LCompare.Equal("grp", Integer.valueOf(grpplu));
            final Query query = new Query(_equal, ordby);
            final Collection<MpluDto> plus = ((Collection<MpluDto>) (Collection) stateMachine.findAll("mplu", query));
            // Rows come sorted by label, and a header entry [letter, null] is inserted whenever
            // the upper-case first letter changes: "Apple", "Avocado", "Banana" become [A], Apple,
            // Avocado, [B], Banana. Rows without a product are left out, and a blank label counts
            // as " ".
            for (final MpluDto plu : plus) {
              {
                MproductDto _product = plu.getProduct();
                boolean _notEquals = (!Objects.equal(_product, null));
                if (_notEquals) {
                  pluetry = new ArrayList<String>();
                  String label = plu.getProduct().getPluLabel();
                  if (((Objects.equal(label, null)) || label.equals(""))) {
                    label = " ";
                  }
                  String _upperCase = label.substring(0, 1).toUpperCase();
                  txt = _upperCase;
                  boolean _equals_1 = prvfrslet.equals(txt);
                  boolean _not = (!_equals_1);
                  if (_not) {
                    prvfrslet = txt;
                    pluetry.add(txt);
                    pluetry.add(null);
                    pluset.add(pluetry);
                    pluetry = new ArrayList<String>();
                  }
                  final MbundleDto bdl = plu.getBundle();
                  boolean _and = false;
                  boolean _notEquals_1 = (!Objects.equal(bdl, null));
                  if (!_notEquals_1) {
                    _and = false;
                  } else {
                    boolean _notEquals_2 = (!Objects.equal(bdl.getName(), null));
                    _and = _notEquals_2;
                  }
                  // A named bundle is appended. A content other than 1 follows as " a " plus the
                  // number with a trailing ".0" removed, so content 6.0 adds " a 6" while 0.5
                  // stays "0.5".
                  if (_and) {
                    label = (((label + " ") + bdl.getName()));
                    double _content = bdl.getContent();
                    boolean _notEquals_3 = (_content != 1.0);
                    if (_notEquals_3) {
                      String rpr = Double.valueOf(bdl.getContent()).toString();
                      boolean _endsWith = rpr.endsWith(".0");
                      if (_endsWith) {
                        int _length = rpr.length();
                        int _minus = (_length - 2);
                        String _substring = rpr.substring(0, _minus);
                        rpr = _substring;
                      }
                      label = (((label + " a ") + rpr));
                    }
                  }
                  pluetry.add(label);
                  pluetry.add(plu.getId());
                  pluset.add(pluetry);
                }
              }
            }
          }
          // At most nof entries from position pix are shown. With 25 entries, pix 20 and nof 20,
          // five buttons are filled and the rest are blanked further down.
          int _length = pluset.size();
          int siz = (_length - pix);
          if ((siz > (nof).intValue())) {
            siz = (nof).intValue();
          }
          while ((idx < siz)) {
            {
              final ArrayList<String> pluetry_1 = pluset.get(pix);
              pix++;
              idx++;
              plux = ("plu" + Integer.valueOf(idx));
              stateMachine.caption(plux, pluetry_1.get(0));
              stateMachine.enable(plux, true);
              String _get = pluetry_1.get(1);
              boolean _notEquals_1 = (!Objects.equal(_get, null));
              // Item entries are always enabled; header entries get the header style and are
              // enabled only while editing.
              if (_notEquals_1) {
                stateMachine.set((plux + "styles"), "");
              } else {
                stateMachine.set((plux + "styles"), "os-color-13 os-font-flex");
                stateMachine.enable(plux, (dfltena).booleanValue());
              }
            }
          }
        } else {
          if ((mod == 0)) {
            // The group list is built once per cache; definePluView clears the cache, so a new
            // view rebuilds it.
            boolean _equals_1 = Objects.equal(plugrp, null);
            if (_equals_1) {
              final ArrayList<ArrayList<ArrayList<String>>> groups = new ArrayList<ArrayList<ArrayList<String>>>();
              plugrp = groups;
              stateMachine.putStorage("pluviw", "groups", groups);
              ArrayList<ArrayList<String>> pluset = new ArrayList<ArrayList<String>>();
              plugrp.add(pluset);
              // Without a group set, the list is built from product classes with an ordering above
              // 0.
              final PluGroupSetDto groupset = Plu.getGroupSet(stateMachine);
              boolean _equals_2 = Objects.equal(groupset, null);
              if (_equals_2) {
                SortBy _sortBy = new SortBy("ordering", true);
                ordby.add(_sortBy);
                LCompare.Greater _greater = new LCompare.Greater("ordering", 0);
                final Query query = new Query(_greater, ordby);
                final Collection<Mproduct_classDto> grps = ((Collection<Mproduct_classDto>) (Collection) stateMachine.findAll("productclass", query));
                Object _storage_4 = stateMachine.getStorage("pluviw", "edit");
                final Object edit = _storage_4;
                // More than one group, or edit mode, lists them all. Gaps in ordering become null
                // placeholders, so list index k-1 always holds ordering k: orderings 1 and 3 give
                // [group1, null, group3]. Each position, placeholders included, also reserves a
                // null per-group slot in plugrp, which keeps plugrp[k] aligned with position k.
                if (((grps.size() > 1) || (((Boolean) edit)).booleanValue())) {
                  stateMachine.putStorage("pluviw", "nofgroups", Integer.valueOf(grps.size()));
                  for (final Mproduct_classDto grp : grps) {
                    {
                      idx++;
                      while ((idx < grp.getOrdering())) {
                        {
                          idx++;
                          pluset.add(null);
                          plugrp.add(null);
                        }
                      }
                      // Group entry layout is [subcategory, plu number, ordering, caption]; the
                      // caption is the plu label, or the subcategory when that label is empty.
                      final ArrayList<String> pluetry_1 = new ArrayList<String>();
                      pluetry_1.add(grp.getProduct_subcategory());
                      pluetry_1.add(Integer.valueOf(grp.getPlu()).toString());
                      pluetry_1.add(Integer.valueOf(grp.getOrdering()).toString());
                      boolean _or = false;
                      boolean _equals_3 = Objects.equal(grp.getPluLabel(), null);
                      if (_equals_3) {
                        _or = true;
                      } else {
                        boolean _equals_4 = grp.getPluLabel().equals("");
                        _or = _equals_4;
                      }
                      if (_or) {
                        pluetry_1.add(grp.getProduct_subcategory());
                      } else {
                        pluetry_1.add(grp.getPluLabel());
                      }
                      pluset.add(pluetry_1);
                      plugrp.add(null);
                    }
                  }
                } else {
                  // With a single group, or none, outside edit mode, only one entry is stored, and
                  // nofgroups becomes minus its ordering (-1 with no group). That negative value
                  // makes later paints bypass the group page. The entry used when there are no
                  // groups points at group number 1.
                  final ArrayList<String> pluetry_2 = new ArrayList<String>();
                  int _size = grps.size();
                  boolean _equals_3 = (_size == 1);
                  if (_equals_3) {
                    // Conversions.unwrapArray turns the one-element collection into an array so
                    // its only group can be read.
                    final Mproduct_classDto grp_1 = ((Mproduct_classDto[])Conversions.unwrapArray(grps, Mproduct_classDto.class))[0];
                    stateMachine.putStorage("pluviw", "nofgroups", Integer.valueOf(((-1) * grp_1.getOrdering())));
                    pluetry_2.add(grp_1.getProduct_subcategory());
                    pluetry_2.add(Integer.valueOf(grp_1.getPlu()).toString());
                    pluetry_2.add(Integer.valueOf(grp_1.getOrdering()).toString());
                    boolean _or_2 = false;
                    boolean _equals_4 = Objects.equal(grp_1.getPluLabel(), null);
                    if (_equals_4) {
                      _or_2 = true;
                    } else {
                      boolean _equals_5 = grp_1.getPluLabel().equals("");
                      _or_2 = _equals_5;
                    }
                    if (_or_2) {
                      pluetry_2.add(grp_1.getProduct_subcategory());
                    } else {
                      pluetry_2.add(grp_1.getPluLabel());
                    }
                  } else {
                    stateMachine.putStorage("pluviw", "nofgroups", Integer.valueOf((-1)));
                    pluetry_2.add("");
                    pluetry_2.add("1");
                    pluetry_2.add("1");
                    pluetry_2.add("");
                  }
                  pluset.add(pluetry_2);
                  plugrp.add(null);
                }
              } else {
                // With a group set, the same layout is built from the PluGroupDto rows of that
                // set, using c_name as both name and caption and grp as the group number.
                SortBy _sortBy_1 = new SortBy("c_ordering", true);
                ordby.add(_sortBy_1);
                LCompare.Equal _equal = new LCompare.Equal("c_set.id", groupset.getId());
                LCompare.Greater _greater = new LCompare.Greater("c_ordering", 0);
                final LAnd filter = new LAnd(new ILFilter[] { _equal, _greater });
                final Query query_1 = new Query(filter, ordby);
                final Collection<PluGroupDto> grps_1 = ((Collection<PluGroupDto>) (Collection) stateMachine.findAll("plugroup", query_1));
                Object _storage_5 = stateMachine.getStorage("pluviw", "edit");
                final Object edit_1 = _storage_5;
                if (((grps_1.size() > 1) || (((Boolean) edit_1)).booleanValue())) {
                  stateMachine.putStorage("pluviw", "nofgroups", Integer.valueOf(grps_1.size()));
                  for (final PluGroupDto grp_2 : grps_1) {
                    {
                      idx++;
                      while ((idx < grp_2.getC_ordering())) {
                        {
                          idx++;
                          pluset.add(null);
                          plugrp.add(null);
                        }
                      }
                      final ArrayList<String> pluetry_1 = new ArrayList<String>();
                      pluetry_1.add(grp_2.getC_name());
                      pluetry_1.add(Integer.valueOf(grp_2.getGrp()).toString());
                      pluetry_1.add(Integer.valueOf(grp_2.getC_ordering()).toString());
                      pluetry_1.add(grp_2.getC_name());
                      pluset.add(pluetry_1);
                      plugrp.add(null);
                    }
                  }
                } else {
                  final ArrayList<String> pluetry_1 = new ArrayList<String>();
                  int _size_1 = grps_1.size();
                  boolean _equals_4 = (_size_1 == 1);
                  if (_equals_4) {
                    final PluGroupDto grp_3 = ((PluGroupDto[])Conversions.unwrapArray(grps_1, PluGroupDto.class))[0];
                    stateMachine.putStorage("pluviw", "nofgroups", Integer.valueOf(((-1) * grp_3.getC_ordering())));
                    pluetry_1.add(grp_3.getC_name());
                    pluetry_1.add(Integer.valueOf(grp_3.getGrp()).toString());
                    pluetry_1.add(Integer.valueOf(grp_3.getC_ordering()).toString());
                    pluetry_1.add(grp_3.getC_name());
                  } else {
                    stateMachine.putStorage("pluviw", "nofgroups", Integer.valueOf((-1)));
                    pluetry_1.add("");
                    pluetry_1.add("1");
                    pluetry_1.add("1");
                    pluetry_1.add("");
                  }
                  pluset.add(pluetry_1);
                  plugrp.add(null);
                }
              }
            }
            // The cached group list, whether just built or reused from an earlier paint.
            final ArrayList<ArrayList<String>> pluset_1 = plugrp.get(0);
            boolean _and = false;
            int _size = pluset_1.size();
            boolean _equals_2 = (_size == 1);
            if (!_equals_2) {
              _and = false;
            } else {
              Object _storage_4 = stateMachine.getStorage("pluviw", "edit");
              boolean _not = (!(((Boolean) _storage_4)).booleanValue());
              _and = _not;
            }
            // A single group outside edit mode skips the group page. prepIdentityAction with
            // button 1 opens that group's PLU view at once, next and the group buttons are set for
            // it, and this paint ends.
            if (_and) {
              stateMachine.putStorage("pluviw", "page", Integer.valueOf(direc));
              stateMachine.putStorage("pluviw", "found", Integer.valueOf(1));
              Plu.prepIdentityAction(stateMachine, Integer.valueOf(1));
              boolean _nonextplupage = Plu.nonextplupage(stateMachine);
              boolean _not_1 = (!_nonextplupage);
              stateMachine.enable("next", _not_1);
              stateMachine.enable("plugrpext", true);
              stateMachine.enable("plugrpgrp", false);
              return true;
            }
            // Groups from pix onward fill the page; placeholders give disabled blank buttons, and
            // entries show caption field 3.
            int _length_1 = pluset_1.size();
            int siz_1 = (_length_1 - pix);
            if ((siz_1 > (nof).intValue())) {
              siz_1 = (nof).intValue();
            }
            idx = 0;
            while ((idx < siz_1)) {
              {
                final ArrayList<String> pluetry_3 = pluset_1.get(pix);
                pix++;
                idx++;
                plux = ("plu" + Integer.valueOf(idx));
                boolean _equals_3 = Objects.equal(pluetry_3, null);
                if (_equals_3) {
                  stateMachine.caption(plux, "");
                  stateMachine.enable(plux, false);
                } else {
                  stateMachine.caption(plux, pluetry_3.get(3));
                  stateMachine.enable(plux, true);
                }
                stateMachine.set((plux + "styles"), "");
              }
            }
          }
        }
      } else {
        // Query path: each page fetches its items by number range (pix, pix + nof].
        if ((mod != 0)) {
          if ((mod == 2)) {
            // The group number comes from pgr, or from the first cached group entry when a groups
            // cache exists; it stays 0 when neither is present.
            int grpplu_2 = 0;
            Object _storage_8 = stateMachine.getStorage("pluviw", "groups");
            final ArrayList<ArrayList<ArrayList<String>>> plugrp_1 = ((ArrayList<ArrayList<ArrayList<String>>>) _storage_8);
            boolean _equals_3 = Objects.equal(plugrp_1, null);
            if (_equals_3) {
              Object _storage_9 = stateMachine.getStorage("pluviw", "pgr");
              final Object grp_2 = _storage_9;
              boolean _equals_4 = Objects.equal(grp_2, null);
              boolean _not = (!_equals_4);
              if (_not) {
                PluGroupSetDto _groupSet = Plu.getGroupSet(stateMachine);
                boolean _notEquals_1 = (!Objects.equal(_groupSet, null));
                if (_notEquals_1) {
                  grpplu_2 = ((PluGroupDto) grp_2).getGrp();
                } else {
                  grpplu_2 = ((Mproduct_classDto) grp_2).getPlu();
                }
              }
            } else {
              final ArrayList<ArrayList<String>> pluset_2 = plugrp_1.get(0);
              final ArrayList<String> pluetry_4 = pluset_2.get(0);
              grpplu_2 = Integer.parseInt(pluetry_4.get(1));
            }
            SortBy _sortBy_3 = new SortBy("plu", true);
            ordby.add(_sortBy_3);
            LCompare.Equal _equal_1 = new LCompare.Equal("grp", Integer.valueOf(grpplu_2));
            // The range (pix, pix + nof] with pix 20 and nof 20 fetches numbers 21 to 40, ordered
            // by plu.
            LCompare.Greater _greater_1 = new LCompare.Greater("plu", Integer.valueOf(pix));
            LCompare.LessOrEqual _lessOrEqual = new LCompare.LessOrEqual("plu", Integer.valueOf((pix + (nof).intValue())));
            final LAnd filter_1 = new LAnd(new ILFilter[] { _equal_1, _greater_1, _lessOrEqual });
            final Query query_2 = new Query(filter_1, ordby);
            final Collection<MpluDto> plus_1 = ((Collection<MpluDto>) (Collection) stateMachine.findAll("mplu", query_2));
            boolean letters_1 = true;
            boolean pics_1 = (plus_1.size() <= ((nof).intValue() / 2));
            boolean img = false;
            String prvfrslet_1 = " ";
            int prvx_1 = 0;
            // first pass: check whether the labels are sorted and whether there are gaps between the plus
            for (final MpluDto plu_4 : plus_1) {
              {
                MproductDto _product_1 = plu_4.getProduct();
                boolean _equals_5 = Objects.equal(_product_1, null);
                if (_equals_5) {
                  pics_1 = false;
                } else {
                  txt = _product_1.getPluLabel();
                  boolean _or_2 = false;
                  boolean _equals_6 = Objects.equal(txt, null);
                  if (_equals_6) {
                    _or_2 = true;
                  } else {
                    int _length_2 = txt.length();
                    boolean _equals_7 = (_length_2 == 0);
                    _or_2 = _equals_7;
                  }
                  if (_or_2) {
                    txt = " ";
                  } else {
                    String _upperCase = txt.substring(0, 1).toUpperCase();
                    txt = _upperCase;
                  }
                  // letters_1 ends true only when the first letters never decrease in plu order;
                  // only then are letter headers placed in the second pass.
                  int _compareTo_1 = txt.compareTo(prvfrslet_1);
                  boolean _lessThan_3 = (_compareTo_1 < 0);
                  if (_lessThan_3) {
                    letters_1 = false;
                  } else {
                    prvfrslet_1 = txt;
                  }
                  int _plu_1 = plu_4.getPlu();
                  int _minus_3 = (_plu_1 - prvx_1);
                  boolean _lessThan_4 = (_minus_3 < 2);
                  if (_lessThan_4) {
                    pics_1 = false;
                  } else {
                    prvx_1 = plu_4.getPlu();
                  }
                }
              }
            }
            if ((pics_1 && img)) {
              letters_1 = false;
            }
            prvfrslet_1 = " ";
            // The second pass lays entries on their plu numbers, so entry n lands on button n
            // minus the page start. When letters apply and the first letter changes, the slot just
            // before the entry is kept for a header, shown only if no earlier entry took it. From
            // pix 0, "Apple" at 3 blanks plu1, puts "A" on plu2 and "Apple" on plu3; "Apple" at 1
            // gets no header.
            for (final MpluDto plu_5 : plus_1) {
              {
                MproductDto _product_2 = plu_5.getProduct();
                boolean _notEquals_1 = (!Objects.equal(_product_2, null));
                if (_notEquals_1) {
                  txt = plu_5.getProduct().getPluLabel();
                  boolean _or_3 = false;
                  boolean _equals_8 = Objects.equal(txt, null);
                  if (_equals_8) {
                    _or_3 = true;
                  } else {
                    int _length_3 = txt.length();
                    boolean _equals_9 = (_length_3 == 0);
                    _or_3 = _equals_9;
                  }
                  if (_or_3) {
                    txt = " ";
                  }
                  int ppix_1 = plu_5.getPlu();
                  if ((letters_1 && (!prvfrslet_1.equals(txt.substring(0, 1).toUpperCase())))) {
                    ppix_1--;
                    String _upperCase_2 = txt.substring(0, 1).toUpperCase();
                    prvfrslet_1 = _upperCase_2;
                  }
                  pix++;
                  idx++;
                  // Positions between entries become blank buttons, clickable only while editing.
                  while ((pix < ppix_1)) {
                    {
                      plux = ("plu" + Integer.valueOf(idx));
                      idx++;
                      pix++;
                      stateMachine.caption(plux, "");
                      stateMachine.enable(plux, (dfltena).booleanValue());
                      stateMachine.set((plux + "styles"), "");
                    }
                  }
                  int _plu_1 = plu_5.getPlu();
                  boolean _lessThan_5 = (pix < _plu_1);
                  if (_lessThan_5) {
                    plux = ("plu" + Integer.valueOf(idx));
                    idx++;
                    pix++;
                    // The reserved slot shows the letter in the header style, or stays blank when
                    // letters do not apply; it is clickable only while editing.
                    if (letters_1) {
                      stateMachine.caption(plux, prvfrslet_1);
                      stateMachine.image(plux, "");
                    } else {
                      stateMachine.caption(plux, "");
                    }
                    stateMachine.enable(plux, (dfltena).booleanValue());
                    stateMachine.set((plux + "styles"), "os-color-13 os-font-flex");
                  }
                  final MbundleDto bdl_3 = plu_5.getBundle();
                  boolean _and_2 = false;
                  boolean _notEquals_2 = (!Objects.equal(bdl_3, null));
                  if (!_notEquals_2) {
                    _and_2 = false;
                  } else {
                    boolean _equals_10 = Objects.equal(bdl_3.getName(), null);
                    boolean _not_1 = (!_equals_10);
                    _and_2 = _not_1;
                  }
                  // The bundle suffix follows the same rule as in the cached list.
                  if (_and_2) {
                    txt = (((txt + " ") + bdl_3.getName()));
                    double _content = bdl_3.getContent();
                    boolean _notEquals_3 = (_content != 1.0);
                    if (_notEquals_3) {
                      String rpr_1 = Double.valueOf(bdl_3.getContent()).toString();
                      boolean _endsWith = rpr_1.endsWith(".0");
                      if (_endsWith) {
                        int _length_4 = rpr_1.length();
                        int _minus_4 = (_length_4 - 2);
                        String _substring = rpr_1.substring(0, _minus_4);
                        rpr_1 = _substring;
                      }
                      txt = (((txt + " a ") + rpr_1));
                    }
                  }
                  plux = ("plu" + Integer.valueOf(idx));
                  stateMachine.caption(plux, txt);
                  stateMachine.enable(plux, true);
                  stateMachine.set((plux + "styles"), "");
                }
              }
            }
          } else {
            // Empties are placed by ordering, like entries by plu number: ppix_2 is the button for
            // this ordering, idx + (ordering - pix). From pix 0, ordering 3 lands on plu3 with
            // plu1 and plu2 blanked, and ordering 4 then lands on plu4. Rows without a product are
            // skipped, and pix ends at the last ordering shown.
            if ((mod == 1)) {
              SortBy _sortBy_3 = new SortBy("ordering", true);
              ordby.add(_sortBy_3);
              LCompare.Greater _greater_1 = new LCompare.Greater("ordering", Integer.valueOf(pix));
              LCompare.LessOrEqual _lessOrEqual = new LCompare.LessOrEqual("ordering", Integer.valueOf((pix + (nof).intValue())));
              final LAnd filter_1 = new LAnd(new ILFilter[] { _greater_1, _lessOrEqual });
              final Query query_2 = new Query(filter_1, ordby);
              final Collection<MemptyDto> emps_1 = ((Collection<MemptyDto>) (Collection) stateMachine.findAll("mempty", query_2));
              for (final MemptyDto emp_1 : emps_1) {
                {
                  MproductDto _product_3 = emp_1.getProduct();
                  boolean _notEquals_4 = (!Objects.equal(_product_3, null));
                  if (_notEquals_4) {
                    pix++;
                    idx++;
                    int ppix_2 = pix;
                    pix = emp_1.getOrdering();
                    int _ppix_1 = ppix_2;
                    int _minus_5 = (pix - _ppix_1);
                    ppix_2 = (idx + _minus_5);
                    plux = ("plu" + Integer.valueOf(ppix_2));
                    stateMachine.caption(plux, emp_1.getProduct().getPluLabel());
                    stateMachine.enable(plux, true);
                    stateMachine.set((plux + "styles"), "");
                    while ((idx < ppix_2)) {
                      {
                        plux = ("plu" + Integer.valueOf(idx));
                        idx++;
                        stateMachine.caption(plux, "");
                        stateMachine.enable(plux, (dfltena).booleanValue());
                        stateMachine.set((plux + "styles"), "");
                      }
                    }
                  }
                }
              }
            } else {
              // Any other mod probes positions one by one through getProductByIndex. Blank
              // positions record the first letter of the following position in lets_1 and their
              // own button in idxs_1. Once a first letter falls below the previous one, lets_1 is
              // dropped and no headers are drawn.
              ArrayList<String> lets_1 = new ArrayList<String>();
              final ArrayList<Integer> idxs_1 = new ArrayList<Integer>();
              String prvfrslet_3 = " ";
              while ((idx < (nof).intValue())) {
                idx++;
                pix++;
                MproductDto product_1 = Plu.getProductByIndex(stateMachine, mod, pix);
                boolean _equals_3 = Objects.equal(product_1, null);
                if (_equals_3) {
                  if (((idx + 1) < (nof).intValue())) {
                    product_1 = Plu.getProductByIndex(stateMachine, mod, (pix + 1));
                    boolean _notEquals_1 = (!Objects.equal(product_1, null));
                    if (_notEquals_1) {
                      txt = product_1.getPluLabel().substring(0, 1).toUpperCase();
                      boolean _equals_4 = prvfrslet_3.equals(txt);
                      boolean _not = (!_equals_4);
                      if (_not) {
                        int _compareTo_1 = txt.compareTo(prvfrslet_3);
                        boolean _lessThan_3 = (_compareTo_1 < 0);
                        if (_lessThan_3) {
                          lets_1 = null;
                        } else {
                          boolean _notEquals_2 = (!Objects.equal(lets_1, null));
                          if (_notEquals_2) {
                            lets_1.add(txt);
                            idxs_1.add(Integer.valueOf(idx));
                            prvfrslet_3 = txt;
                          }
                        }
                      }
                    }
                  }
                  txt = "";
                  ena = (dfltena).booleanValue();
                } else {
                  txt = product_1.getPluLabel().substring(0, 1).toUpperCase();
                  int _compareTo_2 = txt.compareTo(prvfrslet_3);
                  boolean _lessThan_6 = (_compareTo_2 < 0);
                  if (_lessThan_6) {
                    lets_1 = null;
                  }
                  prvfrslet_3 = txt;
                  txt = product_1.getPluLabel();
                  // mod 2 reads the bundle from "mplu", which getProductByIndex has just loaded.
                  if ((mod == 2)) {
                    Object _get_1 = stateMachine.get("mplu");
                    final MbundleDto bdl_4 = ((MpluDto) _get_1).getBundle();
                    boolean _and_3 = false;
                    boolean _notEquals_2 = (!Objects.equal(bdl_4, null));
                    if (!_notEquals_2) {
                      _and_3 = false;
                    } else {
                      boolean _equals_5 = Objects.equal(bdl_4.getName(), null);
                      boolean _not_1 = (!_equals_5);
                      _and_3 = _not_1;
                    }
                    if (_and_3) {
                      txt = (((txt + " ") + bdl_4.getName()));
                      boolean _notEquals_3 = (bdl_4.getContent() != 1.0);
                      if (_notEquals_3) {
                        String rpr_2 = Double.valueOf(bdl_4.getContent()).toString();
                        boolean _endsWith_1 = rpr_2.endsWith(".0");
                        if (_endsWith_1) {
                          int _length_5 = rpr_2.length();
                          int _minus_6 = (_length_5 - 2);
                          String _substring_1 = rpr_2.substring(0, _minus_6);
                          rpr_2 = _substring_1;
                        }
                        txt = (((txt + " a ") + rpr_2));
                      }
                    }
                  }
                  ena = true;
                }
                stateMachine.caption(("plu" + Integer.valueOf(idx)), txt);
                stateMachine.enable(("plu" + Integer.valueOf(idx)), ena);
                stateMachine.set((("plu" + Integer.valueOf(idx)) + "styles"), "");
              }
              // Recorded blank buttons are repainted as letter headers in the header style,
              // clickable only while editing.
              boolean _notEquals_1 = (!Objects.equal(lets_1, null));
              if (_notEquals_1) {
                idx = 0;
                for (final String let_1 : lets_1) {
                  {
                    final Integer idxValue = idxs_1.get(idx);
                    final String namePlux = ("plu" + idxValue);
                    plux = namePlux;
                    stateMachine.caption(plux, let_1);
                    stateMachine.enable(plux, (dfltena).booleanValue());
                    stateMachine.set((plux + "styles"), "os-color-13 os-font-flex");
                    idx++;
                  }
                }
              }
            }
          }
        } else {
          // A negative nofgroups from an earlier paint means one group or none, so the query is
          // skipped and the group page is bypassed again below.
          Object _storage_8 = stateMachine.getStorage("pluviw", "nofgroups");
          Integer nofGroups = ((Integer) _storage_8);
          boolean _or_2 = false;
          boolean _equals_3 = Objects.equal(nofGroups, null);
          if (_equals_3) {
            _or_2 = true;
          } else {
            boolean _greaterEquals = (nofGroups).intValue() >= 0;
            _or_2 = _greaterEquals;
          }
          if (_or_2) {
            final PluGroupSetDto groupset_1 = Plu.getGroupSet(stateMachine);
            boolean _notEquals_1 = (!Objects.equal(groupset_1, null));
            if (_notEquals_1) {
              SortBy _sortBy_3 = new SortBy("c_ordering", true);
              ordby.add(_sortBy_3);
              LCompare.Equal _equal_1 = new LCompare.Equal("c_set.id", groupset_1.getId());
              LCompare.Greater _greater_1 = new LCompare.Greater("c_ordering", Integer.valueOf(pix));
              LCompare.LessOrEqual _lessOrEqual_1 = new LCompare.LessOrEqual("c_ordering", Integer.valueOf((pix + (nof).intValue())));
              final LAnd filter_2 = new LAnd(new ILFilter[] { _equal_1, _greater_1, _lessOrEqual_1 });
              final Query query_3 = new Query(filter_2, ordby);
              final Collection<PluGroupDto> grps_2 = ((Collection<PluGroupDto>) (Collection) stateMachine.findAll("plugroup", query_3));
              // The count covers only the groups whose ordering lies in this page's range. More
              // than one, or edit mode, paints them on their ordering buttons with the same slot
              // arithmetic as empties.
              nofGroups = grps_2.size();
              Object _storage_9 = stateMachine.getStorage("pluviw", "edit");
              final Object edit_3 = _storage_9;
              if (((nofGroups).intValue() > 1) || (((Boolean) edit_3)).booleanValue()) {
                for (final PluGroupDto grp_3 : grps_2) {
                  {
                    pix++;
                    idx++;
                    int ppix_3 = pix;
                    pix = grp_3.getC_ordering();
                    int _ppix_2 = ppix_3;
                    int _minus_7 = (pix - _ppix_2);
                    ppix_3 = (idx + _minus_7);
                    plux = ("plu" + Integer.valueOf(ppix_3));
                    stateMachine.caption(plux, grp_3.getC_name());
                    stateMachine.enable(plux, true);
                    stateMachine.set((plux + "styles"), "");
                    while ((idx < ppix_3)) {
                      {
                        plux = ("plu" + Integer.valueOf(idx));
                        idx++;
                        stateMachine.caption(plux, "");
                        stateMachine.enable(plux, (dfltena).booleanValue());
                        stateMachine.set((plux + "styles"), "");
                      }
                    }
                  }
                }
              } else {
                // One group leaves minus its ordering, and none leaves -1.
                if (((nofGroups).intValue() == 1)) {
                  final PluGroupDto grp_4 = ((PluGroupDto[])Conversions.unwrapArray(grps_2, PluGroupDto.class))[0];
                  nofGroups = Integer.valueOf(((-1) * grp_4.getC_ordering()));
                } else {
                  nofGroups = Integer.valueOf((-1));
                }
              }
            } else {
              SortBy _sortBy_4 = new SortBy("ordering", true);
              ordby.add(_sortBy_4);
              LCompare.Greater _greater_2 = new LCompare.Greater("ordering", Integer.valueOf(pix));
              LCompare.LessOrEqual _lessOrEqual_2 = new LCompare.LessOrEqual("ordering", Integer.valueOf((pix + (nof).intValue())));
              final LAnd filter_3 = new LAnd(new ILFilter[] { _greater_2, _lessOrEqual_2 });
              final Query query_4 = new Query(filter_3, ordby);
              final Collection<Mproduct_classDto> grps_3 = ((Collection<Mproduct_classDto>) (Collection) stateMachine.findAll("productclass", query_4));
              nofGroups = grps_3.size();
              Object _storage_10 = stateMachine.getStorage("pluviw", "edit");
              final Object edit_4 = _storage_10;
              if (((nofGroups).intValue() > 1) || (((Boolean) edit_4)).booleanValue()) {
                for (final Mproduct_classDto grp_5 : grps_3) {
                  {
                    pix++;
                    idx++;
                    int ppix_4 = pix;
                    pix = grp_5.getOrdering();
                    int _ppix_3 = ppix_4;
                    int _minus_8 = (pix - _ppix_3);
                    ppix_4 = (idx + _minus_8);
                    plux = ("plu" + Integer.valueOf(ppix_4));
                    boolean _and_4 = false;
                    boolean _notEquals_2 = (!Objects.equal(grp_5.getPluLabel(), null));
                    if (!_notEquals_2) {
                      _and_4 = false;
                    } else {
                      boolean _equals_4 = grp_5.getPluLabel().equals("");
                      boolean _not = (!_equals_4);
                      _and_4 = _not;
                    }
                    if (_and_4) {
                      stateMachine.caption(plux, grp_5.getPluLabel());
                    } else {
                      stateMachine.caption(plux, grp_5.getProduct_subcategory());
                    }
                    stateMachine.enable(plux, true);
                    stateMachine.set((plux + "styles"), "");
                    while ((idx < ppix_4)) {
                      {
                        plux = ("plu" + Integer.valueOf(idx));
                        idx++;
                        stateMachine.caption(plux, "");
                        stateMachine.enable(plux, (dfltena).booleanValue());
                        stateMachine.set((plux + "styles"), "");
                      }
                    }
                  }
                }
              } else {
                if (((nofGroups).intValue() == 1)) {
                  final Mproduct_classDto grp_6 = ((Mproduct_classDto[])Conversions.unwrapArray(grps_3, Mproduct_classDto.class))[0];
                  nofGroups = Integer.valueOf(((-1) * grp_6.getOrdering()));
                } else {
                  nofGroups = Integer.valueOf((-1));
                }
              }
            }
          }
          // A negative count opens that group directly: prepIdentityAction receives its ordering
          // as the button number. With page set to 1 the position then equals the ordering, and -1
          // opens position 1.
          boolean _lessThan_7 = (nofGroups).intValue() < 0;
          if (_lessThan_7) {
            stateMachine.putStorage("pluviw", "page", Integer.valueOf(direc));
            stateMachine.putStorage("pluviw", "found", Integer.valueOf(1));
            Plu.prepIdentityAction(stateMachine, Integer.valueOf(((-1) * (nofGroups).intValue())));
            boolean _nonextplupage_1 = Plu.nonextplupage(stateMachine);
            boolean _not_2 = (!_nonextplupage_1);
            stateMachine.enable("next", _not_2);
            stateMachine.enable("plugrpext", true);
            stateMachine.enable("plugrpgrp", false);
            return true;
          } else {
            // A non-negative count is kept for isPluPageOfGroup and for later paints.
            stateMachine.putStorage("pluviw", "nofgroups", nofGroups);
          }
        }
      }
      // Remaining buttons up to nof are blanked and stay clickable only in edit mode.
      while ((idx < (nof).intValue())) {
        idx++;
        plux = ("plu" + Integer.valueOf(idx));
        stateMachine.caption(plux, "");
        stateMachine.enable(plux, (dfltena).booleanValue());
        stateMachine.set((plux + "styles"), "");
      }
      Object _storage_11 = stateMachine.getStorage("pluviw", "page");
      // page moves by direc, and found keeps the highest position painted, which nonextplupage
      // compares with the page end.
      final int newPage = ((((Integer) _storage_11)).intValue() + direc);
      stateMachine.putStorage("pluviw", "page", Integer.valueOf(newPage));
      Object _storage_12 = stateMachine.getStorage("pluviw", "found");
      boolean _lessThan_8 = ((((Integer) _storage_12)).intValue() < pix);
      if (_lessThan_8) {
        stateMachine.putStorage("pluviw", "found", Integer.valueOf(pix));
      }
      return true;
    }
  }
  
  public static final boolean makePluPad(final IStateMachine stateMachine, final Object[] params) {
    Object _arrayGet = params[0];
    // params[0] is the button number as text. 0 confirms an edit of the button stored in
    // "plupad"/"idx", and negative values only close the editing panels. Positive numbers act by
    // state: browsing opens a group or shows a product, edit with move swaps entries, and edit
    // without move opens the group editor or the product chooser.
    int idx = Integer.parseInt(((String) _arrayGet));
    Object _storage = stateMachine.getStorage("plupad", "edit");
    final Boolean edt = ((Boolean) _storage);
    Object _storage_1 = stateMachine.getStorage("plupad", "move");
    final Boolean mov = ((Boolean) _storage_1);
    Object _storage_2 = stateMachine.getStorage("pluviw", "mode");
    final String mode = ((String) _storage_2);
    boolean _equals = mode.equals("pgr");
    if (_equals) {
      if ((idx <= 0)) {
        if ((idx == 0)) {
          Object _storage_3 = stateMachine.getStorage("plupad", "idx");
          idx = ((Integer) _storage_3);
          // For a confirmed group, prv is the group now at that position, and "tblplugroup" holds
          // the one picked in the table.
          final int lastIndex = Plu.getLastIndexOfPage(stateMachine, (-1));
          final int pix = (lastIndex + idx);
          final PluGroupSetDto groupset = Plu.getGroupSet(stateMachine);
          boolean _notEquals = (!Objects.equal(groupset, null));
          if (_notEquals) {
            final PluGroupDto prv = Plu.getPluGroupByIndex(stateMachine, groupset, pix);
            Object _get = stateMachine.get("tblplugroup");
            PluGroupDto grp = ((PluGroupDto) _get);
            // For the same group, only a changed name, with nulls compared too, updates the
            // caption. For another group, the previous occupant is taken off with ordering 0; the
            // picked group is then reloaded, placed at pix and given a free number if it had 0.
            if (((!Objects.equal(prv, null)) && prv.getId().equals(grp.getId()))) {
              if (((Objects.equal(prv.getC_name(), null) && (!Objects.equal(grp.getC_name(), null)))
                || ((!Objects.equal(prv.getC_name(), null))
                  && (Objects.equal(grp.getC_name(), null) || (!grp.getC_name().equals(prv.getC_name())))))) {
                stateMachine.caption(("plu" + Integer.valueOf(idx)), grp.getC_name());
              }
            } else {
              boolean _notEquals_1 = (!Objects.equal(prv, null));
              if (_notEquals_1) {
                prv.setC_ordering(0);
                // getPluGroupByIndex left prv in the "plugroup" variable, so this update writes
                // prv.
                stateMachine.update("plugroup");
              }
              int plu = grp.getGrp();
              if ((plu == 0)) {
                plu = (Plu.findFreePlu(stateMachine)).intValue();
              }
              final Boolean found = stateMachine.find("plugroup", "id", grp.getId());
              boolean _not = (!(found).booleanValue());
              if (_not) {
                return false;
              }
              Object _get_1 = stateMachine.get("plugroup");
              grp = ((PluGroupDto) _get_1);
              grp.setC_ordering(pix);
              grp.setGrp(plu);
              stateMachine.update("plugroup");
              final String plux = ("plu" + Integer.valueOf(idx));
              stateMachine.caption(plux, grp.getC_name());
              stateMachine.enable(plux, true);
              stateMachine.set((plux + "styles"), "");
            }
          } else {
            final Mproduct_classDto prv_1 = Plu.getGroupByIndex(stateMachine, pix);
            Object _get_2 = stateMachine.get("tblproductclass");
            Mproduct_classDto grp_1 = ((Mproduct_classDto) _get_2);
            // Product-class variant of the same confirmation; captions use the plu label, or the
            // subcategory when that label is empty.
            if (((!Objects.equal(prv_1, null)) && prv_1.getId().equals(grp_1.getId()))) {
              if (((Objects.equal(prv_1.getPluLabel(), null) && (!Objects.equal(grp_1.getPluLabel(), null)))
                || ((!Objects.equal(prv_1.getPluLabel(), null))
                  && (Objects.equal(grp_1.getPluLabel(), null) || (!grp_1.getPluLabel().equals(prv_1.getPluLabel())))))) {
                String label = grp_1.getPluLabel();
                if ((Objects.equal(label, null) || label.equals(""))) {
                  label = grp_1.getProduct_subcategory();
                }
                stateMachine.caption(("plu" + Integer.valueOf(idx)), label);
              }
            } else {
              boolean _notEquals_2 = (!Objects.equal(prv_1, null));
              if (_notEquals_2) {
                prv_1.setOrdering(0);
                stateMachine.update("productclass");
              }
              int plu_1 = grp_1.getPlu();
              if ((plu_1 == 0)) {
                plu_1 = (Plu.findFreePlu(stateMachine)).intValue();
              }
              final Boolean found_1 = stateMachine.find("productclass", "id", grp_1.getId());
              boolean _not_1 = (!(found_1).booleanValue());
              if (_not_1) {
                return false;
              }
              Object _get_3 = stateMachine.get("productclass");
              grp_1 = ((Mproduct_classDto) _get_3);
              grp_1.setOrdering(pix);
              grp_1.setPlu(plu_1);
              stateMachine.update("productclass");
              final String plux_1 = ("plu" + Integer.valueOf(idx));
              if (((!Objects.equal(grp_1.getPluLabel(), null)) && (!grp_1.getPluLabel().equals("")))) {
                stateMachine.caption(plux_1, grp_1.getPluLabel());
              } else {
                stateMachine.caption(plux_1, grp_1.getProduct_subcategory());
              }
              stateMachine.enable(plux_1, true);
              stateMachine.set((plux_1 + "styles"), "");
            }
          }
        }
        // After confirm or cancel, the group editing buttons close and the group pad is enabled
        // again.
        stateMachine.enable("groupgrp", false);
        stateMachine.enable("addgrp", false);
        stateMachine.enable("plugrp", true);
      } else {
        // Browsing: the pressed group becomes pgr, and the PLU view opens on its first page; an
        // empty position returns false without changes.
        if ((!(edt).booleanValue())) {
          final int lastIndex_1 = Plu.getLastIndexOfPage(stateMachine, (-1));
          final int pix_1 = (lastIndex_1 + idx);
          final PluGroupSetDto groupset_1 = Plu.getGroupSet(stateMachine);
          boolean _notEquals_4 = (!Objects.equal(groupset_1, null));
          if (_notEquals_4) {
            final PluGroupDto grp_2 = Plu.getPluGroupByIndex(stateMachine, groupset_1, pix_1);
            boolean _equals_6 = Objects.equal(grp_2, null);
            if (_equals_6) {
              return false;
            } else {
              stateMachine.putStorage("pluviw", "pgr", grp_2);
            }
          } else {
            final Mproduct_classDto grp_3 = Plu.getGroupByIndex(stateMachine, pix_1);
            boolean _equals_7 = Objects.equal(grp_3, null);
            if (_equals_7) {
              return false;
            } else {
              stateMachine.putStorage("pluviw", "pgr", grp_3);
            }
          }
          stateMachine.putStorage("pluviw", "page", Integer.valueOf(0));
          Plu.switchPluViewfl(stateMachine, 2);
          stateMachine.enable("prev", false);
          stateMachine.enable("plugrpext", true);
          stateMachine.enable("plugrpgrp", false);
          stateMachine.putStorage("plupad", "prodview", Boolean.valueOf(false));
        } else {
          // Move mode swaps groups. The group on the pressed button is lifted off with ordering 0
          // and becomes the carried item shown on plumv. The previously carried group, reloaded by
          // id, takes this position, and pressing an empty button with nothing carried only blanks
          // it.
          if ((mov).booleanValue()) {
            final int lastIndex_2 = Plu.getLastIndexOfPage(stateMachine, (-1));
            final int pix_2 = (lastIndex_2 + idx);
            final PluGroupSetDto groupset_2 = Plu.getGroupSet(stateMachine);
            boolean _notEquals_5 = (!Objects.equal(groupset_2, null));
            if (_notEquals_5) {
              final PluGroupDto tgt = Plu.getPluGroupByIndex(stateMachine, groupset_2, pix_2);
              Object _storage_4 = stateMachine.getStorage("plupad", "dto");
              PluGroupDto grp_4 = ((PluGroupDto) _storage_4);
              stateMachine.putStorage("plupad", "dto", tgt);
              final String plux_2 = ("plu" + Integer.valueOf(idx));
              boolean _notEquals_6 = (!Objects.equal(tgt, null));
              // getPluGroupByIndex left tgt in "plugroup", so this update writes its cleared
              // ordering before the carried group is reloaded into the same variable.
              if (_notEquals_6) {
                tgt.setC_ordering(0);
                stateMachine.update("plugroup");
                stateMachine.caption("plumv", tgt.getC_name());
                stateMachine.enable("plumv", true);
              } else {
                stateMachine.caption("plumv", "");
                stateMachine.enable("plumv", false);
              }
              boolean _equals_1 = Objects.equal(grp_4, null);
              if (_equals_1) {
                stateMachine.caption(plux_2, "");
              } else {
                final Boolean found_2 = stateMachine.find("plugroup", "id", grp_4.getId());
                boolean _not_2 = (!(found_2).booleanValue());
                if (_not_2) {
                  return false;
                }
                Object _get_4 = stateMachine.get("plugroup");
                grp_4 = ((PluGroupDto) _get_4);
                grp_4.setC_ordering(pix_2);
                stateMachine.update("plugroup");
                stateMachine.caption(plux_2, grp_4.getC_name());
              }
            } else {
              final Mproduct_classDto tgt_1 = Plu.getGroupByIndex(stateMachine, pix_2);
              Object _storage_5 = stateMachine.getStorage("plupad", "dto");
              Mproduct_classDto grp_5 = ((Mproduct_classDto) _storage_5);
              stateMachine.putStorage("plupad", "dto", tgt_1);
              final String plux_3 = ("plu" + Integer.valueOf(idx));
              boolean _notEquals_7 = (!Objects.equal(tgt_1, null));
              if (_notEquals_7) {
                tgt_1.setOrdering(0);
                stateMachine.update("productclass");
                if (((!Objects.equal(tgt_1.getPluLabel(), null)) && (!tgt_1.getPluLabel().equals("")))) {
                  stateMachine.caption("plumv", tgt_1.getPluLabel());
                } else {
                  stateMachine.caption("plumv", tgt_1.getProduct_subcategory());
                }
                stateMachine.enable("plumv", true);
              } else {
                stateMachine.caption("plumv", "");
                stateMachine.enable("plumv", false);
              }
              boolean _equals_4 = Objects.equal(grp_5, null);
              if (_equals_4) {
                stateMachine.caption(plux_3, "");
              } else {
                final Boolean found_3 = stateMachine.find("productclass", "id", grp_5.getId());
                boolean _not_3 = (!(found_3).booleanValue());
                if (_not_3) {
                  return false;
                }
                Object _get_5 = stateMachine.get("productclass");
                grp_5 = ((Mproduct_classDto) _get_5);
                grp_5.setOrdering(pix_2);
                stateMachine.update("productclass");
                if (((!Objects.equal(grp_5.getPluLabel(), null)) && (!grp_5.getPluLabel().equals("")))) {
                  stateMachine.caption(plux_3, grp_5.getPluLabel());
                } else {
                  stateMachine.caption(plux_3, grp_5.getProduct_subcategory());
                }
              }
            }
          } else {
            stateMachine.enable("plugrp", false);
            stateMachine.enable("addgrp", true);
            stateMachine.enable("groupgrp", true);
            // Edit without move opens group editing. The stored set is exposed as "groupset",
            // which changePluLabel assigns to newly created groups.
            final PluGroupSetDto groupset_3 = Plu.getGroupSet(stateMachine);
            boolean _notEquals_8 = (!Objects.equal(groupset_3, null));
            if (_notEquals_8) {
              stateMachine.set("groupset", groupset_3);
            }
          }
        }
      }
    } else {
      if ((idx <= 0)) {
        // Confirm and cancel both close the product chooser panels first.
        stateMachine.putStorage("plupad", "prodview", Boolean.valueOf(false));
        stateMachine.enable("AlphaFuncPad", false);
        stateMachine.enable("numbers", false);
        stateMachine.enable("productgrp", false);
        stateMachine.enable("addgrp", false);
        if ((idx == 0)) {
          Plu.initPositionDesc(stateMachine);
          // productchk is the product being assigned. Outside edit mode only its label changes: it
          // is taken from "plulabel" and must be non-empty.
          Object _get = stateMachine.get("productchk");
          final MproductDto plurow = ((MproductDto) _get);
          if ((!(edt).booleanValue())) {
            Object _get_1 = stateMachine.get("plulabel");
            plurow.setPluLabel(((String) _get_1));
            if ((Objects.equal(plurow.getPluLabel(), null) || plurow.getPluLabel().equals(""))) {
              return false;
            }
            stateMachine.update("productchk");
          } else {
            Object _storage_3 = stateMachine.getStorage("plupad", "idx");
            idx = ((Integer) _storage_3);
            // In edit mode the product is placed on the stored button. A missing label is filled
            // from "plulabel", or the edit is refused.
            final int lastIndex_1 = Plu.getLastIndexOfPage(stateMachine, (-1));
            final int pix_1 = (lastIndex_1 + idx);
            boolean _or = false;
            boolean _equals_1 = Objects.equal(plurow.getPluLabel(), null);
            if (_equals_1) {
              _or = true;
            } else {
              boolean _equals_2 = plurow.getPluLabel().equals("");
              _or = _equals_2;
            }
            if (_or) {
              Object _get_1 = stateMachine.get("plulabel");
              plurow.setPluLabel(((String) _get_1));
              boolean _or_1 = false;
              boolean _equals_3 = Objects.equal(plurow.getPluLabel(), null);
              if (_equals_3) {
                _or_1 = true;
              } else {
                boolean _equals_4 = plurow.getPluLabel().equals("");
                _or_1 = _equals_4;
              }
              if (_or_1) {
                PosBase.refusal(stateMachine, "label is required");
                return false;
              }
              stateMachine.update("productchk");
            }
            int mod = 2;
            boolean _equals_5 = mode.equals("emp");
            if (_equals_5) {
              mod = 1;
              // getProductByIndex leaves the row at that position in "mempty" or "mplu". When that
              // variable is null, a new row is made for pix, in the current group for PLU rows.
              // The product, and for PLU rows the chosen bundle, is written to it.
              Plu.getProductByIndex(stateMachine, mod, pix_1);
              Object _get_2 = stateMachine.get("mempty");
              MemptyDto emp = ((MemptyDto) _get_2);
              boolean _equals_6 = Objects.equal(emp, null);
              if (_equals_6) {
                MemptyDto _memptyDto = new MemptyDto();
                emp = _memptyDto;
                emp.setOrdering(pix_1);
                stateMachine.set("mempty", emp);
              }
              emp.setProduct(plurow);
              stateMachine.update("mempty");
            } else {
              Object _get_3 = stateMachine.get("bundleset");
              final MbundleDto bundle = ((MbundleDto) _get_3);
              Object _storage_4 = stateMachine.getStorage("pluviw", "pgr");
              final Object grp_4 = _storage_4;
              Plu.getProductByIndex(stateMachine, mod, pix_1);
              Object _get_4 = stateMachine.get("mplu");
              MpluDto plu = ((MpluDto) _get_4);
              boolean _equals_7 = Objects.equal(plu, null);
              if (_equals_7) {
                MpluDto _mpluDto = new MpluDto();
                plu = _mpluDto;
                PluGroupSetDto _groupSet = Plu.getGroupSet(stateMachine);
                boolean _equals_8 = Objects.equal(_groupSet, null);
                if (_equals_8) {
                  plu.setGrp(((Mproduct_classDto) grp_4).getPlu());
                } else {
                  plu.setGrp(((PluGroupDto) grp_4).getGrp());
                }
                plu.setPlu(pix_1);
                stateMachine.set("mplu", plu);
              }
              plu.setBundle(bundle);
              plu.setProduct(plurow);
              stateMachine.update("mplu");
            }
          }
          // Repaints with direc 0 to show the assignment.
          Plu.setPluNamesInRange(stateMachine, mode, 0);
        }
        stateMachine.enable("plugrp", true);
      } else {
        if ((!(edt).booleanValue())) {
          Object _storage_3 = stateMachine.getStorage("plupad", "prodview");
          boolean _booleanValue = (((Boolean) _storage_3)).booleanValue();
          if (_booleanValue) {
            // While prodview is set, the press is passed on to Product.alphaFillTarget with the
            // same params.
            return Product.alphaFillTarget(stateMachine, params);
          }
          int lastIndex_1 = Plu.getLastIndexOfPage(stateMachine, (-1));
          final int pix_1 = (lastIndex_1 + idx);
          final String plux_2 = ("plu" + Integer.valueOf(idx));
          int mod_1 = 2;
          boolean _equals_2 = mode.equals("emp");
          if (_equals_2) {
            mod_1 = 1;
          }
          // Browsing shows the product at the pressed position in the detail fields and opens the
          // product dialog with it as "productchk"; an empty position does nothing.
          final MproductDto tgt_2 = Plu.getProductByIndex(stateMachine, mod_1, pix_1);
          boolean _equals_4 = Objects.equal(tgt_2, null);
          if (_equals_4) {
            return true;
          }
          stateMachine.enable("plugrp", false);
          stateMachine.set("prodsku", tgt_2.getSku());
          stateMachine.set("prodname", tgt_2.getProduct_name());
          stateMachine.set("prodbrand", tgt_2.getBrand_name());
          // Requires the product to have a product class.
          stateMachine.set("prodclass", tgt_2.getProduct_class().getProduct_subcategory());
          stateMachine.set("plulabel", tgt_2.getPluLabel());
          stateMachine.enable("addgrp", true);
          stateMachine.enable("productgrp", true);
          stateMachine.enable("numbers", true);
          stateMachine.enable("AlphaPad", true);
          stateMachine.enable("AlphaFuncPad", true);
          stateMachine.putStorage("plupad", "prodview", Boolean.valueOf(true));
          stateMachine.enable("producttbl", false);
          stateMachine.enable("productcls", false);
          stateMachine.putStorage("products", "table", Integer.valueOf(0));
          Product.prepareDialog(stateMachine, "plulabel");
          Product.setEnable(stateMachine);
          stateMachine.enable("goUp", false);
          stateMachine.enable("goDown", false);
          stateMachine.set("productchk", tgt_2);
        } else {
          if ((mov).booleanValue()) {
            int lastIndex_3 = Plu.getLastIndexOfPage(stateMachine, (-1));
            final int pix_3 = (lastIndex_3 + idx);
            final String plux_3 = ("plu" + Integer.valueOf(idx));
            int mod_2 = 2;
            boolean _equals_2 = mode.equals("emp");
            if (_equals_2) {
              mod_2 = 1;
            }
            // Move mode for entries: the row the lookup left in "mplu" becomes the carried item.
            // The previously carried item's product and bundle are written into that row, which is
            // created in the current group when the variable is null. With nothing carried, the
            // position is blanked and its row loses product and bundle.
            final MproductDto tgt_3 = Plu.getProductByIndex(stateMachine, mod_2, pix_3);
            if ((mod_2 == 2)) {
              Object _storage_3 = stateMachine.getStorage("plupad", "dto");
              final MpluDto prd_2 = ((MpluDto) _storage_3);
              Object _get = stateMachine.get("mplu");
              MpluDto plu_2 = ((MpluDto) _get);
              boolean _equals_3 = Objects.equal(tgt_3, null);
              if (_equals_3) {
                stateMachine.putStorage("plupad", "dto", plu_2);
                stateMachine.caption("plumv", "");
                stateMachine.enable("plumv", false);
              } else {
                stateMachine.putStorage("plupad", "dto", plu_2);
                final Boolean found_2 = stateMachine.find("mplu", "id", plu_2.getId());
                boolean _not = (!(found_2).booleanValue());
                if (_not) {
                  return false;
                }
                Object _get_1 = stateMachine.get("mplu");
                plu_2 = ((MpluDto) _get_1);
                stateMachine.caption("plumv", plu_2.getProduct().getPluLabel());
                stateMachine.enable("plumv", true);
              }
              boolean _and_1 = false;
              boolean _notEquals = (!Objects.equal(prd_2, null));
              if (!_notEquals) {
                _and_1 = false;
              } else {
                boolean _equals_4 = Objects.equal(prd_2.getProduct(), null);
                boolean _not_1 = (!_equals_4);
                _and_1 = _not_1;
              }
              if (_and_1) {
                stateMachine.set((plux_3 + "styles"), "");
                String label_1 = prd_2.getProduct().getPluLabel();
                MbundleDto _bundle = prd_2.getBundle();
                boolean _notEquals_1 = (!Objects.equal(_bundle, null));
                // This caption adds only the bundle name, without the content suffix that page
                // painting appends.
                if (_notEquals_1) {
                  label_1 = (((label_1 + " ") + prd_2.getBundle().getName()));
                }
                stateMachine.caption(plux_3, label_1);
                boolean _equals_7 = Objects.equal(plu_2, null);
                if (_equals_7) {
                  Object _storage_5 = stateMachine.getStorage("pluviw", "pgr");
                  final Object grp_6 = _storage_5;
                  MpluDto _mpluDto = new MpluDto();
                  plu_2 = _mpluDto;
                  PluGroupSetDto _groupSet = Plu.getGroupSet(stateMachine);
                  boolean _equals_8 = Objects.equal(_groupSet, null);
                  if (_equals_8) {
                    plu_2.setGrp(((Mproduct_classDto) grp_6).getPlu());
                  } else {
                    plu_2.setGrp(((PluGroupDto) grp_6).getGrp());
                  }
                  plu_2.setPlu(pix_3);
                  stateMachine.set("mplu", plu_2);
                }
                plu_2.setProduct(prd_2.getProduct());
                plu_2.setBundle(prd_2.getBundle());
                stateMachine.update("mplu");
              } else {
                stateMachine.set((plux_3 + "styles"), "");
                stateMachine.caption(plux_3, "");
                boolean _notEquals_1 = (!Objects.equal(plu_2, null));
                if (_notEquals_1) {
                  plu_2.setProduct(null);
                  plu_2.setBundle(null);
                  stateMachine.update("mplu");
                }
              }
            } else {
              // Empties swap the same way through "mempty", creating a row at pix when none is
              // held.
              Object _storage_3 = stateMachine.getStorage("plupad", "dto");
              final MemptyDto prd_3 = ((MemptyDto) _storage_3);
              Object _get = stateMachine.get("mempty");
              MemptyDto emp_1 = ((MemptyDto) _get);
              boolean _equals_3 = Objects.equal(tgt_3, null);
              if (_equals_3) {
                stateMachine.putStorage("plupad", "dto", emp_1);
                stateMachine.caption("plumv", "");
                stateMachine.enable("plumv", false);
              } else {
                stateMachine.putStorage("plupad", "dto", emp_1);
                final Boolean found_2 = stateMachine.find("mempty", "id", emp_1.getId());
                boolean _not = (!(found_2).booleanValue());
                if (_not) {
                  return false;
                }
                Object _get_1 = stateMachine.get("mempty");
                emp_1 = ((MemptyDto) _get_1);
                stateMachine.caption("plumv", emp_1.getProduct().getPluLabel());
                stateMachine.enable("plumv", true);
              }
              boolean _and_1 = false;
              boolean _notEquals = (!Objects.equal(prd_3, null));
              if (!_notEquals) {
                _and_1 = false;
              } else {
                boolean _equals_4 = Objects.equal(prd_3.getProduct(), null);
                boolean _not_1 = (!_equals_4);
                _and_1 = _not_1;
              }
              if (_and_1) {
                stateMachine.caption(plux_3, prd_3.getProduct().getPluLabel());
                boolean _equals_7 = Objects.equal(emp_1, null);
                if (_equals_7) {
                  MemptyDto _memptyDto = new MemptyDto();
                  emp_1 = _memptyDto;
                  emp_1.setOrdering(pix_3);
                  stateMachine.set("mempty", emp_1);
                }
                emp_1.setProduct(prd_3.getProduct());
                stateMachine.update("mempty");
              } else {
                stateMachine.caption(plux_3, "");
                boolean _notEquals_1 = (!Objects.equal(emp_1, null));
                if (_notEquals_1) {
                  emp_1.setProduct(null);
                  stateMachine.update("mempty");
                }
              }
            }
          } else {
            Object _storage_3 = stateMachine.getStorage("plupad", "prodview");
            boolean _booleanValue = (((Boolean) _storage_3)).booleanValue();
            if (_booleanValue) {
              return Product.alphaFillTarget(stateMachine, params);
            }
            // Edit without move opens the product chooser. On PLU pages it is filtered through
            // Product.prepFilteredSet by the current group's name; on empties it uses the plain
            // name set.
            String grpnam = null;
            boolean _equals_2 = mode.equals("emp");
            boolean _not = (!_equals_2);
            if (_not) {
              Object _storage_4 = stateMachine.getStorage("pluviw", "pgr");
              final Object grp_7 = _storage_4;
              PluGroupSetDto _groupSet = Plu.getGroupSet(stateMachine);
              boolean _equals_3 = Objects.equal(_groupSet, null);
              if (_equals_3) {
                grpnam = ((Mproduct_classDto) grp_7).getProduct_subcategory();
              } else {
                grpnam = ((PluGroupDto) grp_7).getC_name();
              }
            }
            stateMachine.enable("plugrp", false);
            String _prepareSet = Product.prepareSet(stateMachine, 0, "prodname");
            String filtername = _prepareSet;
            stateMachine.enable("addgrp", true);
            stateMachine.enable("productgrp", true);
            stateMachine.enable("numbers", true);
            stateMachine.enable("AlphaPad", true);
            stateMachine.enable("AlphaFuncPad", true);
            stateMachine.putStorage("plupad", "prodview", Boolean.valueOf(true));
            stateMachine.set("prodclass", grpnam);
            boolean _notEquals = (!Objects.equal(grpnam, null));
            if (_notEquals) {
              String _prepFilteredSet = Product.prepFilteredSet(stateMachine, false);
              filtername = _prepFilteredSet;
            }
            stateMachine.set(filtername, Boolean.valueOf(true));
          }
        }
      }
    }
    // The button is remembered so that a later call with 0, and changePluLabel, address the same
    // button; confirm calls store the recalled value again.
    stateMachine.putStorage("plupad", "idx", Integer.valueOf(idx));
    return true;
  }
  
  public static final boolean switchPluView(final IStateMachine sm, final Object[] params) {
    Object _arrayGet = params[0];
    // params[0] must be an Integer target, as switchPluViewfl expects.
    return Plu.switchPluViewfl(sm, ((Integer) _arrayGet));
  }
  
  public static final boolean pluSwitchPage(final IStateMachine sm, final Object[] params) {
    Object _storage = sm.getStorage("pluviw", "mode");
    Object _arrayGet = params[0];
    // params[0] arrives as a Double and is truncated to the paging direction, so 1.0 moves forward
    // and -1.0 moves back.
    return Plu.setPluNamesInRange(sm, ((String) _storage), ((int) (((Double) _arrayGet)).doubleValue()));
  }
  
  public static final boolean emptiesNextPage(final IStateMachine sm) {
    // Paints the next empties page. next is disabled once nonextplupage sees no further items, and
    // previous is enabled since a page now lies behind.
    boolean _namesSet = Plu.setNamesInRange(sm, 1, 1);
    boolean _not = (!_namesSet);
    if (_not) {
      return false;
    }
    boolean _nonextplupage = Plu.nonextplupage(sm);
    if (_nonextplupage) {
      sm.enable("next", false);
    }
    sm.enable("previous", true);
    return true;
  }
  
  public static final boolean emptiesPrevPage(final IStateMachine sm) {
    // Paints the previous empties page; previous is disabled once back on the first page, and next
    // is enabled again.
    boolean _namesSet = Plu.setNamesInRange(sm, 1, (-1));
    boolean _not = (!_namesSet);
    if (_not) {
      return false;
    }
    boolean _noprevplupage = Plu.noprevplupage(sm);
    if (_noprevplupage) {
      sm.enable("previous", false);
    }
    sm.enable("next", true);
    return true;
  }
  
  public static final boolean prepInsertGroup(final IStateMachine stateMachine) {
    // pluset 0 makes changePluLabel pick a free group number, and the insert flag selects its
    // create path.
    stateMachine.set("plugroup", null);
    stateMachine.set("pluset", Integer.valueOf(0));
    stateMachine.putStorage("pluchg", "insert", Boolean.valueOf(true));
    return true;
  }
  
  public static final boolean prepUpdateGroup(final IStateMachine stateMachine) {
    // Requires a group in "plugroup"; its number is offered for editing, and the update path is
    // selected.
    Object _get = stateMachine.get("plugroup");
    stateMachine.set("pluset", Integer.valueOf(((PluGroupDto) _get).getGrp()));
    stateMachine.putStorage("pluchg", "insert", Boolean.valueOf(false));
    return true;
  }
  
  public static final boolean changePluLabel(final IStateMachine stateMachine) {
    // Applies "plulabel" to a group and captions the button stored in "plupad"/"idx". With a group
    // set, it creates a PluGroupDto (insert flag) or edits the one in "plugroup"; otherwise it
    // sets the label of the product class in "productclass".
    Object _get = stateMachine.get("plulabel");
    String newlabel = ((String) _get);
    final PluGroupSetDto groupset = Plu.getGroupSet(stateMachine);
    boolean _notEquals = (!Objects.equal(groupset, null));
    if (_notEquals) {
      Object _get_1 = stateMachine.get("pluset");
      Integer plu = ((Integer) _get_1);
      Object _storage = stateMachine.getStorage("pluchg", "insert");
      boolean _booleanValue = (((Boolean) _storage)).booleanValue();
      if (_booleanValue) {
        LCompare.Equal _equal = new LCompare.Equal("c_set.id", groupset.getId());
        LCompare.Equal _equal_1 = new LCompare.Equal("c_name", newlabel);
        final LAnd filter = new LAnd(new ILFilter[] { _equal, _equal_1 });
        final Query wherNewRow = new Query(filter);
        // A group with this name already in the set ends the call with success and no change.
        final Boolean existing = stateMachine.find("plugroup", wherNewRow);
        if ((existing).booleanValue()) {
          return true;
        }
        // A number of 0, as set by prepInsertGroup, takes the first free group number.
        if (((plu).intValue() == 0)) {
          plu = Plu.findFreePlu(stateMachine);
        }
        PluGroupDto plugrp = new PluGroupDto();
        plugrp.setC_name(newlabel);
        plugrp.setGrp((plu).intValue());
        Object _get_2 = stateMachine.get("groupset");
        plugrp.setC_set(((PluGroupSetDto) _get_2));
        stateMachine.set("plugroup", plugrp);
        stateMachine.update("plugroup");
        // The new row is found again by set and name to load the stored row. The matching member
        // of its set's groups list becomes "tblplugroup" for the table selection.
        final Boolean found = stateMachine.find("plugroup", wherNewRow);
        boolean _not = (!(found).booleanValue());
        if (_not) {
          return false;
        }
        Object _get_3 = stateMachine.get("plugroup");
        plugrp = ((PluGroupDto) _get_3);
        stateMachine.set("groupset", plugrp.getC_set());
        final List<PluGroupDto> groups = plugrp.getC_set().getGroups();
        for (final PluGroupDto grp : groups) {
          boolean _equals = grp.getId().equals(plugrp.getId());
          if (_equals) {
            stateMachine.set("tblplugroup", grp);
          }
        }
      } else {
        Object _get_4 = stateMachine.get("plugroup");
        final PluGroupDto grp_1 = ((PluGroupDto) _get_4);
        boolean _or = false;
        boolean _equals_1 = Objects.equal(newlabel, null);
        if (_equals_1) {
          _or = true;
        } else {
          boolean _and = false;
          boolean _notEquals_1 = (!Objects.equal(grp_1.getC_name(), null));
          if (!_notEquals_1) {
            _and = false;
          } else {
            boolean _equals_2 = newlabel.equals(grp_1.getC_name());
            _and = _equals_2;
          }
          _or = _and;
        }
        // Nothing changes when the name is null or equal and the number is the same. A null name
        // keeps the old one, for the caption as well.
        if ((_or && (grp_1.getGrp() == (plu).intValue()))) {
          return true;
        }
        boolean _equals_3 = Objects.equal(newlabel, null);
        if (_equals_3) {
          newlabel = grp_1.getC_name();
        } else {
          grp_1.setC_name(newlabel);
        }
        grp_1.setGrp((plu).intValue());
        stateMachine.update("plugroup");
        // The update counts as done only when the entity now in "plugroup" has a higher version
        // than the edited copy; otherwise false is returned.
        int version = grp_1.getVersion();
        Object _get_5 = stateMachine.get("plugroup");
        int _version = ((PluGroupDto) _get_5).getVersion();
        boolean _greaterEqualsThan = (version >= _version);
        if (_greaterEqualsThan) {
          return false;
        }
        Object _get_6 = stateMachine.get("plugroup");
        // The updated group's set becomes "groupset".
        stateMachine.set("groupset", ((PluGroupDto) _get_6).getC_set());
      }
    } else {
      Object _get_7 = stateMachine.get("productclass");
      final Mproduct_classDto grp_2 = ((Mproduct_classDto) _get_7);
      boolean _and_1 = false;
      boolean _notEquals_2 = (!Objects.equal(grp_2.getPluLabel(), null));
      if (!_notEquals_2) {
        _and_1 = false;
      } else {
        boolean _equals_4 = newlabel.equals(grp_2.getPluLabel());
        _and_1 = _equals_4;
      }
      // An unchanged, non-null label returns at once.
      if (_and_1) {
        return true;
      }
      grp_2.setPluLabel(newlabel);
      stateMachine.update("productclass");
      // The same version test as for groups decides success.
      int version_1 = grp_2.getVersion();
      Object _get_8 = stateMachine.get("productclass");
      int _version_1 = ((Mproduct_classDto) _get_8).getVersion();
      boolean _greaterEqualsThan_1 = (version_1 >= _version_1);
      if (_greaterEqualsThan_1) {
        return false;
      }
      boolean _or_2 = false;
      boolean _equals_5 = Objects.equal(newlabel, null);
      if (_equals_5) {
        _or_2 = true;
      } else {
        boolean _equals_6 = newlabel.equals("");
        _or_2 = _equals_6;
      }
      if (_or_2) {
        // A blank new label is saved, but the caption falls back to the subcategory.
        newlabel = grp_2.getProduct_subcategory();
      }
    }
    Object _storage_1 = stateMachine.getStorage("plupad", "idx");
    // The caption goes to the button remembered by makePluPad.
    final String plux = ("plu" + ((Integer) _storage_1));
    stateMachine.caption(plux, newlabel);
    return true;
  }
  
  public static final boolean cpyKeyInputToGroupTgt(final IStateMachine stateMachine, final Object[] params) {
    Object _arrayGet = params[0];
    // params[0] is a Double key mode truncated to int; the processed key input replaces
    // "plulabel".
    final int mod = ((int) (((Double) _arrayGet)).doubleValue());
    stateMachine.set("plulabel", Alphapad.procKeyInputAlpha(stateMachine, mod, 0));
    return true;
  }
  
  public static final boolean alphaFillGroupTgt(final IStateMachine stateMachine, final Object[] params) {
    Object _arrayGet = params[0];
    // params[0] is the key text; the result of Alphapad.alphaGetKeyInput for it replaces
    // "plulabel".
    stateMachine.set("plulabel", Alphapad.alphaGetKeyInput(stateMachine, ((String) _arrayGet)));
    return true;
  }
  
  public static final boolean isGroupSetSelected(final IStateMachine sm) {
    // Tests the same "groupsettbl" variable that setGroupSet fills; when it is set,
    // "plugroupfilter" is raised as well.
    Object _get = sm.get("groupsettbl");
    final boolean isNull = Objects.equal(_get, null);
    if (isNull) {
      return false;
    }
    sm.set("plugroupfilter", Boolean.valueOf(true));
    return true;
  }
  
  public static final boolean hasPluGroupSet(final IStateMachine sm) {
    final PluGroupSetDto grpset = Plu.getGroupSet(sm);
    return (!Objects.equal(grpset, null));
  }
  
  public static final boolean isPluPage(final IStateMachine sm) {
    Object _storage = sm.getStorage("pluviw", "mode");
    return "plu".equals(((String) _storage));
  }
  
  public static final boolean isEmptiesPage(final IStateMachine sm) {
    Object _storage = sm.getStorage("pluviw", "mode");
    return "emp".equals(((String) _storage));
  }
  
  public static final boolean isPluPageOfGroup(final IStateMachine sm) {
    final boolean isPlu = Plu.isPluPage(sm);
    if (isPlu) {
      // nofgroups above 0 means a group page with several groups was painted. Negative values mean
      // that page was bypassed for one group or none, and a missing value gives false as well.
      Object _storage = sm.getStorage("pluviw", "nofgroups");
      final Object nof = _storage;
      if ((nof == null)) {
        return false;
      }
      int _intValue = (((Integer) nof)).intValue();
      boolean _greaterThan = (_intValue > 0);
      if (_greaterThan) {
        return true;
      } else {
        return false;
      }
    } else {
      return false;
    }
  }
  
  public static final boolean noprevplupage(final IStateMachine stateMachine) {
    // page counts painted pages, so 1 or less means the first page or none.
    Object _storage = stateMachine.getStorage("pluviw", "page");
    boolean _lessEqualsThan = (((Integer) _storage)).intValue() <= 1;
    if (_lessEqualsThan) {
      return true;
    }
    return false;
  }
  
  public static final boolean nonextplupage(final IStateMachine stateMachine) {
    // plulst is the last position of the current page, e.g. 40 on page 2 with nof 20. Items found
    // past it mean a next page exists. Otherwise, while max is still -1, the store is asked once;
    // when it has nothing more, found is frozen into max, so later calls answer without a query.
    final int plulst = Plu.getLastIndexOfPage(stateMachine, 0);
    Object _storage = stateMachine.getStorage("pluviw", "found");
    boolean _lessThan = (plulst < ((Integer) _storage).intValue());
    if (_lessThan) {
      return false;
    }
    Object _storage_1 = stateMachine.getStorage("pluviw", "max");
    boolean _lessThan_1 = ((Integer) _storage_1).intValue() < 0;
    if (_lessThan_1) {
      boolean _checkForMorePluItems = Plu.checkForMorePluItems(stateMachine, plulst);
      if (_checkForMorePluItems) {
        return false;
      }
      Object _storage_2 = stateMachine.getStorage("pluviw", "found");
      stateMachine.putStorage("pluviw", "max", ((Integer) _storage_2));
    }
    return true;
  }
  
  /**
   * checks whether a product is identified and stores it as productchk
   */
  public static final boolean isProduct(final IStateMachine sm) {
    // On success the identified product is stored as "productchk", which setSwipProduct and
    // makePluPad read.
    final boolean identified = Product.isProduct(sm);
    if (identified) {
      sm.set("productchk", Product.getTheOne(sm));
      return true;
    } else {
      return false;
    }
  }
  
  public static final boolean needsBundleChoice(final IStateMachine stateMachine) {
    // Only an edit without move on a PLU or empties page can need a bundle choice; the group page,
    // browsing and move mode always return false here.
    Object _storage = stateMachine.getStorage("pluviw", "mode");
    final String mode = ((String) _storage);
    boolean _equals = mode.equals("pgr");
    if (_equals) {
      return false;
    }
    Object _storage_1 = stateMachine.getStorage("plupad", "edit");
    final Boolean edt = ((Boolean) _storage_1);
    if (!(edt).booleanValue()) {
      return false;
    }
    Object _storage_2 = stateMachine.getStorage("plupad", "move");
    final Boolean mov = ((Boolean) _storage_2);
    if ((mov).booleanValue()) {
      return false;
    }
    return Product.chosenNeedsBundleChoice(stateMachine);
  }
  
  public static final boolean hasGroupSelected(final IStateMachine stateMachine) {
    // The table selection counts only if it still exists. The find also loads it into "plugroup"
    // or "productclass", where prepUpdateGroup and changePluLabel read it.
    final PluGroupSetDto pluset = Plu.getGroupSet(stateMachine);
    boolean _notEquals = (!Objects.equal(pluset, null));
    if (_notEquals) {
      Object _get = stateMachine.get("tblplugroup");
      final PluGroupDto grp = ((PluGroupDto) _get);
      boolean _equals = Objects.equal(grp, null);
      if (_equals) {
        return false;
      }
      return stateMachine.find("plugroup", "id", grp.getId());
    } else {
      Object _get_1 = stateMachine.get("tblproductclass");
      final Mproduct_classDto grp_1 = ((Mproduct_classDto) _get_1);
      boolean _equals_1 = Objects.equal(grp_1, null);
      if (_equals_1) {
        return false;
      }
      return stateMachine.find("productclass", "id", grp_1.getId());
    }
  }
  
  /**
   * check if selected plu/plu group
   */
  public static final boolean hasPluSelected(final IStateMachine stateMachine) {
    // A group from "selplugroup" is accepted only when no group set exists or its number is not
    // yet used in the stored set. Its number then goes to "pluset", and an empty "plulabel" is
    // prefilled with the group name, in the alpha pad too.
    Object _get = stateMachine.get("selplugroup");
    final PluGroupDto pluset = ((PluGroupDto) _get);
    boolean _equals = Objects.equal(pluset, null);
    if (_equals) {
      return false;
    }
    final PluGroupSetDto groupset = Plu.getGroupSet(stateMachine);
    boolean _equals_1 = Objects.equal(groupset, null);
    if (_equals_1) {
      return true;
    }
    LCompare.Equal _equal = new LCompare.Equal("c_set.id", groupset.getId());
    LCompare.Equal _equal_1 = new LCompare.Equal("grp", Integer.valueOf(pluset.getGrp()));
    final LAnd filter = new LAnd(new ILFilter[] { _equal, _equal_1 });
    final Query wherNewRow = new Query(filter);
    final Boolean existing = stateMachine.find("plugroup", wherNewRow);
    if ((existing).booleanValue()) {
      return false;
    }
    stateMachine.set("pluset", Integer.valueOf(pluset.getGrp()));
    Object _get_1 = stateMachine.get("plulabel");
    final String label = ((String) _get_1);
    if (((Objects.equal(label, null)) || label.equals(""))) {
      stateMachine.set("plulabel", pluset.getC_name());
      Alphapad.cpyValueToAlpha(stateMachine, pluset.getC_name());
    }
    return true;
  }
}
