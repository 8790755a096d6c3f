/*
 * Builds and looks up cash slip selections through the state machine slots "cashselection" and
 * "cashslipsele", which these methods overwrite as they go. forCash persists a new selection for
 * the host register, and forTarget falls back to it when forTargetOnly finds no entry matching
 * register, target and slip status. The list helpers scan a selection's getSlips() in memory,
 * matching either by entry id or by cash slip id. addSlip refuses duplicates. discardSlips deletes
 * untargeted entries in storage and then reloads the selection.
 */
package net.pelnono.app.pos.selection.functionlibraries;

import com.google.common.base.Objects;

import java.util.Collection;
import java.util.List;

import net.pelnono.app.pos.common.dtos.CashSelectionDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipSelectionDto;
import net.pelnono.app.pos.common.dtos.CashSlipState;
import net.pelnono.app.pos.common.register.functionlibraries.Register;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LAnd;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public final class Selection implements IFunctionLibraryGroup {
  private static Logger log = LoggerFactory.getLogger(("functiongroup." + Selection.class.getName()));
  
  /**
   * create, persist and return a new selection of cashslips for the current register;
   * if persisting fails, the unpersisted selection is returned
   */
  public final static CashSelectionDto forCash(final IStateMachine stateMachine) {
    final CashSelectionDto seld = new CashSelectionDto();
    seld.setRegister(Register.host(stateMachine));
    stateMachine.set("cashselection", seld);
    try {
      // update persists whatever is in the "cashselection" slot; the result is read back from that
      // slot rather than taken from the local object.
      stateMachine.update("cashselection");
      final Object _cashselection = stateMachine.get("cashselection");
      return ((CashSelectionDto) _cashselection);
    } catch (final Throwable _t) {
      // Any Exception yields the unpersisted local object. Errors and other Throwables are
      // rethrown unchanged through sneakyThrow.
      if (_t instanceof Exception) {
        final Exception e = (Exception)_t;
        return seld;
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
  }
  
  /**
   * get the CashSelectionDto of the current register whose entry targets the given CashSlipDto
   * with the given slip status, or null if there is none
   */
  public final static CashSelectionDto forTargetOnly(final IStateMachine sm, final CashSlipDto target, final CashSlipState slipstatus) {
    final String registerId = Register.host(sm).getId();
    final LCompare.Equal equalRegister = new LCompare.Equal(
      "selection.register.id", registerId);
    final String targetId = target.getId();
    final LCompare.Equal equalTarget = new LCompare.Equal("target.id", targetId);
    final LCompare.Equal equalStatus = new LCompare.Equal("cashslip.status", slipstatus);
    final LAnd and = new LAnd(equalRegister, equalTarget, equalStatus);
    final Query query = new Query(and);
    // find reports whether a match exists; on success the matching entry sits in "cashslipsele",
    // which the next line reads to reach its parent selection.
    final Boolean found = sm.find("cashslipsele", query);
    if ((found).booleanValue()) {
      final Object _cashslipsele = sm.get("cashslipsele");
      return ((CashSlipSelectionDto) _cashslipsele).getSelection();
    }
    return null;
  }
  
  /**
   * get the CashSelectionDto targeting the given CashSlipDto; if there is none, create a new one for the current register
   */
  public final static CashSelectionDto forTarget(final IStateMachine sm, final CashSlipDto target, final CashSlipState slipstatus) {
    // When nothing matches, forCash persists a brand-new selection and replaces the
    // "cashselection" slot, so each call without a match creates one.
    final CashSelectionDto seld = Selection.forTargetOnly(sm, target, slipstatus);
    if ((seld != null)) {
      return seld;
    }
    return Selection.forCash(sm);
  }
  
  /**
   * Returns the first entry in list order whose target is null; returns null on an empty list or
   * when every entry is targeted.
   */
  public final static CashSlipSelectionDto getFirstSelectedSlip(final CashSelectionDto seld) {
    final List<CashSlipSelectionDto> slips = seld.getSlips();
    for (final CashSlipSelectionDto slip : slips) {
      {
        final CashSlipDto target = slip.getTarget();
        final boolean targetIsNull = Objects.equal(target,null);
        if (targetIsNull) {
          return slip;
        }
      }
    }
    return null;
  }
  
  /**
   * Matches on the selection entry's own id, not on its cash slip id as getSlip does.
   */
  public final static CashSlipSelectionDto getEntryOfSlipList(final CashSelectionDto seld, final CashSlipSelectionDto s) {
    final List<CashSlipSelectionDto> slips = seld.getSlips();
    for (final CashSlipSelectionDto sels : slips) {
      {
        final boolean idMatches = sels.getId().equals(s.getId());
        if (idMatches) {
          return sels;
        }
      }
    }
    return null;
  }
  
  public final static CashSlipSelectionDto getSlip(final CashSelectionDto seld, final CashSlipDto slip) {
    final List<CashSlipSelectionDto> slips = seld.getSlips();
    for (final CashSlipSelectionDto sels : slips) {
      {
        // Compares the id of each entry's cash slip with the given slip's id.
        final boolean idMatches = sels.getCashslip().getId().equals(slip.getId());
        if (idMatches) {
          return sels;
        }
      }
    }
    return null;
  }
  
  /**
   * Appends without any duplicate check; addSlip wraps this call with one.
   */
  public final static CashSlipSelectionDto newSlip(final CashSelectionDto seld, final CashSlipDto slip) {
    final CashSlipSelectionDto sels = new CashSlipSelectionDto();
    sels.setCashslip(slip);
    seld.addToSlips(sels);
    return sels;
  }
  
  /**
   * For entries with cash slip ids X and Y, adding X returns null instead of the existing entry,
   * while adding Z appends a third entry and returns it.
   */
  public final static CashSlipSelectionDto addSlip(final CashSelectionDto seld, final CashSlipDto slip) {
    final List<CashSlipSelectionDto> slips = seld.getSlips();
    for (final CashSlipSelectionDto sels : slips) {
      {
        final boolean idMatches = sels.getCashslip().getId().equals(slip.getId());
        if (idMatches) {
          return null;
        }
      }
    }
    return Selection.newSlip(seld, slip);
  }
  
  /**
   * delete all untargeted CashSlipSelectionDto entries of the given CashSelectionDto and reload the selection
   */
  public final static void discardSlips(final IStateMachine sm, final CashSelectionDto seld) {
    try {
      final String id = seld.getId();
      final LCompare.Equal equalSelection = new LCompare.Equal(
        "selection.id", id);
      // Comparing target with null restricts the query to entries that have no target.
      final LCompare.Equal equalTarget = new LCompare.Equal("target", null);
      final LAnd and = new LAnd(equalSelection, equalTarget);
      final Query query = new Query(and);
      final Collection<? extends IDto> all = sm.findAll("cashslipsele", query);
      final Collection<CashSlipSelectionDto> sls = ((Collection<CashSlipSelectionDto>) all);
      for (final CashSlipSelectionDto sels : sls) {
        {
          // delete acts on the slot's current content, so each entry is placed there first;
          // afterwards the slot holds the last entry deleted.
          sm.set("cashslipsele", sels);
          sm.delete("cashslipsele");
        }
      }
      // Re-reads the selection by id into the "cashselection" slot after the deletions.
      sm.find("cashselection", "id", seld.getId());
    } catch (Throwable _e) {
      // Rethrows any failure unwrapped, checked exceptions included.
      throw Exceptions.sneakyThrow(_e);
    }
  }
}
