/*
 * Looks up the supplements attached to a cash position and reads values from them, as static
 * functions of a function library group. Each finder takes the position filter built by setOfPos
 * and ANDs it with conditions on the supplement type (ecode, target, selType or
 * alternativeValueset). The query runs either through an IDTOService with LockModeType.NONE or
 * through a state machine's findOne or findAll. Single-value finders read the parameterValue of
 * the first match and fall back to an empty string, zero or null, while the collection finders
 * return the matches as found. linkToPos is the only method that writes: it sets a supplement's
 * ordering and position.
 */
package net.pelnono.app.pos.common.posbase.functionlibraries;

import java.util.Collection;

import javax.persistence.LockModeType;

import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashPositionSupplDto;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LAnd;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.eclipse.osbp.jpa.services.filters.LNot;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.runtime.common.filter.ILFilter;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.eclipse.xtext.xbase.lib.IterableExtensions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public final class PosSuppl implements IFunctionLibraryGroup {
  private static Logger log = LoggerFactory.getLogger(("functiongroup." + PosSuppl.class.getName()));
  
  /**
   * Numbers the new supplement after the ones the position already holds. If pos has 3
   * supplements, ordering becomes 4. The count is read at call time and suppl is not added to
   * pos.getSupplements() here, so two calls before the list grows give both supplements the same
   * ordering.
   */
  public final static void linkToPos(final CashPositionSupplDto suppl, final CashPositionDto pos) {
    int _size = pos.getSupplements().size();
    int _plus = (1 + _size);
    suppl.setOrdering(Integer.valueOf(_plus));
    suppl.setPosition(pos);
  }
  
  /**
   * Builds the position filter that every finder below expects as ofPos, comparing the
   * supplement's position.id with the position's id. A null pos fails on getId.
   */
  public final static LCompare setOfPos(final CashPositionDto pos) {
    String _id = pos.getId();
    return new LCompare.Equal("position.id", _id);
  }
  
  /**
   * Same filter for callers that hold only the id. The id is passed into the comparison unchanged,
   * including null.
   */
  public final static LCompare setOfPos(final String posid) {
    return new LCompare.Equal("position.id", posid);
  }
  
  /**
   * Returns the position stored on the supplement, for example one set by linkToPos. The state
   * machine argument is not used.
   */
  public final static CashPositionDto getPosition(final IStateMachine sm, final CashPositionSupplDto suppl) {
    return suppl.getPosition();
  }
  
  /**
   * Matches supplements of this position whose type ecode equals "95". It returns "" both when
   * nothing matches and when the first match has no parameterValue, so callers cannot tell those
   * cases apart.
   */
  public final static String findAccount(final IDTOService<CashPositionSupplDto> srv, final Object ui, final LCompare ofPos) {
    final LCompare.Equal ecodeEq = new LCompare.Equal("pType.ecode", "95");
    final ILFilter _filter = ofPos;
    final ILFilter _filter_1 = ecodeEq;
    final LAnd filters = new LAnd(new ILFilter[]{_filter, _filter_1});
    final Query query = new Query(filters);
    final Collection<CashPositionSupplDto> sus = srv.find(query, ui, LockModeType.NONE);
    int _size = sus.size();
    boolean _equals = (_size == 0);
    if (_equals) {
      return "";
    }
    // The size check has already ruled out an empty result, so head yields the first element in
    // the collection's iteration order. Further matches are ignored, and the null guard only
    // covers a null first element.
    CashPositionSupplDto _head = IterableExtensions.<CashPositionSupplDto>head(sus);
    CashPositionSupplDto _cashPositionSupplDto = null;
    if (_head!=null) {
      _cashPositionSupplDto=_head;
    }
    final CashPositionSupplDto s = _cashPositionSupplDto;
    if (((s != null) && (s.getParameterValue() != null))) {
      return s.getParameterValue();
    } else {
      return "";
    }
  }
  
  /**
   * Identical to the service variant of findAccount except for the ecode "96". Changes to one
   * usually need mirroring in the other.
   */
  public final static String findReceipt(final IDTOService<CashPositionSupplDto> srv, final Object ui, final LCompare ofPos) {
    final LCompare.Equal ecodeEq = new LCompare.Equal("pType.ecode", "96");
    final ILFilter _filter = ofPos;
    final ILFilter _filter_1 = ecodeEq;
    final LAnd filters = new LAnd(new ILFilter[]{_filter, _filter_1});
    final Query query = new Query(filters);
    final Collection<CashPositionSupplDto> sus = srv.find(query, ui, LockModeType.NONE);
    int _size = sus.size();
    boolean _equals = (_size == 0);
    if (_equals) {
      return "";
    }
    CashPositionSupplDto _head = IterableExtensions.<CashPositionSupplDto>head(sus);
    CashPositionSupplDto _cashPositionSupplDto = null;
    if (_head!=null) {
      _cashPositionSupplDto=_head;
    }
    final CashPositionSupplDto s = _cashPositionSupplDto;
    if (((s != null) && (s.getParameterValue() != null))) {
      return s.getParameterValue();
    } else {
      return "";
    }
  }
  
  /**
   * Matches ecode "97" and parses the first match's parameterValue as a double. No match, a null
   * value or an unparsable value all give 0.0.
   */
  public final static Double findDiscount(final IDTOService<CashPositionSupplDto> srv, final Object ui, final LCompare ofPos) {
    final LCompare.Equal ecodeEq = new LCompare.Equal("pType.ecode", "97");
    final ILFilter _filter = ofPos;
    final ILFilter _filter_1 = ecodeEq;
    final LAnd filters = new LAnd(new ILFilter[]{_filter, _filter_1});
    final Query query = new Query(filters);
    final Collection<CashPositionSupplDto> sus = srv.find(query, ui, LockModeType.NONE);
    int _size = sus.size();
    boolean _equals = (_size == 0);
    if (_equals) {
      return Double.valueOf(0);
    }
    CashPositionSupplDto _head = IterableExtensions.<CashPositionSupplDto>head(sus);
    CashPositionSupplDto _cashPositionSupplDto = null;
    if (_head!=null) {
      _cashPositionSupplDto=_head;
    }
    final CashPositionSupplDto s = _cashPositionSupplDto;
    if (((s != null) && (s.getParameterValue() != null))) {
      try {
        // A value of "12.5" yields 12.5, while "abc" makes parseDouble throw
        // NumberFormatException, which the catch below turns into 0.0.
        return Double.valueOf(Double.parseDouble(s.getParameterValue()));
      } catch (final Throwable _t) {
        // Any Exception from parsing maps to 0.0. Other Throwables such as Errors are rethrown
        // unchanged through sneakyThrow, which avoids declaring them.
        if (_t instanceof Exception) {
          final Exception e = (Exception)_t;
          return Double.valueOf(0);
        } else {
          throw Exceptions.sneakyThrow(_t);
        }
      }
    } else {
      return Double.valueOf(0);
    }
  }
  
  /**
   * Returns every supplement of the position whose type has a target. Both a null target and an
   * empty target are excluded by negating an equality test for each.
   */
  public final static Collection<CashPositionSupplDto> withTarget(final IDTOService<CashPositionSupplDto> srv, final Object ui, final LCompare ofPos) {
    final LCompare.Equal targetNull = new LCompare.Equal("pType.target", null);
    final LNot notNull = new LNot(targetNull);
    final LCompare.Equal targetEmpty = new LCompare.Equal("pType.target", "");
    final LNot notEmpty = new LNot(targetEmpty);
    final ILFilter _filter = ofPos;
    final ILFilter _filter_1 = notNull;
    final ILFilter _filter_2 = notEmpty;
    final LAnd filters = new LAnd(new ILFilter[]{_filter, _filter_1, _filter_2});
    final Query query = new Query(filters);
    final Collection<CashPositionSupplDto> posups = srv.find(query, ui, LockModeType.NONE);
    return posups;
  }
  
  /**
   * Returns the first match's parameterValue for the given type target. Unlike findAccount it uses
   * null, not "", for no match or a missing value.
   */
  public final static String findForTarget(final IDTOService<CashPositionSupplDto> srv, final Object ui, final LCompare ofPos, final String target) {
    final LCompare.Equal targetEq = new LCompare.Equal("pType.target", target);
    final ILFilter _filter = ofPos;
    final ILFilter _filter_1 = targetEq;
    final LAnd filters = new LAnd(new ILFilter[]{_filter, _filter_1});
    final Query query = new Query(filters);
    final Collection<CashPositionSupplDto> sus = srv.find(query, ui, LockModeType.NONE);
    int _size = sus.size();
    boolean _equals = (_size == 0);
    if (_equals) {
      return null;
    }
    CashPositionSupplDto _head = IterableExtensions.<CashPositionSupplDto>head(sus);
    CashPositionSupplDto _cashPositionSupplDto = null;
    if (_head!=null) {
      _cashPositionSupplDto=_head;
    }
    final CashPositionSupplDto s = _cashPositionSupplDto;
    if (((s != null) && (s.getParameterValue() != null))) {
      // An empty value is treated like a missing one and also gives null, so callers need only a
      // null check.
      boolean _isEmpty = s.getParameterValue().isEmpty();
      if (_isEmpty) {
        return null;
      }
      return s.getParameterValue();
    } else {
      return null;
    }
  }
  
  /**
   * Joins the "positionstext" supplements of a position into one text;
   * values with a type prefix are appended as "prefix:value".
   */
  public final static String findPositionstext(final IDTOService<CashPositionSupplDto> srv, final Object ui, final LCompare ofPos, final String pfx) {
    final LCompare.Equal textEq = new LCompare.Equal("pType.target", "positionstext");
    final ILFilter _filter = ofPos;
    final ILFilter _filter_1 = textEq;
    final LAnd filters = new LAnd(new ILFilter[]{_filter, _filter_1});
    final Query query = new Query(filters);
    final Collection<CashPositionSupplDto> posups = srv.find(query, ui, LockModeType.NONE);
    // px is the caller's separator for the first supplement only. From the second supplement on it
    // is a single space.
    String px = pfx;
    String t = "";
    for (final CashPositionSupplDto psup : posups) {
      {
        final String lft = psup.getPType().getPrefix();
        // Without a type prefix, the value is placed in front of the text built so far, with the
        // separator on both sides. With pfx "*", a first supplement "A" gives "*A*". A later
        // prefixed "B" with prefix "P" gives "*A* P:B", and a still later unprefixed "C" gives " C
        // *A* P:B".
        if (((lft == null) || lft.isEmpty())) {
          String _parameterValue = psup.getParameterValue();
          String _plus = (px + _parameterValue);
          String _plus_1 = (_plus + px);
          String _plus_2 = (_plus_1 + t);
          t = _plus_2;
        } else {
          // With a prefix, separator, prefix, colon and value go at the end of the text. A null
          // parameterValue is concatenated as the text "null".
          String _plus_3 = (t + px);
          String _plus_4 = (_plus_3 + lft);
          String _plus_5 = (_plus_4 + ":");
          String _parameterValue_1 = psup.getParameterValue();
          String _plus_6 = (_plus_5 + _parameterValue_1);
          t = _plus_6;
        }
        px = " ";
      }
    }
    return t;
  }
  
  /**
   * Matches supplements whose type belongs to value set alt and has no selType. The result is
   * returned as the service gives it, possibly empty. The parameter order differs from the other
   * service finders: ui comes last.
   */
  public final static Collection<CashPositionSupplDto> findAlternative(final IDTOService<CashPositionSupplDto> srv, final LCompare ofPos, final int alt, final Object ui) {
    final LCompare.Equal altEq = new LCompare.Equal("pType.alternativeValueset", Integer.valueOf(alt));
    final LCompare.Equal selNull = new LCompare.Equal("pType.selType", null);
    final ILFilter _filter = ofPos;
    final ILFilter _filter_1 = altEq;
    final ILFilter _filter_2 = selNull;
    final LAnd filters = new LAnd(new ILFilter[]{_filter, _filter_1, _filter_2});
    final Query query = new Query(filters);
    final Collection<CashPositionSupplDto> sus = srv.find(query, ui, LockModeType.NONE);
    return sus;
  }
  
  /**
   * A division is the alternative value set 1, looked up through findAlternative.
   */
  public final static Collection<CashPositionSupplDto> findDivision(final IDTOService<CashPositionSupplDto> srv, final Object ui, final LCompare ofPos) {
    return PosSuppl.findAlternative(srv, ofPos, 1, ui);
  }
  
  /**
   * State-machine variant of findAccount. findOne returns a single supplement or null, so the size
   * and head steps are not needed. Which match is chosen when several exist is left to the state
   * machine.
   */
  public final static String findAccount(final IStateMachine sm, final LCompare ofPos) {
    final LCompare.Equal ecodeEq = new LCompare.Equal("pType.ecode", "95");
    final ILFilter _filter = ofPos;
    final ILFilter _filter_1 = ecodeEq;
    final LAnd filters = new LAnd(new ILFilter[]{_filter, _filter_1});
    final Query query = new Query(filters);
    final CashPositionSupplDto s = (CashPositionSupplDto) sm.findOne(CashPositionSupplDto.class, query);
    if (((s != null) && (s.getParameterValue() != null))) {
      return s.getParameterValue();
    } else {
      return "";
    }
  }
  
  /**
   * State-machine variant of findReceipt for ecode "96". It gives the same "" fallback as the
   * service version.
   */
  public final static String findReceipt(final IStateMachine sm, final LCompare ofPos) {
    final LCompare.Equal ecodeEq = new LCompare.Equal("pType.ecode", "96");
    final ILFilter _filter = ofPos;
    final ILFilter _filter_1 = ecodeEq;
    final LAnd filters = new LAnd(new ILFilter[]{_filter, _filter_1});
    final Query query = new Query(filters);
    final CashPositionSupplDto s = (CashPositionSupplDto) sm.findOne(CashPositionSupplDto.class, query);
    if (((s != null) && (s.getParameterValue() != null))) {
      return s.getParameterValue();
    } else {
      return "";
    }
  }
  
  /**
   * State-machine variant of findDiscount. It keeps the same fallback: 0.0 on no match, a null
   * value or an unparsable value, with Errors rethrown.
   */
  public final static Double findDiscount(final IStateMachine sm, final LCompare ofPos) {
    final LCompare.Equal ecodeEq = new LCompare.Equal("pType.ecode", "97");
    final ILFilter _filter = ofPos;
    final ILFilter _filter_1 = ecodeEq;
    final LAnd filters = new LAnd(new ILFilter[]{_filter, _filter_1});
    final Query query = new Query(filters);
    final CashPositionSupplDto s = (CashPositionSupplDto) sm.findOne(CashPositionSupplDto.class, query);
    if (((s != null) && (s.getParameterValue() != null))) {
      try {
        return Double.valueOf(Double.parseDouble(s.getParameterValue()));
      } catch (final Throwable _t) {
        if (_t instanceof Exception) {
          final Exception e = (Exception)_t;
          return Double.valueOf(0);
        } else {
          throw Exceptions.sneakyThrow(_t);
        }
      }
    } else {
      return Double.valueOf(0);
    }
  }
  
  /**
   * State-machine variant of withTarget. The same filters are passed to findAll under the key
   * "possuppl".
   */
  public final static Collection<CashPositionSupplDto> withTarget(final IStateMachine sm, final LCompare ofPos) {
    final LCompare.Equal targetNull = new LCompare.Equal("pType.target", null);
    final LNot notNull = new LNot(targetNull);
    final LCompare.Equal targetEmpty = new LCompare.Equal("pType.target", "");
    final LNot notEmpty = new LNot(targetEmpty);
    final ILFilter _filter = ofPos;
    final ILFilter _filter_1 = notNull;
    final ILFilter _filter_2 = notEmpty;
    final LAnd filters = new LAnd(new ILFilter[]{_filter, _filter_1, _filter_2});
    final Query query = new Query(filters);
    final Collection<? extends IDto> _findAll = sm.findAll("possuppl", query);
    // The cast goes through a raw Collection, so no element is checked here. A
    // non-CashPositionSupplDto element would only raise ClassCastException when a caller reads it
    // as one.
    return ((Collection<CashPositionSupplDto>) (Collection) _findAll);
  }
  
  /**
   * State-machine variant of findForTarget. It returns null for no match, a null value or an empty
   * value.
   */
  public final static String findForTarget(final IStateMachine sm, final LCompare ofPos, final String target) {
    final LCompare.Equal targetEq = new LCompare.Equal("pType.target", target);
    final ILFilter _filter = ofPos;
    final ILFilter _filter_1 = targetEq;
    final LAnd filters = new LAnd(new ILFilter[]{_filter, _filter_1});
    final Query query = new Query(filters);
    final CashPositionSupplDto s = (CashPositionSupplDto) sm.findOne(CashPositionSupplDto.class, query);
    if (((s != null) && (s.getParameterValue() != null))) {
      boolean _isEmpty = s.getParameterValue().isEmpty();
      if (_isEmpty) {
        return null;
      }
      return s.getParameterValue();
    } else {
      return null;
    }
  }
  
  /**
   * State-machine variant of findPositionstext. It runs the same concatenation loop over findAll
   * results fetched under the key "possuppl".
   */
  public final static String findPositionstext(final IStateMachine sm, final LCompare ofPos, final String pfx) {
    final LCompare.Equal textEq = new LCompare.Equal("pType.target", "positionstext");
    final ILFilter _filter = ofPos;
    final ILFilter _filter_1 = textEq;
    final LAnd filters = new LAnd(new ILFilter[]{_filter, _filter_1});
    final Query query = new Query(filters);
    final Collection<? extends IDto> _findAll = sm.findAll("possuppl", query);
    final Collection<CashPositionSupplDto> posups = ((Collection<CashPositionSupplDto>) (Collection) _findAll);
    String px = pfx;
    String t = "";
    for (final CashPositionSupplDto psup : posups) {
      {
        final String lft = psup.getPType().getPrefix();
        if (((lft == null) || lft.isEmpty())) {
          String _parameterValue = psup.getParameterValue();
          String _plus = (px + _parameterValue);
          String _plus_1 = (_plus + px);
          String _plus_2 = (_plus_1 + t);
          t = _plus_2;
        } else {
          String _plus_3 = (t + px);
          String _plus_4 = (_plus_3 + lft);
          String _plus_5 = (_plus_4 + ":");
          String _parameterValue_1 = psup.getParameterValue();
          String _plus_6 = (_plus_5 + _parameterValue_1);
          t = _plus_6;
        }
        px = " ";
      }
    }
    return t;
  }
  
  /**
   * Uses a single space as the first separator, so the first supplement is wrapped and joined the
   * same way as later ones. For "A" alone the result is " A ".
   */
  public final static String findPositionstext(final IStateMachine sm, final LCompare ofPos) {
    return PosSuppl.findPositionstext(sm, ofPos, " ");
  }
  
  /**
   * Returns supplements whose type has a selType, the complement of the selType-null condition
   * used by findAlternative. The query goes to findAll under the key "suppl".
   */
  public final static Collection<CashPositionSupplDto> findSelected(final IStateMachine sm, final LCompare ofPos) {
    final LCompare.Equal selNull = new LCompare.Equal("pType.selType", null);
    final LNot selNotNull = new LNot(selNull);
    final ILFilter _filter = ofPos;
    final ILFilter _filter_1 = selNotNull;
    final LAnd filters = new LAnd(new ILFilter[]{_filter, _filter_1});
    final Query query = new Query(filters);
    final Collection<? extends IDto> _findAll = sm.findAll("suppl", query);
    return ((Collection<CashPositionSupplDto>) (Collection) _findAll);
  }
  
  /**
   * State-machine variant of findAlternative, with value set alt and selType null. It queries
   * under the key "suppl", not "possuppl".
   */
  public final static Collection<CashPositionSupplDto> findAlternative(final IStateMachine sm, final LCompare ofPos, final int alt) {
    final LCompare.Equal altEq = new LCompare.Equal("pType.alternativeValueset", Integer.valueOf(alt));
    final LCompare.Equal selNull = new LCompare.Equal("pType.selType", null);
    final ILFilter _filter = ofPos;
    final ILFilter _filter_1 = altEq;
    final ILFilter _filter_2 = selNull;
    final LAnd filters = new LAnd(new ILFilter[]{_filter, _filter_1, _filter_2});
    final Query query = new Query(filters);
    final Collection<? extends IDto> _findAll = sm.findAll("suppl", query);
    return ((Collection<CashPositionSupplDto>) (Collection) _findAll);
  }
  
  /**
   * Value set 1 through the state machine, as in the service variant of findDivision.
   */
  public final static Collection<CashPositionSupplDto> findDivision(final IStateMachine sm, final LCompare ofPos) {
    return PosSuppl.findAlternative(sm, ofPos, 1);
  }
}
