/*
 * Manages the supplements of a cash slip position for a point-of-sale state machine: typed
 * parameter values that are looked up, created, changed, copied and edited through the
 * IStateMachine's data sources ("suppletype", "possupplwrt", "possupplmnt") and its keyed storage.
 * Most operations first check whether the position already exists in the CashPositionDto store. If
 * it does, supplements are written and queried through "possupplwrt"; otherwise they live only in
 * the position's in-memory supplement list. The "possupplwrt" slot is also shared state: lookups
 * such as hasPosSupplementOfType leave their hit there for getDataFound, getValueFound,
 * changeValueFound and storeData to use afterwards. The view methods (prepareView, syncTab,
 * syncGrp, storeData) enable and fill UI groups according to the supplement type's selection list
 * or mode, and checkValueByWs validates entered values against the type's web service.
 */
package net.pelnono.app.pos.suppl.functionlibraries;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.base.Objects;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import net.pelnono.app.pos.common.alphapad.functionlibraries.Alphapad;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashPositionSupplDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.PositionSupplementTypeDto;
import net.pelnono.app.pos.common.dtos.SelectionTypeDto;
import net.pelnono.app.pos.common.dtos.SelectionTypeItemDto;
import net.pelnono.app.pos.common.dtos.SystemproductDto;
import net.pelnono.app.pos.common.dtos.TypePosSupp;
import net.pelnono.app.pos.common.dtos.WsResultReaction;
import net.pelnono.app.pos.common.posbase.functionlibraries.PosBase;
import net.pelnono.app.pos.common.posbase.functionlibraries.PosSuppl;
import net.pelnono.app.pos.common.posbase.functionlibraries.WebService;
import net.pelnono.app.pos.commonman.dtos.WSResponseDto;
import net.pelnono.app.pos.commonman.dtos.WSVoucherDto;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LAnd;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.eclipse.osbp.runtime.common.filter.ILFilter;
import org.eclipse.osbp.runtime.common.filter.SortOrder;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public final class Suppl implements IFunctionLibraryGroup {
  private static Logger log = LoggerFactory.getLogger("functiongroup.".concat(Suppl.class.getName()));
  
  /**
   * Returns every supplement type from the "suppletype" source whose ecode equals k; the unchecked
   * cast assumes that source yields PositionSupplementTypeDto items, and an unknown code gives
   * whatever empty result findAll returns.
   */
  public static final Collection<PositionSupplementTypeDto> findTypesForEan128(final IStateMachine sm, final String k) {
    Collection<PositionSupplementTypeDto> _xblockexpression = null;
    {
      Collection<? extends IDto> _findAll = sm.findAll("suppletype", "ecode", k);
      _xblockexpression = ((Collection<PositionSupplementTypeDto>) _findAll);
    }
    return _xblockexpression;
  }
  
  /**
   * Same lookup as findTypesForEan128, but matching the target attribute instead of the ecode.
   */
  public static final Collection<PositionSupplementTypeDto> findTypesForTarget(final IStateMachine sm, final String k) {
    Collection<PositionSupplementTypeDto> _xblockexpression = null;
    {
      Collection<? extends IDto> _findAll = sm.findAll("suppletype", "target", k);
      _xblockexpression = ((Collection<PositionSupplementTypeDto>) _findAll);
    }
    return _xblockexpression;
  }
  
  /**
   * Looks up a single type by exact name through a one-clause AND filter; addToPos by type name
   * treats a null result as an unknown type and returns null.
   */
  public static final PositionSupplementTypeDto findTypeOfName(final IStateMachine sm, final String name) {
    PositionSupplementTypeDto _xblockexpression = null;
    {
      LCompare.Equal _equal = new LCompare.Equal("name", name);
      final LAnd f = new LAnd(new ILFilter[] { _equal });
      final Query query = new Query(f);
      _xblockexpression = (PositionSupplementTypeDto) sm.findOne(PositionSupplementTypeDto.class, query);
    }
    return _xblockexpression;
  }
  
  /**
   * Caches under ("supplement","toView") whether at least one type is flagged addToPosview, so
   * hasTypeToView can answer without a query; it must run before hasTypeToView, which otherwise
   * reads whatever is stored, possibly null.
   */
  public static final void mindTypeToView(final IStateMachine sm) {
    Object _findOne = sm.findOne(PositionSupplementTypeDto.class, "addToPosview", Boolean.valueOf(true));
    boolean _tripleNotEquals = (_findOne != null);
    sm.putStorage("supplement", "toView", Boolean.valueOf(_tripleNotEquals));
  }
  
  public static final Boolean hasTypeToView(final IStateMachine sm) {
    Object _storage = sm.getStorage("supplement", "toView");
    return ((Boolean) _storage);
  }
  
  /**
   * Decides persistence by whether the position's id is found in the CashPositionDto store: an
   * already saved position gets the supplement written, an unsaved one only gets it linked in
   * memory.
   */
  public static final CashPositionSupplDto addToPos(final IStateMachine sm, final CashPositionDto pos, final PositionSupplementTypeDto pType, final String valu) {
    CashPositionSupplDto _xblockexpression = null;
    {
      Object _findOne = sm.findOne(CashPositionDto.class, "id", pos.getId());
      boolean _tripleNotEquals = (_findOne != null);
      _xblockexpression = Suppl.addToPos(sm, pos, _tripleNotEquals, pType, valu);
    }
    return _xblockexpression;
  }
  
  /**
   * Builds a supplement of pType with value valu and links it to pos through PosSuppl.linkToPos.
   * When store is false the new object is returned unsaved. When store is true it is written
   * through "possupplwrt", and whatever the state machine holds in that slot afterwards is
   * returned, which after a successful update is the instance update left there.
   */
  public static final CashPositionSupplDto addToPos(final IStateMachine sm, final CashPositionDto pos, final boolean store, final PositionSupplementTypeDto pType, final String valu) {
    CashPositionSupplDto possup = new CashPositionSupplDto();
    possup.setPType(pType);
    possup.setParameterValue(valu);
    PosSuppl.linkToPos(possup, pos);
    if (store) {
      // The supplement must be placed in the slot first, because update writes whatever
      // "possupplwrt" currently holds.
      sm.set("possupplwrt", possup);
      try {
        sm.update("possupplwrt");
      } catch (final Throwable _t) {
        // On an Exception the unsaved object is put back into the slot, so the read below still
        // returns it; other throwables are rethrown unchanged by sneakyThrow.
        if (_t instanceof Exception) {
          final Exception e = (Exception)_t;
          sm.set("possupplwrt", possup);
        } else {
          throw Exceptions.sneakyThrow(_t);
        }
      }
      Object _get = sm.get("possupplwrt");
      possup = ((CashPositionSupplDto) _get);
    }
    return possup;
  }
  
  /**
   * Returns all supplements of pos from the persisted "possupplwrt" source, filtered by
   * PosSuppl.setOfPos; an unsaved position's in-memory list is not consulted here.
   */
  public static final Collection<CashPositionSupplDto> ofPosition(final IStateMachine sm, final CashPositionDto pos) {
    Collection<CashPositionSupplDto> _xblockexpression = null;
    {
      final LCompare setOfPos = PosSuppl.setOfPos(pos);
      final LAnd f = new LAnd(new ILFilter[] { setOfPos });
      final Query query = new Query(f);
      Collection<? extends IDto> _findAll = sm.findAll("possupplwrt", query);
      _xblockexpression = (Collection<CashPositionSupplDto>) _findAll;
    }
    return _xblockexpression;
  }
  
  /**
   * Same query as the one-argument ofPosition, with the result ordered by ordby.
   */
  public static final Collection<CashPositionSupplDto> ofPosition(final IStateMachine sm, final CashPositionDto pos, final SortOrder ordby) {
    Collection<CashPositionSupplDto> _xblockexpression = null;
    {
      final LCompare setOfPos = PosSuppl.setOfPos(pos);
      final LAnd f = new LAnd(new ILFilter[] { setOfPos });
      final Query query = new Query(f, ordby);
      Collection<? extends IDto> _findAll = sm.findAll("possupplwrt", query);
      _xblockexpression = (Collection<CashPositionSupplDto>) _findAll;
    }
    return _xblockexpression;
  }
  
  /**
   * The extra clause on pType.addToPosview keeps only supplements whose type is flagged for the
   * position view, returned in ordby order.
   */
  public static final Collection<CashPositionSupplDto> ofPositionToView(final IStateMachine sm, final CashPositionDto pos, final SortOrder ordby) {
    Collection<CashPositionSupplDto> _xblockexpression = null;
    {
      final LCompare setOfPos = PosSuppl.setOfPos(pos);
      final LCompare viewable = new LCompare.Equal("pType.addToPosview", true);
      final LAnd f = new LAnd(new ILFilter[] { setOfPos, viewable });
      final Query query = new Query(f, ordby);
      Collection<? extends IDto> _findAll = sm.findAll("possupplwrt", query);
      _xblockexpression = (Collection<CashPositionSupplDto>) _findAll;
    }
    return _xblockexpression;
  }
  
  /**
   * Finds every persisted supplement, across all positions, whose type id is pType's and whose
   * value equals valu exactly.
   */
  public static final Collection<CashPositionSupplDto> ofType(final IStateMachine sm, final PositionSupplementTypeDto pType, final String valu) {
    Collection<CashPositionSupplDto> _xblockexpression = null;
    {
      final String id = pType.getId();
      final LCompare _equal = new LCompare.Equal("pType.id", id);
      final LCompare paID = _equal;
      final LCompare _equal_1 = new LCompare.Equal("parameterValue", valu);
      final LCompare payd = _equal_1;
      final LAnd f = new LAnd(new ILFilter[] { paID, payd });
      final Query query = new Query(f);
      Collection<? extends IDto> _findAll = sm.findAll("possupplwrt", query);
      _xblockexpression = (Collection<CashPositionSupplDto>) _findAll;
    }
    return _xblockexpression;
  }
  
  /**
   * Takes the position as an id string and the type as its ecode, and combines both with the value
   * into one three-clause filter; findOne returns a single match or null.
   */
  public static final CashPositionSupplDto ofType(final IStateMachine sm, final String posid, final String ean128Id, final String valu) {
    CashPositionSupplDto _xblockexpression = null;
    {
      final LCompare setOfPos = PosSuppl.setOfPos(posid);
      final LCompare _equal = new LCompare.Equal("pType.ecode", ean128Id);
      final LCompare ptEC = _equal;
      final LCompare _equal_1 = new LCompare.Equal("parameterValue", valu);
      final LCompare payd = _equal_1;
      final LAnd f = new LAnd(new ILFilter[] { setOfPos, ptEC, payd });
      final Query query = new Query(f);
      _xblockexpression = (CashPositionSupplDto) sm.findOne(CashPositionSupplDto.class, query);
    }
    return _xblockexpression;
  }
  
  /**
   * When stored is true, queries persistence by position and type id. Otherwise scans
   * pos.getSupplements() and returns the first supplement whose type id equals pType's, so later
   * supplements of the same type are never returned, and null when there is none.
   */
  public static final CashPositionSupplDto ofType(final IStateMachine sm, final PositionSupplementTypeDto pType, final CashPositionDto pos, final boolean stored) {
    if (stored) {
      Query query = null;
      LCompare setOfPos = PosSuppl.setOfPos(pos);
      String _id = pType.getId();
      LCompare _equal = new LCompare.Equal("pType.id", _id);
      LCompare paID = _equal;
      final LAnd f = new LAnd(new ILFilter[] { setOfPos, paID });
      final Query _query = new Query(f);
      query = _query;
      return (CashPositionSupplDto) sm.findOne(CashPositionSupplDto.class, query);
    } else {
      List<CashPositionSupplDto> _supplements = pos.getSupplements();
      for (final CashPositionSupplDto suppl : _supplements) {
        {
          String _id_1 = suppl.getPType().getId();
          boolean _equals = _id_1.equals(pType.getId());
          if (_equals) {
            return suppl;
          }
        }
      }
      return null;
    }
  }
  
  /**
   * Chooses between the stored query and the in-memory scan by checking whether the position's id
   * exists in the store.
   */
  public static final CashPositionSupplDto ofType(final IStateMachine sm, final PositionSupplementTypeDto pType, final CashPositionDto pos) {
    Object _findOne = sm.findOne(CashPositionDto.class, "id", pos.getId());
    boolean _tripleNotEquals = (_findOne != null);
    return Suppl.ofType(sm, pType, pos, _tripleNotEquals);
  }
  
  /**
   * For an unsaved position the answer comes from the size of the in-memory list; for a saved one
   * it is the result of the state machine's find on "possupplwrt" filtered to this position.
   */
  public static final Boolean hasPosSupplements(final IStateMachine sm, final CashPositionDto pos) {
    Object _findOne = sm.findOne(CashPositionDto.class, "id", pos.getId());
    boolean _tripleEquals = (_findOne == null);
    if (_tripleEquals) {
      int _size = pos.getSupplements().size();
      return Boolean.valueOf((_size > 0));
    } else {
      final LCompare setOfPos = PosSuppl.setOfPos(pos);
      final LAnd f = new LAnd(new ILFilter[] { setOfPos });
      final Query query = new Query(f);
      return sm.find("possupplwrt", query);
    }
  }
  
  /**
   * The result, possibly null, is left in "possupplwrt" so getDataFound and getValueFound can read
   * it after a true answer.
   */
  public static final Boolean hasPosSupplementOfType(final IStateMachine sm, final CashPositionDto pos, final PositionSupplementTypeDto pType) {
    final CashPositionSupplDto suppl = Suppl.ofType(sm, pType, pos);
    sm.set("possupplwrt", suppl);
    boolean _tripleNotEquals = (suppl != null);
    return Boolean.valueOf(_tripleNotEquals);
  }
  
  /**
   * For an unsaved position, scans the in-memory list. Supplements whose type has no ecode are
   * marked matched and so skipped before equals is reached. The first hit is parked in
   * "possupplwrt" and true is returned. A saved position is answered by find with a position and
   * ecode filter.
   */
  public static final Boolean hasPosSupplementOfEAN128Type(final IStateMachine sm, final CashPositionDto pos, final String ean128Id) {
    Object _findOne = sm.findOne(CashPositionDto.class, "id", pos.getId());
    boolean _tripleEquals = (_findOne == null);
    if (_tripleEquals) {
      List<CashPositionSupplDto> _supplements = pos.getSupplements();
      for (final CashPositionSupplDto suppl : _supplements) {
        {
          String _ecode = suppl.getPType().getEcode();
          boolean _matched = false;
          if (Objects.equal(_ecode, null)) {
            _matched=true;
          }
          if (!_matched) {
            String _ecode_1 = suppl.getPType().getEcode();
            // ean128Id is the argument of equals, so a null code never matches here.
            boolean _equals = _ecode_1.equals(ean128Id);
            if (_equals) {
              _matched=true;
              sm.set("possupplwrt", suppl);
              return Boolean.valueOf(true);
            }
          }
        }
      }
      // Clearing the slot keeps an earlier hit from being read by getDataFound after a false
      // answer.
      sm.set("possupplwrt", null);
      return Boolean.valueOf(false);
    } else {
      LCompare setOfPos = PosSuppl.setOfPos(pos);
      LCompare _equal = new LCompare.Equal("pType.ecode", ean128Id);
      LCompare ptEC = _equal;
      final LAnd f = new LAnd(new ILFilter[] { setOfPos, ptEC });
      final Query query = new Query(f);
      return sm.find("possupplwrt", query);
    }
  }
  
  /**
   * Copies each persisted supplement of src, with the same type and value, onto tgt; ofPosition
   * reads only the stored source, so an unsaved src contributes nothing. Writes happen only if tgt
   * is saved. Returns false at the first null result, leaving earlier copies in place, and true
   * for an empty src.
   */
  public static final Boolean copyToPos(final IStateMachine sm, final CashPositionDto tgt, final CashPositionDto src) {
    Object _findOne = sm.findOne(CashPositionDto.class, "id", tgt.getId());
    boolean _tripleNotEquals = (_findOne != null);
    final boolean store = _tripleNotEquals;
    final Collection<CashPositionSupplDto> suppls = Suppl.ofPosition(sm, src);
    for (final CashPositionSupplDto suppl : suppls) {
      {
        final CashPositionSupplDto added = Suppl.addToPos(sm, tgt, store, suppl.getPType(), suppl.getParameterValue());
        boolean _tripleEquals = (added == null);
        if (_tripleEquals) {
          return Boolean.valueOf(false);
        }
      }
    }
    return Boolean.valueOf(true);
  }
  
  /**
   * Returns the supplement left in "possupplwrt" by an earlier lookup, or null if the lookup found
   * nothing.
   */
  public static final CashPositionSupplDto getDataFound(final IStateMachine sm) {
    Object _get = sm.get("possupplwrt");
    return ((CashPositionSupplDto) _get);
  }
  
  /**
   * Needs a non-null supplement in the slot, which a preceding true answer from
   * hasPosSupplementOfType or hasPosSupplementOfEAN128Type provides.
   */
  public static final String getValueFound(final IStateMachine sm) {
    Object _get = sm.get("possupplwrt");
    return ((CashPositionSupplDto) _get).getParameterValue();
  }
  
  /**
   * Changes the value of the supplement in "possupplwrt". When PosSuppl.getPosition yields no
   * position, only the in-memory value changes and true is returned. Otherwise the slot is
   * written, and success is judged by the version check below.
   */
  public static final boolean changeValueFound(final IStateMachine sm, final String v) {
    Object _get = sm.get("possupplwrt");
    final CashPositionSupplDto possupl = ((CashPositionSupplDto) _get);
    possupl.setParameterValue(v);
    CashPositionDto _position = PosSuppl.getPosition(sm, possupl);
    boolean _tripleEquals = (_position == null);
    if (_tripleEquals) {
      return true;
    }
    try {
      sm.update("possupplwrt");
    } catch (final Throwable _t) {
      if (_t instanceof Exception) {
        final Exception e = (Exception)_t;
        return false;
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
    // possupl is the instance changed before the update. Success means the slot now holds an
    // object with a higher version: for example, version 3 before and 4 after gives true. If the
    // slot still holds the very same instance, the two versions are equal and the result is false.
    int _version = possupl.getVersion();
    Object _get_1 = sm.get("possupplwrt");
    int _version_1 = ((CashPositionSupplDto) _get_1).getVersion();
    boolean _lessThan = (_version < _version_1);
    if (_lessThan) {
      return true;
    }
    return false;
  }
  
  /**
   * Sets the value on the given supplement. With store false that is all, and the result is true.
   * With store true the supplement is put into "possupplwrt", written, and success is judged by
   * the same version comparison as in changeValueFound.
   */
  public static final boolean changeValue(final IStateMachine sm, final CashPositionSupplDto possupl, final String v, final boolean store) {
    possupl.setParameterValue(v);
    if ((!store)) {
      return true;
    }
    sm.set("possupplwrt", possupl);
    try {
      sm.update("possupplwrt");
    } catch (final Throwable _t) {
      if (_t instanceof Exception) {
        final Exception e = (Exception)_t;
        return false;
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
    int _version = possupl.getVersion();
    Object _get = sm.get("possupplwrt");
    int _version_1 = ((CashPositionSupplDto) _get).getVersion();
    boolean _lessThan = (_version < _version_1);
    if (_lessThan) {
      return true;
    }
    return false;
  }
  
  /**
   * Makes pos carry a supplement of pType with value valu. If the value is already present,
   * returns true without writing. If another value is present, delegates to changeValue. If none
   * is present, adds one with addToPos.
   */
  public static final boolean adaptPos(final IStateMachine sm, final CashPositionDto pos, final boolean store, final PositionSupplementTypeDto pType, final String valu) {
    final CashPositionSupplDto suppl = Suppl.ofType(sm, pType, pos, store);
    if ((suppl != null)) {
      // valu must be non-null because equals is called on it; a null stored value counts as
      // different.
      boolean _equals = valu.equals(suppl.getParameterValue());
      if (_equals) {
        return true;
      }
      return Suppl.changeValue(sm, suppl, valu, store);
    }
    final CashPositionSupplDto sup = Suppl.addToPos(sm, pos, store, pType, valu);
    if (store) {
      // For a stored addition, success is confirmed by finding the returned supplement's id in the
      // store again.
      Object _findOne = sm.findOne(CashPositionSupplDto.class, "id", sup.getId());
      boolean _tripleNotEquals = (_findOne != null);
      if (_tripleNotEquals) {
        return true;
      }
      return false;
    }
    return true;
  }
  
  /**
   * Derives store from whether the position's id exists, like the other convenience overloads.
   */
  public static final boolean adaptPos(final IStateMachine sm, final CashPositionDto pos, final PositionSupplementTypeDto pType, final String valu) {
    Object _findOne = sm.findOne(CashPositionDto.class, "id", pos.getId());
    boolean _tripleNotEquals = (_findOne != null);
    return Suppl.adaptPos(sm, pos, _tripleNotEquals, pType, valu);
  }
  
  /**
   * Name-based variant of addToPos: returns null when no type has this name; otherwise it decides
   * persistence like the type-based overload.
   */
  public static final CashPositionSupplDto addToPos(final IStateMachine sm, final CashPositionDto pos, final String pTypeName, final String valu) {
    CashPositionSupplDto _xblockexpression = null;
    {
      final PositionSupplementTypeDto ptyp = Suppl.findTypeOfName(sm, pTypeName);
      if ((ptyp == null)) {
        return null;
      }
      _xblockexpression = Suppl.addToPos(sm, pos, ptyp, valu);
    }
    return _xblockexpression;
  }
  
  /**
   * Adds supplements from three sources in order. First come external values in storage
   * ("externals","values"), keyed by type name, for the types in the mandatory-externals list.
   * Next, cont values keyed by the ecode of the product's systemproduct types. Last, any remaining
   * cont entries, matched to every type with that ecode. cont is changed for the caller as keys
   * are consumed, which keeps later stages from adding the same ecode again. Returns pos, or null
   * at the first failed add.
   */
  public static final CashPositionDto addToPosByEcode(final IStateMachine sm, final CashPositionDto pos, final boolean store, final HashMap<String, String> cont) {
    Object _storage = sm.getStorage("externals", "values");
    final HashMap<String, String> vals = ((HashMap<String, String>) _storage);
    if ((vals != null)) {
      Object _storage_1 = sm.getStorage("mandatory", "externals");
      final ArrayList<PositionSupplementTypeDto> xtnds = ((ArrayList<PositionSupplementTypeDto>) _storage_1);
      // Only types in the mandatory-externals list are considered; external values stored under
      // other names are ignored.
      for (final PositionSupplementTypeDto pType : xtnds) {
        {
          final String v = vals.get(pType.getName());
          if ((v != null)) {
            // An external value wins over a cont entry for the same ecode. The cont entry is
            // dropped, so for a type with ecode "A1" and cont {"A1": "X"} only the external value
            // is added.
            if (((cont != null) && (pType.getEcode() != null))) {
              final String k = pType.getEcode();
              final String got = cont.get(k);
              boolean _tripleNotEquals = (got != null);
              if (_tripleNotEquals) {
                cont.remove(k);
              }
            }
            final CashPositionSupplDto added = Suppl.addToPos(sm, pos, store, pType, v);
            boolean _tripleEquals = (added == null);
            if (_tripleEquals) {
              return null;
            }
          }
        }
      }
    }
    if ((cont != null)) {
      // The product's systemproduct list is read only when cont is given, so pos.getProduct() must
      // then be non-null.
      List<SystemproductDto> _systemproduct = pos.getProduct().getSystemproduct();
      for (final SystemproductDto sysprod : _systemproduct) {
        {
          final PositionSupplementTypeDto pType = sysprod.getPossuppl();
          if (((pType != null) && (pType.getEcode() != null))) {
            final String k = pType.getEcode();
            final String v = cont.get(k);
            if ((v != null)) {
              final CashPositionSupplDto added = Suppl.addToPos(sm, pos, store, pType, v);
              boolean _tripleEquals = (added == null);
              if (_tripleEquals) {
                return null;
              }
              cont.remove(k);
            }
          }
        }
      }
      // Each remaining key may create several supplements if several types share that ecode; a key
      // with no matching type adds nothing.
      Set<String> _keySet = cont.keySet();
      for (final String k : _keySet) {
        {
          final String v = cont.get(k);
          if ((v != null)) {
            Collection<? extends IDto> _findAll = sm.findAll("suppletype", "ecode", k);
            final Collection<PositionSupplementTypeDto> ptyps = ((Collection<PositionSupplementTypeDto>) _findAll);
            for (final PositionSupplementTypeDto ptyp : ptyps) {
              {
                final CashPositionSupplDto added = Suppl.addToPos(sm, pos, store, ptyp, v);
                boolean _tripleEquals_1 = (added == null);
                if (_tripleEquals_1) {
                  return null;
                }
              }
            }
          }
        }
      }
      return pos;
    }
    return pos;
  }
  
  /**
   * Finds the list item whose description equals the supplement's value. Returns null for a null
   * supplement or when no item matches. Item descriptions must be non-null because equals is
   * called on them.
   */
  public static final SelectionTypeItemDto getItemOfList(final SelectionTypeDto selType, final CashPositionSupplDto possup) {
    if ((possup == null)) {
      return null;
    }
    List<SelectionTypeItemDto> _items = selType.getItems();
    for (final SelectionTypeItemDto itm : _items) {
      {
        String _description = itm.getDescription();
        boolean _equals = _description.equals(possup.getParameterValue());
        if (_equals) {
          return itm;
        }
      }
    }
    return null;
  }
  
  /**
   * Configures the supplement editor for ptype and remembers the type under ("supplement","type")
   * for storeData and alphaFillTarget. A null type clears the fields and leaves only free value
   * input enabled. Otherwise one of four layouts is chosen in this order: a selection list on the
   * type wins over its mode, then mode SELECTION, then DATEVALUE, and then typed input for
   * everything else.
   */
  public static final void syncGrp(final IStateMachine stateMachine, final PositionSupplementTypeDto ptype, final CashPositionSupplDto possup) {
    stateMachine.putStorage("supplement", "type", ptype);
    if ((ptype == null)) {
      stateMachine.set("supplType", "");
      stateMachine.set("supplValu", "");
      stateMachine.enable("supplValu", true);
      stateMachine.enable("supplDate", false);
      stateMachine.enable("selitemsgrp", false);
      stateMachine.enable("mandatorygrp", false);
      stateMachine.enable("goUp", false);
    } else {
      stateMachine.enable("typeSelectiongrp", false);
      stateMachine.enable("goUp", true);
      stateMachine.set("supplType", ptype.getName());
      SelectionTypeDto _selType = ptype.getSelType();
      boolean _tripleNotEquals = (_selType != null);
      if (_tripleNotEquals) {
        // The item matching the existing value is stored as "spurious", so isTypeItemTblSelection
        // can later tell whether the user picked a different item.
        SelectionTypeItemDto typeitem = Suppl.getItemOfList(ptype.getSelType(), possup);
        stateMachine.set("selectiontype", ptype.getSelType());
        stateMachine.putStorage("supplement", "spurious", typeitem);
        stateMachine.set("selectionitemtbl", typeitem);
        stateMachine.enable("selitemsgrp", true);
        stateMachine.enable("supplDate", false);
        // With no existing supplement, the value field is emptied and disabled, so the value can
        // only come from the list.
        if ((possup == null)) {
          stateMachine.set("supplValu", "");
          stateMachine.enable("supplValu", false);
        } else {
          stateMachine.set("supplValu", possup.getParameterValue());
          stateMachine.enable("supplValu", true);
        }
        stateMachine.enable("AlphaFuncPad", false);
        stateMachine.enable("functions", false);
        stateMachine.enable("numbers", false);
        stateMachine.enable("mandatorygrp", true);
        stateMachine.enable("mandseltypgrp", true);
        stateMachine.enable("mandselaltgrp", false);
        stateMachine.enable("minifunctions", true);
      } else {
        // The _matched flag chains the mode checks so that exactly one of the SELECTION, DATEVALUE
        // or fallback layouts is applied.
        boolean _matched = false;
        TypePosSupp _mode = ptype.getMode();
        boolean _equals = Objects.equal(_mode, TypePosSupp.SELECTION);
        if (_equals) {
          _matched=true;
          stateMachine.set("alt1mandatfilter", Boolean.valueOf(true));
          stateMachine.enable("mandselaltgrp", true);
          stateMachine.enable("supplDate", false);
          if ((possup == null)) {
            stateMachine.set("supplValu", "");
            stateMachine.enable("supplValu", false);
          } else {
            stateMachine.set("supplValu", possup.getParameterValue());
            stateMachine.enable("supplValu", true);
          }
          stateMachine.enable("minifunctions", true);
          stateMachine.enable("AlphaFuncPad", false);
          stateMachine.enable("functions", false);
          stateMachine.enable("numbers", false);
          stateMachine.enable("mandseltypgrp", false);
          stateMachine.enable("mandatorygrp", true);
        }
        if (!_matched) {
          TypePosSupp _mode_1 = ptype.getMode();
          boolean _equals_1 = Objects.equal(_mode_1, TypePosSupp.DATEVALUE);
          if (_equals_1) {
            _matched=true;
            stateMachine.enable("selitemsgrp", false);
            stateMachine.enable("supplValu", false);
            stateMachine.enable("supplDate", true);
            if ((possup == null)) {
              stateMachine.set("supplDate", null);
            } else {
              // The stored value is a string; it is expanded to a Date with the state machine's
              // date formatter so the date field can show it.
              stateMachine.set("supplDate", PosBase.expandToDate(possup.getParameterValue(), PosBase.getDateFormatter(stateMachine)));
            }
            stateMachine.enable("AlphaFuncPad", false);
            stateMachine.enable("mandatorygrp", false);
            stateMachine.enable("numbers", true);
            stateMachine.enable("funcpadthrdrow", false);
            stateMachine.enable("functions", true);
            stateMachine.enable("FuncionPad", false);
            stateMachine.enable("back", true);
            stateMachine.enable("minifunctions", false);
          }
        }
        // Fallback for every other mode, including a null mode: free value entry with the numbers
        // pad.
        if (!_matched) {
          stateMachine.enable("selitemsgrp", false);
          stateMachine.enable("supplValu", true);
          stateMachine.enable("supplDate", false);
          String _switchResult = null;
          if ((possup == null)) {
            _switchResult = "";
          } else {
            _switchResult = possup.getParameterValue();
          }
          stateMachine.set("supplValu", _switchResult);
          stateMachine.enable("minifunctions", false);
          stateMachine.enable("mandatorygrp", false);
          stateMachine.enable("numbers", true);
          TypePosSupp _mode_2 = ptype.getMode();
          boolean _equals_2 = Objects.equal(_mode_2, TypePosSupp.ALPHANUMERICVALUE);
          // ALPHANUMERICVALUE gets the alphanumeric pad; all other modes get the function pad with
          // back enabled.
          if (_equals_2) {
            stateMachine.enable("functions", false);
            stateMachine.enable("AlphaFuncPad", true);
          } else {
            stateMachine.enable("AlphaFuncPad", false);
            stateMachine.enable("funcpadthrdrow", false);
            stateMachine.enable("functions", true);
            stateMachine.enable("FuncionPad", false);
            stateMachine.enable("back", true);
          }
        }
      }
    }
  }
  
  /**
   * Asks the type's web service for a value. The parameters are {source: null, "get": type name},
   * kept in insertion order by the LinkedHashMap. The JSON reply is parsed into WSVoucherDto, and
   * its reference is returned when the response code is 0. Any other outcome stores a message
   * under ("attentive","message") and returns null, with one message for an unreachable service
   * and another for a failed fetch.
   */
  public static final String getValueByWs(final IStateMachine sm, final PositionSupplementTypeDto pType, final CashPositionDto pos, final CashSlipDto slip) {
    final LinkedHashMap<String, String> paras = CollectionLiterals.<String, String>newLinkedHashMap();
    paras.put(pType.getSource(), null);
    paras.put("get", pType.getName());
    Boolean _check = WebService.check(sm, pType.getWs());
    boolean _booleanValue = (_check).booleanValue();
    if (_booleanValue) {
      final String r = WebService.request(sm, pType.getWs(), paras);
      // A null reply falls through to the "not accessible" message, the same as a failed service
      // check.
      if ((r != null)) {
        try {
          final ObjectMapper m = new ObjectMapper();
          final WSVoucherDto res = m.<WSVoucherDto>readValue(r, WSVoucherDto.class);
          int _response = res.getResponse();
          boolean _equals = (_response == 0);
          if (_equals) {
            return res.getReference();
          }
        } catch (final Throwable _t) {
          // Parse errors and non-zero response codes both end in the "could not be fetched"
          // message below.
          if (_t instanceof Exception) {
            final Exception ex = (Exception)_t;
          } else {
            throw Exceptions.sneakyThrow(_t);
          }
        }
        sm.putStorage("attentive", "message", "mandatory value could not be fetched");
        return null;
      }
    }
    sm.putStorage("attentive", "message", "web service to fetch mandatory value not accessible");
    return null;
  }
  
  /**
   * Validates suplval through the type's web service. The parameters are the source key with null,
   * "check" mapped to the value, and then one entry per pair of restricted column and value
   * source. A reply with a non-zero response or a zero result is refused. With no reply, the
   * type's reaction on result decides the outcome.
   */
  public static final Boolean checkValueByWs(final IStateMachine sm, final PositionSupplementTypeDto pType, final String suplval, final CashPositionDto pos, final CashSlipDto slip) {
    WSResponseDto res = null;
    final LinkedHashMap<String, String> paras = CollectionLiterals.<String, String>newLinkedHashMap();
    paras.put(pType.getSource(), null);
    paras.put("check", suplval);
    final String CS = pType.getRestrictedColumns();
    final String VS = pType.getRestrictedToValues();
    // Columns are read only when both comma lists are non-empty; CL and VL mark where each list
    // ends.
    int CL = (CS == null) ? 0 : CS.length();
    int VL = (VS == null) ? 0 : VS.length();
    int i = 0;
    int j = 0;
    boolean go = ((CS != null) && (CL > 0) && (VL > 0));
    // walk the comma separated columns and their value sources in parallel
    while (go) {
      {
        // f and g end the current entry in each list; a missing comma takes the rest and makes
        // this the last pair. For example, with CS "acct,date" and VS "C,D", the first pass has
        // f=4 and g=1, giving "acct" and "C". The cursors then move to i=5 and j=2, and the second
        // pass has f=9 and g=3, giving "date" and "D".
        int f = CS.indexOf(",", i);
        if ((f < 0)) {
          f = CL;
          go = false;
        }
        int g = VS.indexOf(",", j);
        if ((g < 0)) {
          g = VL;
          go = false;
        }
        // Pairs the i-th column with the i-th value source; a pair with an empty entry is skipped.
        // The walk stops as soon as either list runs out, so surplus entries in the longer list
        // are never sent.
        if ((i < f)) {
          if ((j < g)) {
            String fld = CS.substring(i, f);
            String src = VS.substring(j, g);
            boolean _matched = false;
            if (Objects.equal(src, null)) {
              _matched=true;
              PositionSupplementTypeDto tuppl = Suppl.findTypeOfName(sm, src);
              if ((tuppl != null)) {
                final CashPositionSupplDto suppl = Suppl.ofType(sm, tuppl, pos);
                if ((suppl != null)) {
                  paras.put(fld, suppl.getParameterValue());
                }
              }
            }
            if (!_matched) {
              // The single-letter codes take values from the slip or position: C the customer
              // account number, D the tax date in milliseconds, R the register number, S the store
              // number, P the product sku, and B the bundle name.
              if (Objects.equal(src, "C")) {
                _matched=true;
                String _cast = Long.valueOf(slip.getCustomer().getAccount_num()).toString();
                paras.put(fld, _cast);
              } else {
                if (Objects.equal(src, "D")) {
                  _matched=true;
                  String _string = Long.valueOf(slip.getTaxDate().getTime()).toString();
                  paras.put(fld, _string);
                } else {
                  if (Objects.equal(src, "R")) {
                    _matched=true;
                    paras.put(fld, slip.getRegister().getNum());
                  } else {
                    if (Objects.equal(src, "S")) {
                      _matched=true;
                      String _string_1 = Integer.valueOf(slip.getRegister().getStore().getStore_number()).toString();
                      paras.put(fld, _string_1);
                    } else {
                      if (Objects.equal(src, "P")) {
                        _matched=true;
                        // P and B need a position; without one the check is refused at once and
                        // the service is never called.
                        if ((pos == null)) {
                          PosBase.refusal(sm, "position data missing");
                          return Boolean.valueOf(false);
                        } else {
                          paras.put(fld, pos.getProduct().getSku());
                        }
                      } else {
                        if (Objects.equal(src, "B")) {
                          _matched=true;
                          if ((pos == null)) {
                            PosBase.refusal(sm, "position data missing");
                            return Boolean.valueOf(false);
                          } else {
                            paras.put(fld, pos.getBundle().getName());
                          }
                        } else {
                          // Any other source is treated as a supplement type name, and the column
                          // gets the value of pos's supplement of that type; if there is none, the
                          // column is not sent.
                          PositionSupplementTypeDto tuppl = Suppl.findTypeOfName(sm, src);
                          if ((tuppl != null)) {
                            final CashPositionSupplDto suppl = Suppl.ofType(sm, tuppl, pos);
                            if ((suppl != null)) {
                              paras.put(fld, suppl.getParameterValue());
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
        }
        // Both cursors step past their commas, but j moves only while columns remain; the loop
        // ends when either cursor reaches the end of its list.
        i = (f + 1);
        if ((i >= CL)) {
          go = false;
        } else {
          j = (g + 1);
          if ((j >= VL)) {
            go = false;
          }
        }
      }
    }
    // The service is called only when WebService.check passes; otherwise res stays null and the
    // reaction rules below apply.
    Boolean _check = WebService.check(sm, pType.getWs());
    boolean _booleanValue = (_check).booleanValue();
    if (_booleanValue) {
      res = WebService.call(sm, pType.getWs(), paras);
    }
    if ((res != null)) {
      // The two codes mean different things: a non-zero response means the check itself could not
      // run, and a zero result means the value was rejected.
      int _response = res.getResponse();
      boolean _tripleNotEquals = (_response != 0);
      if (_tripleNotEquals) {
        PosBase.refusal(sm, "input can not be checked");
        return Boolean.valueOf(false);
      }
      int _result = res.getResult();
      boolean _equals = (_result == 0);
      if (_equals) {
        PosBase.refusal(sm, "input failed check");
        return Boolean.valueOf(false);
      }
    } else {
      // With no reply, STRICT rejects without a message, CONFIRM requires the same value twice,
      // MESSAGE accepts with a warning and beep, and any other reaction accepts with a beep only.
      WsResultReaction _reactionOnResult = pType.getReactionOnResult();
      boolean _equals_1 = Objects.equal(_reactionOnResult, WsResultReaction.STRICT);
      if (_equals_1) {
        return Boolean.valueOf(false);
      } else {
        WsResultReaction _reactionOnResult_1 = pType.getReactionOnResult();
        boolean _equals_2 = Objects.equal(_reactionOnResult_1, WsResultReaction.CONFIRM);
        if (_equals_2) {
          // The pending type and first entry are kept in storage under ("mandatory","confirm") and
          // ("mandatory","unconfirmed"). For example, entering "123" stores it, clears the field
          // and refuses. Entering "123" again clears the storage and accepts. Entering "124"
          // instead makes it the new pending value and refuses again.
          Object _storage = sm.getStorage("mandatory", "confirm");
          PositionSupplementTypeDto cfrmType = ((PositionSupplementTypeDto) _storage);
          if (((cfrmType != null) && cfrmType.getId().equals(pType.getId()))) {
            Object _storage_1 = sm.getStorage("mandatory", "unconfirmed");
            final String uncfrmd = ((String) _storage_1);
            boolean _equals_3 = suplval.equals(uncfrmd);
            if (_equals_3) {
              sm.putStorage("mandatory", "confirm", null);
              sm.putStorage("mandatory", "unconfirmed", null);
            } else {
              sm.putStorage("mandatory", "unconfirmed", suplval);
              PosBase.refusal(sm, "input does not match previous. Repeat to confirm");
              return Boolean.valueOf(false);
            }
          } else {
            // A first attempt, or a pending confirmation for a different type, starts a new
            // confirmation for this type.
            sm.putStorage("mandatory", "confirm", pType);
            sm.putStorage("mandatory", "unconfirmed", suplval);
            sm.set("supplValu", "");
            PosBase.refusal(sm, "input can not be checked. Repeat to confirm");
            return Boolean.valueOf(false);
          }
        } else {
          WsResultReaction _reactionOnResult_2 = pType.getReactionOnResult();
          boolean _equals_4 = Objects.equal(_reactionOnResult_2, WsResultReaction.MESSAGE);
          if (_equals_4) {
            PosBase.refusal(sm, "input can not be checked. Take care of correctness");
            PosBase.makeMyBeep(sm, 6);
          } else {
            PosBase.makeMyBeep(sm, 6);
          }
        }
      }
    }
    return Boolean.valueOf(true);
  }
  
  /**
   * Returns true at once if the current selection type already has this name; otherwise it tries
   * to load one by name into "selectiontype". A current selection type must be present.
   */
  public static final boolean setSelectionType(final IStateMachine sm, final String name) {
    Object _get = sm.get("selectiontype");
    final SelectionTypeDto seltype = ((SelectionTypeDto) _get);
    boolean _equals = seltype.getName().equals(name);
    if (_equals) {
      return true;
    } else {
      boolean _find = sm.find("selectiontype", "name", name);
      if (_find) {
        return true;
      } else {
        return false;
      }
    }
  }
  
  /**
   * params[0] is an Integer call mode and params[1] the position; both are kept in "supplement"
   * storage for calledByModify and storeData. Mode 1 disables the goUp and goDown navigation.
   * After setting the header and the alpha pad input target, the editor is laid out by syncTab.
   */
  public static final boolean prepareView(final IStateMachine sm, final Object[] params) {
    Object _get = params[0];
    final Integer mod = ((Integer) _get);
    Object _get_1 = params[1];
    final CashPositionDto pos = ((CashPositionDto) _get_1);
    sm.putStorage("supplement", "position", pos);
    sm.putStorage("supplement", "spurious", null);
    sm.putStorage("supplement", "called", mod);
    if ((mod.intValue() == 1)) {
      sm.enable("goUp", false);
      sm.enable("goDown", false);
    }
    sm.set("supplementview", sm.getTranslation("supplements_to_slip_position"));
    sm.set("sethead", pos);
    Alphapad.putKeyInputTarget(sm, 2);
    Alphapad.prepAlphaPad(sm);
    return Suppl.syncTab(sm);
  }
  
  public static final boolean cpyKeyInputToTarget(final IStateMachine stateMachine, final Object[] params) {
    Object _get = params[0];
    // The key code arrives as a Double and is truncated with intValue before being passed to the
    // alpha pad.
    final int mod = (((Double) _get)).intValue();
    stateMachine.set("supplValu", Alphapad.procKeyInputAlpha(stateMachine, mod, 0));
    return true;
  }
  
  /**
   * For list-backed types, typed keys are ignored because the value comes from the selected item.
   */
  public static final boolean alphaFillTarget(final IStateMachine stateMachine, final Object[] params) {
    Object _storage = stateMachine.getStorage("supplement", "type");
    final PositionSupplementTypeDto pType = ((PositionSupplementTypeDto) _storage);
    final SelectionTypeDto selType = pType.getSelType();
    if ((selType != null)) {
      return true;
    }
    Object _get = params[0];
    stateMachine.set("supplValu", Alphapad.alphaGetKeyInput(stateMachine, ((String) _get)));
    return true;
  }
  
  /**
   * Copies supplValu into the alpha pad so keypad edits continue from the value shown; always
   * returns true.
   */
  public static final boolean setEnable(final IStateMachine stateMachine) {
    Alphapad.cpyFieldToAlpha(stateMachine, "supplValu");
    return true;
  }
  
  /**
   * Lays out the editor from the supplement selected in "possupplmnt". With none, the type picker
   * is enabled and the editor reset. With one, its type's layout is shown and the picker disabled.
   * setEnable then syncs the alpha pad.
   */
  public static final boolean syncTab(final IStateMachine stateMachine) {
    Object _get = stateMachine.get("possupplmnt");
    final CashPositionSupplDto possup = ((CashPositionSupplDto) _get);
    if ((possup == null)) {
      stateMachine.enable("numbers", false);
      Suppl.syncGrp(stateMachine, null, possup);
      stateMachine.enable("typeSelectiongrp", true);
      stateMachine.enable("supplType", false);
    } else {
      stateMachine.enable("typeSelectiongrp", false);
      PositionSupplementTypeDto _pType = possup.getPType();
      Suppl.syncGrp(stateMachine, _pType, possup);
      stateMachine.enable("supplType", true);
    }
    return Suppl.setEnable(stateMachine);
  }
  
  /**
   * Lays out the editor for a new supplement of the type chosen in "suppletypetbl", with no
   * existing value.
   */
  public static final boolean prepNewOfType(final IStateMachine stateMachine) {
    Object _get = stateMachine.get("suppletypetbl");
    PositionSupplementTypeDto _cast = (PositionSupplementTypeDto) _get;
    Suppl.syncGrp(stateMachine, _cast, null);
    return Suppl.setEnable(stateMachine);
  }
  
  public static final boolean setChosenType(final IStateMachine stateMachine) {
    Object _get = stateMachine.get("suppletypetbl");
    final PositionSupplementTypeDto pType = ((PositionSupplementTypeDto) _get);
    stateMachine.set("supplType", pType.getName());
    return true;
  }
  
  /**
   * If pos already has a supplement of the chosen type, that supplement is edited; otherwise a new
   * one is prepared. notHasPosSelectedType must run first because it fills the "possupplwrt" slot
   * read below.
   */
  public static final boolean checkForTypeInPos(final IStateMachine sm) {
    final boolean _notHasPosSelectedType = Suppl.notHasPosSelectedType(sm);
    if (_notHasPosSelectedType) {
      return Suppl.prepNewOfType(sm);
    }
    Object _get = sm.get("suppletypetbl");
    final PositionSupplementTypeDto pType = ((PositionSupplementTypeDto) _get);
    Object _get_1 = sm.get("possupplwrt");
    final CashPositionSupplDto possup = ((CashPositionSupplDto) _get_1);
    Suppl.syncGrp(sm, pType, possup);
    return Suppl.setEnable(sm);
  }
  
  /**
   * Saves the editor's value. mode records where the supplement came from: 1 for one created here
   * or an unsaved selected row, 2 for one found earlier in "possupplwrt", and 3 for a selected row
   * reloaded from the store. The value is taken from the list item, the date field or the text
   * field, and is written only for a saved position; the view is then reset or refreshed according
   * to mode.
   */
  public static final boolean storeData(final IStateMachine sm) {
    Object _storage = sm.getStorage("supplement", "position");
    final CashPositionDto pos = ((CashPositionDto) _storage);
    Object _findOne = sm.findOne(CashPositionDto.class, "id", pos.getId());
    final boolean posExists = (_findOne != null);
    int mode = 1;
    Object _storage_1 = sm.getStorage("supplement", "type");
    PositionSupplementTypeDto pType = ((PositionSupplementTypeDto) _storage_1);
    // Nothing can be saved without the type that syncGrp stored.
    if ((pType == null)) {
      return false;
    }
    Object _get = sm.get("possupplmnt");
    CashPositionSupplDto possup = ((CashPositionSupplDto) _get);
    if ((possup == null)) {
      Object _get_1 = sm.get("possupplwrt");
      possup = ((CashPositionSupplDto) _get_1);
      if ((possup == null)) {
        // Created with an empty value that is filled below; for a saved position this writes
        // immediately, and the update further down writes the value.
        possup = Suppl.addToPos(sm, pos, posExists, pType, "");
      } else {
        mode = 2;
      }
    } else {
      // For an unsaved position the selected row is edited directly and mode stays 1.
      if (posExists) {
        // The selected supplement is reloaded from the store by id; a missing row, or a row whose
        // type differs from the editor's, aborts with false.
        Boolean _find = sm.find("possupplwrt", "id", possup.getId());
        boolean _not = (!(_find).booleanValue());
        if (_not) {
          return false;
        }
        Object _get_2 = sm.get("possupplwrt");
        possup = ((CashPositionSupplDto) _get_2);
        boolean _equals = pType.getId().equals(possup.getPType().getId());
        boolean _not_1 = (!_equals);
        if (_not_1) {
          return false;
        }
        mode = 3;
      }
    }
    SelectionTypeDto _selType = pType.getSelType();
    boolean _tripleNotEquals = (_selType != null);
    if (_tripleNotEquals) {
      Object _get_3 = sm.get("selectionitemtbl");
      SelectionTypeItemDto selitem = ((SelectionTypeItemDto) _get_3);
      // With a list type but no item picked, returns true without changing anything.
      if ((selitem == null)) {
        return true;
      }
      possup.setParameterValue(selitem.getDescription());
    } else {
      TypePosSupp _mode = pType.getMode();
      boolean _equals_1 = Objects.equal(_mode, TypePosSupp.DATEVALUE);
      if (_equals_1) {
        Object _get_4 = sm.get("supplDate");
        String _stdFormatDate = PosBase.stdFormatDate(((Date) _get_4));
        possup.setParameterValue(_stdFormatDate);
      } else {
        Object _get_5 = sm.get("supplValu");
        possup.setParameterValue(((String) _get_5));
      }
    }
    // For an unsaved position the value is already set on the in-memory object, so no write
    // happens.
    if (posExists) {
      boolean suc = true;
      try {
        sm.update("possupplwrt");
      } catch (final Throwable _t) {
        if (_t instanceof Exception) {
          final Exception e = (Exception)_t;
          suc = false;
        } else {
          throw Exceptions.sneakyThrow(_t);
        }
      }
      if (suc) {
        // Mirrors the stored value into pos's in-memory list, so anything reading pos sees the
        // change.
        List<CashPositionSupplDto> _supplements = pos.getSupplements();
        for (final CashPositionSupplDto spl : _supplements) {
          {
            boolean _equals_2 = spl.getId().equals(possup.getId());
            if (_equals_2) {
              spl.setParameterValue(possup.getParameterValue());
            }
          }
        }
        Object _get_6 = sm.get("possupplwrt");
        sm.set("possupplmnt", ((CashPositionSupplDto) _get_6));
      } else {
        // On failure the slot's object is used for the view update below.
        PosBase.refusal(sm, "data were not stored");
        Object _get_7 = sm.get("possupplwrt");
        possup = ((CashPositionSupplDto) _get_7);
      }
    }
    // Mode 3 keeps the editor on the same supplement and only refreshes the shown value for list
    // types; modes 1 and 2 return to type selection and clear the fields.
    if ((mode == 3)) {
      SelectionTypeDto _selType_1 = possup.getPType().getSelType();
      boolean _tripleNotEquals_1 = (_selType_1 != null);
      if (_tripleNotEquals_1) {
        sm.set("supplValu", possup.getParameterValue());
      }
    } else {
      SelectionTypeDto _selType_2 = possup.getPType().getSelType();
      boolean _tripleNotEquals_2 = (_selType_2 != null);
      if (_tripleNotEquals_2) {
        sm.enable("mandatorygrp", false);
      } else {
        sm.enable("supplValu", true);
        sm.enable("supplDate", false);
        sm.enable("numbers", false);
      }
      sm.enable("typeSelectiongrp", true);
      sm.enable("goUp", false);
      sm.set("supplValu", "");
      sm.set("supplType", "");
    }
    Object _get_6 = sm.get("refreshsupplement");
    final Boolean cfrsh = ((Boolean) _get_6);
    // Flips refreshsupplement: null or false becomes true and true becomes false, so each save
    // changes the value.
    sm.set("refreshsupplement", Boolean.valueOf((cfrsh == null || (!(cfrsh).booleanValue()))));
    Suppl.setEnable(sm);
    return true;
  }
  
  /**
   * Also leaves the found supplement, or null, in "possupplwrt" for checkForTypeInPos and
   * storeData.
   */
  public static final boolean notHasPosSelectedType(final IStateMachine sm) {
    Object _get = sm.get("suppletypetbl");
    final PositionSupplementTypeDto pType = ((PositionSupplementTypeDto) _get);
    Object _storage = sm.getStorage("supplement", "position");
    final CashPositionDto pos = ((CashPositionDto) _storage);
    final CashPositionSupplDto suppl = Suppl.ofType(sm, pType, pos);
    sm.set("possupplwrt", suppl);
    if ((suppl == null)) {
      return true;
    }
    return false;
  }
  
  /**
   * True only when prepareView was called with mode 1; prepareView must have run first to store
   * the mode.
   */
  public static final boolean calledByModify(final IStateMachine sm) {
    Object _storage = sm.getStorage("supplement", "called");
    boolean _notEquals = (1 != ((Integer) _storage).intValue());
    if (_notEquals) {
      return false;
    }
    return true;
  }
  
  public static final boolean hasSupplementSelected(final IStateMachine sm) {
    Object _get = sm.get("possupplmnt");
    if ((_get != null)) {
      return true;
    } else {
      return false;
    }
  }
  
  public static final boolean hasTypeSelection(final IStateMachine sm) {
    Object _get = sm.get("suppletypetbl");
    if ((_get != null)) {
      return true;
    } else {
      return false;
    }
  }
  
  /**
   * True when an item is selected in the list table and its id differs from the item matching the
   * existing value that syncGrp stored. For example, if the existing value matches item a,
   * selecting b gives true and reselecting a gives false; with no existing match, any selection
   * gives true.
   */
  public static final boolean isTypeItemTblSelection(final IStateMachine sm) {
    Object _storage = sm.getStorage("supplement", "spurious");
    final SelectionTypeItemDto positem = ((SelectionTypeItemDto) _storage);
    Object _get = sm.get("selectionitemtbl");
    final SelectionTypeItemDto selitem = ((SelectionTypeItemDto) _get);
    if (((selitem != null) && ((positem == null) || (!selitem.getId().equals(positem.getId()))))) {
      return true;
    } else {
      return false;
    }
  }
}
