/*
 * Static helpers, called by a state machine, for an analysis screen with three criteria: a store
 * number at index 0 and dates at indices 1 and 2. init builds the shared "slipana" storage:
 * parallel lists of style keys and value-field keys, a map from event suffix to index, and the
 * active index "actfld". The other criterion helpers read that storage, so init must run before
 * them. switchFld and its callers move the highlight between criteria, and cpyInputToTarget writes
 * the "keytgt" input into whichever field is active. storesBySafes and the two selection checks do
 * not use that storage.
 */
package net.pelnono.app.pos.backoffice.analysis.functionlibraries;

import com.google.common.base.Objects;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.posbase.functionlibraries.PosBase;

import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LAnd;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.runtime.common.filter.ILFilter;
import org.eclipse.osbp.runtime.common.filter.SortBy;
import org.eclipse.osbp.runtime.common.filter.SortOrder;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Conversions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public final class Analysis implements IFunctionLibraryGroup {
  private static Logger log = LoggerFactory.getLogger("functiongroup.".concat(Analysis.class.getName()));
  
  /**
   * Finds the cash drawers flagged as safes, sorted by store id ascending, and collects their
   * stores. The sort places drawers of the same store next to each other, so comparing against the
   * previous id is enough to drop duplicates.
   */
  public static final ArrayList<MstoreDto> storesBySafes() {
    final IDTOService<CashDrawerDto> drawersrv = DtoServiceAccess.<CashDrawerDto>getService(CashDrawerDto.class);
    final SortOrder ordby = new SortOrder();
    final SortBy sortBy = new SortBy("store.id", true);
    ordby.add(sortBy);
    final LCompare.Equal equal = new LCompare.Equal("safe", true);
    final LAnd filter = new LAnd(new ILFilter[] { equal });
    final Query query = new Query(filter, ordby);
    final Collection<CashDrawerDto> safes = drawersrv.find(query);
    // No safes gives null, not an empty list, so callers must check for null.
    boolean _isEmpty = (safes.size() == 0);
    if (_isEmpty) {
      return null;
    }
    ArrayList<MstoreDto> stores = CollectionLiterals.<MstoreDto>newArrayList();
    String storeid = "";
    for (CashDrawerDto saf : safes) {
      // Drawers with no store are skipped. Example: drawers for stores A, A, B give [A, B],
      // because the second A matches the stored id.
      if (((saf.getStore() != null) && (!saf.getStore().getId().equals(storeid)))) {
        stores.add(saf.getStore());
        String _id = saf.getStore().getId();
        storeid = _id;
      }
    }
    return stores;
  }
  
  /**
   * Reads a text field, normalizes it with adaptInputAsDateCandidate and expands it to a Date
   * using the calendar of the session's date formatter; a null or empty field is passed on as "".
   */
  public static final Date convertField2Date(final IStateMachine sm, final String fldnam) {
    Object _get = sm.get(fldnam);
    String inp = ((String) _get);
    if (((inp == null) || inp.isEmpty())) {
      inp = "";
    } else {
      String _adaptInputAsDateCandidate = PosBase.adaptInputAsDateCandidate(sm, inp);
      inp = _adaptInputAsDateCandidate;
    }
    // The normalized text is written back, so the field shows what was actually parsed.
    sm.set(fldnam, inp);
    Calendar _calendar = PosBase.getDateFormatter(sm).getCalendar();
    return PosBase.expandToDate(inp, _calendar);
  }
  
  /**
   * Moves the highlight from the active criterion to index nxt: the old style key gets the
   * inactive style and the new one the active style, then actfld is updated. Nothing happens when
   * nxt is already active; nxt must be a valid index into the styles list.
   */
  public static final void switchFld(final IStateMachine sm, final int nxt) {
    Object _storage = sm.getStorage("slipana", "actfld");
    final Integer act = ((Integer) _storage);
    if ((nxt != (act).intValue())) {
      Object _storage_1 = sm.getStorage("slipana", "styles");
      final ArrayList<String> styles = ((ArrayList<String>) _storage_1);
      String _get = styles.get((act).intValue());
      Object _storage_2 = sm.getStorage("slipana", "styleInact");
      sm.set(_get, ((String) _storage_2));
      String _get_1 = styles.get(nxt);
      Object _storage_3 = sm.getStorage("slipana", "styleActiv");
      sm.set(_get_1, ((String) _storage_3));
      sm.putStorage("slipana", "actfld", Integer.valueOf(nxt));
    }
  }
  
  /**
   * Always returns true. Index i links styles[i], fields[i] and the event suffix "C" + (i+1); for
   * example, event "C2" maps to 1, and fields[1] is "valCrit2".
   */
  public static final boolean init(final IStateMachine sm) {
    boolean _xblockexpression = false;
    {
      final String styleInact = "os-group os-color-13";
      sm.putStorage("slipana", "styleInact", styleInact);
      sm.putStorage("slipana", "styleActiv", "os-group os-color-2");
      sm.set("comCrit1", sm.getTranslation("Filiale"));
      sm.set("comCrit2", sm.getTranslation("Geschäftstag"));
      sm.set("comCrit3", sm.getTranslation("bis"));
      final HashMap<String, Integer> events = new HashMap<String, Integer>();
      sm.putStorage("slipana", "events", events);
      final ArrayList<String> styles = new ArrayList<String>();
      sm.putStorage("slipana", "styles", styles);
      final ArrayList<String> fields = new ArrayList<String>();
      sm.putStorage("slipana", "fields", fields);
      int index = 0;
      styles.add("styleCrit1");
      fields.add("valCrit1");
      int _postfixIncrement = index++;
      events.put("C1", Integer.valueOf(_postfixIncrement));
      styles.add("styleCrit2");
      fields.add("valCrit2");
      int _postfixIncrement_1 = index++;
      events.put("C2", Integer.valueOf(_postfixIncrement_1));
      styles.add("styleCrit3");
      fields.add("valCrit3");
      int _postfixIncrement_2 = index++;
      events.put("C3", Integer.valueOf(_postfixIncrement_2));
      // Every criterion starts with the inactive style, including index 0, which becomes actfld
      // here.
      for (final String style : styles) {
        sm.set(style, styleInact);
      }
      sm.putStorage("slipana", "actfld", Integer.valueOf(0));
      _xblockexpression = true;
    }
    return _xblockexpression;
  }
  
  /**
   * Writes the store number of the "mystore" value as text into the first criterion's field;
   * "mystore" must be set, or this throws.
   */
  public static final boolean fillStore(final IStateMachine sm) {
    Object _get = sm.get("mystore");
    final MstoreDto store = ((MstoreDto) _get);
    Integer _valueOf = Integer.valueOf(store.getStore_number());
    String _string = _valueOf.toString();
    sm.set("valCrit1", _string);
    return true;
  }
  
  /**
   * Passes the current store's id to sm.find under the "mystore" key; "mystore" must already hold
   * a store.
   */
  public static final boolean refresh(final IStateMachine sm) {
    Object _get = sm.get("mystore");
    final MstoreDto s = ((MstoreDto) _get);
    sm.find("mystore", "id", s.getId());
    return true;
  }
  
  /**
   * Copies the "keytgt" input into the active criterion's field, as raw text for index 0 and as a
   * Date (or null) for the others.
   */
  public static final boolean cpyInputToTarget(final IStateMachine sm, final Object[] params) {
    boolean _xblockexpression = false;
    {
      final String inputKey = "keytgt";
      int mod = 1;
      // params[0], if given, must be an Integer; mod defaults to 1, which selects date-candidate
      // normalization.
      if (((params != null) && ((((List<Object>)Conversions.doWrapArray(params)).size() > 0)))) {
        final Object i = params[0];
        mod = (((Integer) i)).intValue();
      }
      Object _storage = sm.getStorage("slipana", "actfld");
      final Integer act = ((Integer) _storage);
      Object _storage_1 = sm.getStorage("slipana", "fields");
      final String fld = ((ArrayList<String>) _storage_1).get((act).intValue());
      final Object input = sm.get(inputKey);
      String v = ((String) input);
      if (((act).intValue() == 0)) {
        sm.set(fld, v);
      } else {
        Integer ln = null;
        if (((v != null) && (!v.isEmpty()))) {
          if ((mod > 0)) {
            String _adaptInputAsDateCandidate = PosBase.adaptInputAsDateCandidate(sm, v);
            v = _adaptInputAsDateCandidate;
            int _length = v.length();
            ln = Integer.valueOf(_length);
          } else {
            int _length_1 = v.length();
            ln = Integer.valueOf(_length_1);
            // With mod <= 0, a two-character input keeps only its first character. Example: "05"
            // becomes "0", which is then cleared so that ln is 0 and the field gets null, while
            // "12" becomes "1" and ln stays 2. A five-character input keeps its first four
            // characters, and ln stays 5.
            if (((ln).intValue() == 2)) {
              String _substring = v.substring(0, 1);
              v = _substring;
              boolean _equals = v.equals("0");
              if (_equals) {
                ln = Integer.valueOf(0);
                v = "";
              }
            } else {
              if (((ln).intValue() == 5)) {
                String _substring_1 = v.substring(0, 4);
                v = _substring_1;
              }
            }
          }
          // The adjusted text is written back to the input, so it matches the value used for the
          // date.
          sm.set(inputKey, v);
        } else {
          ln = Integer.valueOf(0);
        }
        Date _dateOrNull = null;
        // A length of zero, from empty, cleared or normalized-to-empty input, stores null instead
        // of calling expandToDate.
        if (((ln).intValue() == 0)) {
        } else {
          Calendar _calendar = PosBase.getDateFormatter(sm).getCalendar();
          _dateOrNull = PosBase.expandToDate(v, _calendar);
        }
        final Date d = _dateOrNull;
        sm.set(fld, d);
      }
      _xblockexpression = true;
    }
    return _xblockexpression;
  }
  
  /**
   * Returns true once the storage lookups succeed; an actfld outside the fields list throws before
   * that.
   */
  public static final boolean canSwitchActFld(final IStateMachine sm) {
    Object _storage = sm.getStorage("slipana", "actfld");
    final Integer act = ((Integer) _storage);
    Object _storage_1 = sm.getStorage("slipana", "fields");
    final String fld = ((ArrayList<String>) _storage_1).get((act).intValue());
    String fldval = null;
    if (act!=null) {
      act.intValue();
    }
    return true;
  }
  
  public static final boolean switchToPrvFld(final IStateMachine sm) {
    Object _storage = sm.getStorage("slipana", "actfld");
    final Integer act = ((Integer) _storage);
    // Returns false at index 1 or below, so this path only steps from 2 to 1 and never reaches
    // index 0.
    if (((act).intValue() <= 1)) {
      return false;
    }
    Analysis.switchFld(sm, ((act).intValue() - 1));
    return true;
  }
  
  public static final boolean switchActFld(final IStateMachine sm) {
    Object _storage = sm.getStorage("slipana", "actfld");
    final Integer act = ((Integer) _storage);
    // Index 2 is the last criterion, so advancing stops there with false.
    if (((act).intValue() == 2)) {
      return false;
    }
    Analysis.switchFld(sm, ((act).intValue() + 1));
    return true;
  }
  
  /**
   * Handles direct jumps: the last trigger, minus its first seven characters, is looked up in the
   * events map to get the target index.
   */
  public static final boolean canJumpToField(final IStateMachine sm) {
    final String event = sm.getLastTrigger();
    Object _storage = sm.getStorage("slipana", "events");
    final HashMap<String, Integer> targets = ((HashMap<String, Integer>) _storage);
    int _length = event.length();
    String _substring = event.substring(7, _length);
    final Integer tgt = targets.get(_substring);
    Object _storage_1 = sm.getStorage("slipana", "actfld");
    final Integer act = ((Integer) _storage_1);
    int _compareTo = tgt.compareTo(act);
    boolean _lessThan = (_compareTo < 0);
    // A target before the active field switches without a check, the same field returns true
    // without switching, and a later target switches only if canSwitchActFld allows it.
    if (_lessThan) {
      
    } else {
      boolean _equals = Objects.equal(tgt, act);
      if (_equals) {
        return true;
      } else {
        boolean _canSwitchActFld = Analysis.canSwitchActFld(sm);
        boolean _not = (!_canSwitchActFld);
        if (_not) {
          return false;
        }
      }
    }
    Analysis.switchFld(sm, (tgt).intValue());
    return true;
  }
  
  /**
   * True when "slipanatbl" holds any value.
   */
  public static final boolean hasAnalysisSelected(final IStateMachine sm) {
    Object _get = sm.get("slipanatbl");
    boolean _tripleNotEquals = (_get != null);
    if (_tripleNotEquals) {
      return true;
    }
    return false;
  }
  
  /**
   * True when "anasliptbl" holds any value.
   */
  public static final boolean hasAnalizedSelected(final IStateMachine sm) {
    Object _get = sm.get("anasliptbl");
    boolean _tripleNotEquals = (_get != null);
    if (_tripleNotEquals) {
      return true;
    }
    return false;
  }
}
