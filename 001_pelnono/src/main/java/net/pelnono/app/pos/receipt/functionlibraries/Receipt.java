/*
 * Static receipt operations for a cash register state machine: merging like sale positions on a
 * slip, and sending paid slips to a web service. findSuitablePosition uses the host register's
 * cleanreceiptdelayed and cleanreceipt flags to pick the existing position a new one may be folded
 * into. clean merges the eligible equal positions of a slip in one sorted pass and rebooks tax and
 * dependent positions through the Slip and Position helpers. wsReceipt moves one slip through
 * status pings or a fresh transfer and persists it under the "cashslipchk" key.
 * transferUntransfered runs wsReceipt over the queried paid slips, and makeTransfer wraps that.
 * All state arrives through the IStateMachine and its storage; the class itself keeps only its
 * logger.
 */
package net.pelnono.app.pos.receipt.functionlibraries;

import com.google.common.base.Objects;

import java.util.Collection;
import java.util.List;

import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashPositionSelectionDto;
import net.pelnono.app.pos.common.dtos.CashPrinterDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipState;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.posbase.functionlibraries.WebService;
import net.pelnono.app.pos.common.register.functionlibraries.Register;
import net.pelnono.app.pos.commonman.dtos.WSResponseDto;
import net.pelnono.app.pos.position.functionlibraries.Position;
import net.pelnono.app.pos.slip.functionlibraries.Slip;
import net.pelnono.app.pos.suppl.functionlibraries.Suppl;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LAnd;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.eclipse.osbp.jpa.services.filters.LNot;
import org.eclipse.osbp.jpa.services.filters.LOr;
import org.eclipse.osbp.runtime.common.filter.SortBy;
import org.eclipse.osbp.runtime.common.filter.SortOrder;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.xtext.xbase.lib.Conversions;
import org.eclipse.xtext.xbase.lib.DoubleExtensions;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public final class Receipt implements IFunctionLibraryGroup {
  /**
   * Logger named with a "functiongroup." prefix before the class name; it is used only in
   * wsReceipt, when a sent slip cannot be saved.
   */
  private static Logger log = LoggerFactory.getLogger("functiongroup.".concat(Receipt.class.getName()));
  
  /**
   * Looks for an existing position the given position can be merged into, or null if none fits.
   */
  public static final CashPositionDto findSuitablePosition(final IStateMachine sm, final CashSlipDto slip, final CashPositionDto position) {
    // Only plain positions (kind 0) of mergeable products that have no weighings and no shop
    // reference can merge; anything else returns null at once. The position, its product and its
    // weighings list must be non-null, because they are dereferenced without checks.
    if (((((!Objects.equal(Integer.valueOf(position.getKind()), Integer.valueOf(0))) || (position.getProduct().getNoMerge())) || (position.getWeighings().size() > 0)) || (position.getShop() != null))) {
      return null;
    } else {
      // A voucher that is non-blank after trimming also rules out merging; null and
      // whitespace-only vouchers pass.
      if (((!Objects.equal(position.getVoucher(), null)) && (!"".equals(position.getVoucher().trim())))) {
        return null;
      } else {
        // The host register's two flags pick the strategy. Delayed cleaning compares only against
        // the single stored position, plain cleaning scans the whole slip, and with neither flag
        // set nothing is merged.
        CashRegisterDto _host = Register.host(sm);
        final CashRegisterDto register = _host;
        boolean _cleanreceiptdelayed = register.getCleanreceiptdelayed();
        if (_cleanreceiptdelayed) {
          // In delayed mode the comparison partner is the CashPositionDto kept under the
          // "attentive"/"brv" storage key; a missing entry means no merge.
          Object _storage = sm.getStorage("attentive", "brv");
          final CashPositionDto pos = ((CashPositionDto) _storage);
          if ((pos == null)) {
            return null;
          }
          // These flags form a short-circuit AND chain: each is set only if the one before it
          // held, so later checks never run on a pair that has already failed.
          boolean _and = false;
          boolean _and_1 = false;
          boolean _and_2 = false;
          boolean _and_3 = false;
          boolean _and_4 = false;
          boolean _and_5 = false;
          boolean _and_6 = false;
          boolean _and_7 = false;
          boolean _and_8 = false;
          // Product ids are compared with equals, so the stored position's product id must be
          // non-null.
          boolean _equals = pos.getProduct().getId().equals(position.getProduct().getId());
          if (!_equals) {
            _and_8 = false;
          } else {
            // Price goes through Objects.equal, so two null prices count as equal.
            boolean _equal = Objects.equal(pos.getPrice(), position.getPrice());
            _and_8 = _equal;
          }
          if (!_and_8) {
            _and_7 = false;
          } else {
            // Rebates are compared as primitive doubles with exact ==, so 0.1 and 0.10000001 do
            // not match.
            double _rebate = pos.getRebate();
            double _rebate_1 = position.getRebate();
            boolean _equals_1 = (_rebate == _rebate_1);
            _and_7 = _equals_1;
          }
          if (!_and_7) {
            _and_6 = false;
          } else {
            int _kind = pos.getKind();
            int _kind_1 = position.getKind();
            boolean _equals_2 = (_kind == _kind_1);
            _and_6 = _equals_2;
          }
          if (!_and_6) {
            _and_5 = false;
          } else {
            // Sign rule in this branch: the stored quantity may be zero or positive only if the
            // new one is strictly positive; otherwise both must be negative. Examples: stored 2
            // with new 1 passes, stored 2 with new 0 fails, stored -1 with new -3 passes.
            boolean _or = false;
            boolean _or_1 = false;
            double _quantity = pos.getQuantity();
            boolean _greaterEqualsThan = (_quantity >= 0);
            if (_greaterEqualsThan) {
              double _quantity_1 = position.getQuantity();
              boolean _greaterThan = (_quantity_1 > 0);
              _or_1 = _greaterThan;
            } else {
              _or_1 = false;
            }
            if (_or_1) {
              _or = true;
            } else {
              double _quantity_2 = pos.getQuantity();
              boolean _lessThan = (_quantity_2 < 0);
              boolean _and_9 = false;
              if (!_lessThan) {
                _and_9 = false;
              } else {
                double _quantity_3 = position.getQuantity();
                boolean _lessThan_1 = (_quantity_3 < 0);
                _and_9 = _lessThan_1;
              }
              _or = _and_9;
            }
            _and_5 = _or;
          }
          if (!_and_5) {
            _and_4 = false;
          } else {
            boolean _or_2 = false;
            boolean _and_10 = false;
            boolean _and_11 = false;
            // Bundles must be both absent, or both present with equal ids; one present and one
            // absent fails.
            boolean _tripleEquals = (pos.getBundle() == null);
            if (_tripleEquals) {
              boolean _tripleEquals_1 = (position.getBundle() == null);
              _and_11 = _tripleEquals_1;
            } else {
              _and_11 = false;
            }
            if (_and_11) {
              _and_10 = true;
            } else {
              boolean _and_12 = false;
              boolean _and_13 = false;
              boolean _tripleNotEquals = (pos.getBundle() != null);
              if (!_tripleNotEquals) {
                _and_13 = false;
              } else {
                boolean _tripleNotEquals_1 = (position.getBundle() != null);
                _and_13 = _tripleNotEquals_1;
              }
              if (!_and_13) {
                _and_12 = false;
              } else {
                boolean _equals_3 = pos.getBundle().getId().equals(position.getBundle().getId());
                _and_12 = _equals_3;
              }
              _and_10 = _and_12;
            }
            _or_2 = _and_10;
            _and_4 = _or_2;
          }
          if (!_and_4) {
            _and_3 = false;
          } else {
            // Rebate codes follow the same rule: both null, or both non-null and equal by
            // String.equals. An empty code does not match null.
            boolean _or_3 = false;
            boolean _and_14 = false;
            boolean _and_15 = false;
            String _rebatecode = pos.getRebatecode();
            boolean _tripleEquals_2 = (_rebatecode == null);
            if (_tripleEquals_2) {
              String _rebatecode_1 = position.getRebatecode();
              boolean _tripleEquals_3 = (_rebatecode_1 == null);
              _and_15 = _tripleEquals_3;
            } else {
              _and_15 = false;
            }
            if (_and_15) {
              _and_14 = true;
            } else {
              boolean _and_16 = false;
              boolean _and_17 = false;
              String _rebatecode_2 = pos.getRebatecode();
              boolean _tripleNotEquals_2 = (_rebatecode_2 != null);
              if (!_tripleNotEquals_2) {
                _and_17 = false;
              } else {
                String _rebatecode_3 = position.getRebatecode();
                boolean _tripleNotEquals_3 = (_rebatecode_3 != null);
                _and_17 = _tripleNotEquals_3;
              }
              if (!_and_17) {
                _and_16 = false;
              } else {
                String _rebatecode_4 = pos.getRebatecode();
                String _rebatecode_5 = position.getRebatecode();
                boolean _equals_4 = _rebatecode_4.equals(_rebatecode_5);
                _and_16 = _equals_4;
              }
              _and_14 = _and_16;
            }
            _or_3 = _and_14;
            _and_3 = _or_3;
          }
          if (!_and_3) {
            _and_2 = false;
          } else {
            // The stored position must also have no shop, no weighings and a blank voucher,
            // mirroring the guards already applied to the new position.
            CashSlipDto _shop = pos.getShop();
            boolean _tripleEquals_4 = (_shop == null);
            _and_2 = _tripleEquals_4;
          }
          if (!_and_2) {
            _and_1 = false;
          } else {
            int _size = pos.getWeighings().size();
            boolean _equals_5 = (_size == 0);
            _and_1 = _equals_5;
          }
          if (!_and_1) {
            _and = false;
          } else {
            boolean _or_4 = false;
            String _voucher = pos.getVoucher();
            boolean _equals_6 = Objects.equal(_voucher, null);
            if (_equals_6) {
              _or_4 = true;
            } else {
              String _voucher_1 = pos.getVoucher();
              String _trim = _voucher_1.trim();
              boolean _equals_7 = "".equals(_trim);
              _or_4 = _equals_7;
            }
            _and = _or_4;
          }
          if (!_and) {
            return null;
          } else {
            // Supplements on either side block merging. These lookups run only after every field
            // has matched.
            Boolean _hasPosSupplements = Suppl.hasPosSupplements(sm, pos);
            if ((_hasPosSupplements).booleanValue()) {
              return null;
            } else {
              Boolean _hasPosSupplements_1 = Suppl.hasPosSupplements(sm, position);
              if ((_hasPosSupplements_1).booleanValue()) {
                return null;
              } else {
                // The result is looked up in the slip through Slip.getPositionFromList rather than
                // returned as the stored DTO.
                return Slip.getPositionFromList(slip, pos);
              }
            }
          }
        } else {
          // Plain mode applies the same field rules to each slip position in list order and
          // returns the first one that passes.
          boolean _cleanreceipt = register.getCleanreceipt();
          if (_cleanreceipt) {
            List<CashPositionDto> _positions = slip.getPositions();
            for (final CashPositionDto pos_1 : _positions) {
              {
                boolean _and_18 = false;
                boolean _and_19 = false;
                boolean _and_20 = false;
                boolean _and_21 = false;
                boolean _and_22 = false;
                boolean _and_23 = false;
                boolean _and_24 = false;
                boolean _and_25 = false;
                boolean _and_26 = false;
                boolean _and_27 = false;
                boolean _equals_8 = pos_1.getProduct().getId().equals(position.getProduct().getId());
                if (!_equals_8) {
                  _and_27 = false;
                } else {
                  boolean _equal_1 = Objects.equal(pos_1.getPrice(), position.getPrice());
                  _and_27 = _equal_1;
                }
                if (!_and_27) {
                  _and_26 = false;
                } else {
                  double _rebate_2 = pos_1.getRebate();
                  double _rebate_3 = position.getRebate();
                  boolean _equals_9 = (_rebate_2 == _rebate_3);
                  _and_26 = _equals_9;
                }
                if (!_and_26) {
                  _and_25 = false;
                } else {
                  int _kind_2 = pos_1.getKind();
                  int _kind_3 = position.getKind();
                  boolean _equals_10 = (_kind_2 == _kind_3);
                  _and_25 = _equals_10;
                }
                if (!_and_25) {
                  _and_24 = false;
                } else {
                  // Unlike the delayed branch, the sign rule here is symmetric: both quantities >=
                  // 0, or both < 0. A zero therefore pairs with any non-negative quantity; an
                  // existing 3 and a new 0 match here but not in delayed mode.
                  boolean _or_5 = false;
                  boolean _and_28 = false;
                  double _quantity_4 = pos_1.getQuantity();
                  boolean _greaterEqualsThan_1 = (_quantity_4 >= 0);
                  if (!_greaterEqualsThan_1) {
                    _and_28 = false;
                  } else {
                    double _quantity_5 = position.getQuantity();
                    boolean _greaterEqualsThan_2 = (_quantity_5 >= 0);
                    _and_28 = _greaterEqualsThan_2;
                  }
                  if (_and_28) {
                    _or_5 = true;
                  } else {
                    boolean _and_29 = false;
                    double _quantity_6 = pos_1.getQuantity();
                    boolean _lessThan_2 = (_quantity_6 < 0);
                    if (!_lessThan_2) {
                      _and_29 = false;
                    } else {
                      double _quantity_7 = position.getQuantity();
                      boolean _lessThan_3 = (_quantity_7 < 0);
                      _and_29 = _lessThan_3;
                    }
                    _or_5 = _and_29;
                  }
                  _and_24 = _or_5;
                }
                if (!_and_24) {
                  _and_23 = false;
                } else {
                  boolean _or_6 = false;
                  boolean _and_30 = false;
                  boolean _tripleEquals_5 = (pos_1.getBundle() == null);
                  if (_tripleEquals_5) {
                    boolean _tripleEquals_6 = (position.getBundle() == null);
                    _and_30 = _tripleEquals_6;
                  } else {
                    _and_30 = false;
                  }
                  if (_and_30) {
                    _or_6 = true;
                  } else {
                    boolean _and_31 = false;
                    boolean _and_32 = false;
                    boolean _tripleNotEquals_4 = (pos_1.getBundle() != null);
                    if (!_tripleNotEquals_4) {
                      _and_32 = false;
                    } else {
                      boolean _tripleNotEquals_5 = (position.getBundle() != null);
                      _and_32 = _tripleNotEquals_5;
                    }
                    if (!_and_32) {
                      _and_31 = false;
                    } else {
                      boolean _equals_11 = pos_1.getBundle().getId().equals(position.getBundle().getId());
                      _and_31 = _equals_11;
                    }
                    _or_6 = _and_31;
                  }
                  _and_23 = _or_6;
                }
                if (!_and_23) {
                  _and_22 = false;
                } else {
                  boolean _or_7 = false;
                  boolean _and_33 = false;
                  String _rebatecode_6 = pos_1.getRebatecode();
                  boolean _tripleEquals_7 = (_rebatecode_6 == null);
                  if (_tripleEquals_7) {
                    String _rebatecode_7 = position.getRebatecode();
                    boolean _tripleEquals_8 = (_rebatecode_7 == null);
                    _and_33 = _tripleEquals_8;
                  } else {
                    _and_33 = false;
                  }
                  if (_and_33) {
                    _or_7 = true;
                  } else {
                    boolean _and_34 = false;
                    boolean _and_35 = false;
                    String _rebatecode_8 = pos_1.getRebatecode();
                    boolean _tripleNotEquals_6 = (_rebatecode_8 != null);
                    if (!_tripleNotEquals_6) {
                      _and_35 = false;
                    } else {
                      String _rebatecode_9 = position.getRebatecode();
                      boolean _tripleNotEquals_7 = (_rebatecode_9 != null);
                      _and_35 = _tripleNotEquals_7;
                    }
                    if (!_and_35) {
                      _and_34 = false;
                    } else {
                      String _rebatecode_10 = pos_1.getRebatecode();
                      String _rebatecode_11 = position.getRebatecode();
                      boolean _equals_12 = _rebatecode_10.equals(_rebatecode_11);
                      _and_34 = _equals_12;
                    }
                    _or_7 = _and_34;
                  }
                  _and_22 = _or_7;
                }
                if (!_and_22) {
                  _and_21 = false;
                } else {
                  CashSlipDto _shop_1 = pos_1.getShop();
                  boolean _tripleEquals_9 = (_shop_1 == null);
                  _and_21 = _tripleEquals_9;
                }
                if (!_and_21) {
                  _and_20 = false;
                } else {
                  int _size_1 = pos_1.getWeighings().size();
                  boolean _equals_13 = (_size_1 == 0);
                  _and_20 = _equals_13;
                }
                if (!_and_20) {
                  _and_19 = false;
                } else {
                  boolean _or_8 = false;
                  String _voucher_2 = pos_1.getVoucher();
                  boolean _equals_14 = Objects.equal(_voucher_2, null);
                  if (_equals_14) {
                    _or_8 = true;
                  } else {
                    String _voucher_3 = pos_1.getVoucher();
                    String _trim_1 = _voucher_3.trim();
                    boolean _equals_15 = "".equals(_trim_1);
                    _or_8 = _equals_15;
                  }
                  _and_19 = _or_8;
                }
                if (!_and_19) {
                  _and_18 = false;
                } else {
                  // This branch also requires Position.hasNoSource on the slip's position, a check
                  // the delayed branch does not make.
                  boolean _hasNoSource = Position.hasNoSource(pos_1);
                  _and_18 = _hasNoSource;
                }
                // A position that fails any check only moves the loop on to the next one; the
                // search does not end.
                if (!_and_18) {
                } else {
                  Boolean _hasPosSupplements_2 = Suppl.hasPosSupplements(sm, pos_1);
                  if ((_hasPosSupplements_2).booleanValue()) {
                  } else {
                    Boolean _hasPosSupplements_3 = Suppl.hasPosSupplements(sm, position);
                    if ((_hasPosSupplements_3).booleanValue()) {
                    } else {
                      return pos_1;
                    }
                  }
                }
              }
            }
            // No position in the slip matched; this also covers a slip with no positions.
            return null;
          } else {
            // Neither cleaning flag is set on the host register, so no merge target is offered.
            return null;
          }
        }
      }
    }
  }
  
  /**
   * Merges equal positions of the slip into one and zeroes the merged ones.
   * Returns the remembered previous position, or null if it was merged away.
   */
  public static final CashPositionDto clean(final IStateMachine sm, final CashSlipDto slip) {
    // The remembered previous position is read first so it can be dropped if a merge zeroes it.
    // The caller gets back either this DTO or null.
    Object _storage = sm.getStorage("attentive", "prv");
    CashPositionDto _prv = ((CashPositionDto) _storage);
    // Rows are sorted by product, price, rebate and kind ascending, then num descending. Equal
    // positions therefore sit next to each other with the highest num first, and the inner scan
    // relies on this grouping to stop early.
    SortOrder ordby = new SortOrder();
    SortBy sortByProduct = new SortBy("product.id", true);
    ordby.add(sortByProduct);
    SortBy sortByPrice = new SortBy("price", true);
    ordby.add(sortByPrice);
    SortBy sortByRebate = new SortBy("rebate", true);
    ordby.add(sortByRebate);
    SortBy sortByKind = new SortBy("kind", true);
    ordby.add(sortByKind);
    SortBy sortByNum = new SortBy("num", false);
    ordby.add(sortByNum);
    String _id = slip.getId();
    LCompare.Equal equalSlip = new LCompare.Equal("slip.id", _id);
    // Rows whose num is null or 0 are excluded. Merged-away slip entries get num 0 below, so they
    // are not picked up by a later call.
    LCompare.Equal equalNumNull = new LCompare.Equal("num", null);
    LNot notNumNull = new LNot(equalNumNull);
    LCompare.Equal equalNumZero = new LCompare.Equal("num", Integer.valueOf(0));
    LNot notNumZero = new LNot(equalNumZero);
    LAnd filterAnd = new LAnd(equalSlip, notNumNull, notNumZero);
    Query query = new Query(filterAnd, ordby);
    // Quantities are summed on these queried DTOs. Tax changes, num zeroing and quantity changes
    // go to the slip entries found through Position.getFromSlip and Slip.getPositionFromList.
    Collection<? extends IDto> posi = sm.findAll("cashposiupdate", query);
    // nof is the number of rows. The inner scan converts the same collection to an array and
    // indexes it by j, relying on the array following the iteration order.
    int nof = ((Object[])Conversions.unwrapArray(posi, Object.class)).length;
    int ix = 0;
    for (final IDto _pos : posi) {
      {
        CashPositionDto pos = ((CashPositionDto) _pos);
        // ix is incremented before use, so inside the body it is the index of the row after pos,
        // which is where the candidate scan starts.
        ix = ix + 1;
        // pos must itself be mergeable: no source, no supplements, kind 0, product not flagged
        // noMerge, no shop, blank voucher and no weighings. Other rows are skipped but still
        // advance ix.
        if (((((Position.hasNoSource(pos)) && (!(Suppl.hasPosSupplements(sm, pos)).booleanValue())) && 
          (pos.getKind() == 0)) && 
          (!pos.getProduct().getNoMerge()) && 
          (pos.getShop() == null) && ((Objects.equal(pos.getVoucher(), null)) || ("".equals(pos.getVoucher().trim()))) && 
          (pos.getWeighings().size() == 0))) {
          {
            // candidates follow in sort order; stop at the first other product
            int j = ix;
            while ((j < nof)) {
              {
                // The array is rebuilt from the collection to fetch the candidate at index j.
                CashPositionDto cand = ((CashPositionDto) ((IDto[])Conversions.unwrapArray(posi, IDto.class))[j]);
                boolean _equals = cand.getProduct().getId().equals(pos.getProduct().getId());
                boolean _not = (!_equals);
                if (_not) {
                  j = nof;
                } else {
                  // Because of the sort, a different price, rebate or kind within the same product
                  // means no later row can match either, so the else branch ends the scan.
                  if ((((Objects.equal(cand.getPrice(), pos.getPrice())) && 
                    (cand.getRebate() == pos.getRebate())) && 
                    (cand.getKind() == pos.getKind()))) {
                    Double _quantity = cand.getQuantity();
                    Double _quantity_1 = pos.getQuantity();
                    double _multiply = DoubleExtensions.operator_multiply(_quantity, _quantity_1);
                    // A negative product of the two quantities means opposite signs, for example 2
                    // and -1, so that candidate is skipped and the scan continues. A zero quantity
                    // gives 0 and is not skipped.
                    boolean _lessThan = (_multiply < 0);
                    if (_lessThan) {
                      j = (j + 1);
                    } else {
                      // Bundle and rebate-code mismatches skip only this candidate, because these
                      // fields are not part of the sort and an equal row may still follow.
                      if (((((cand.getBundle() == null) && 
                        (pos.getBundle() != null)) || 
                        ((cand.getBundle() != null) && (pos.getBundle() == null))) || 
                        ((cand.getBundle() != null) && (pos.getBundle() != null) && 
                          (!cand.getBundle().getId().equals(pos.getBundle().getId()))))) {
                        j = (j + 1);
                      } else {
                        if (((((cand.getRebatecode() == null) && 
                          (pos.getRebatecode() != null)) || ((cand.getRebatecode() != null) && (pos.getRebatecode() == null))) || 
                          ((cand.getRebatecode() != null) && (pos.getRebatecode() != null) && 
                            (!cand.getRebatecode().equals(pos.getRebatecode()))))) {
                          j = (j + 1);
                        } else {
                          // The candidate needs the same eligibility as pos: no shop, no source,
                          // no supplements, blank voucher and no weighings. Any failure moves on
                          // to the next row.
                          CashSlipDto _shop = cand.getShop();
                          boolean _notEquals = (!Objects.equal(_shop, null));
                          if (_notEquals) {
                            j = (j + 1);
                          } else {
                            boolean _hasNoSource = Position.hasNoSource(cand);
                            boolean _not_1 = (!_hasNoSource);
                            if (_not_1) {
                              j = (j + 1);
                            } else {
                              Boolean _hasPosSupplements = Suppl.hasPosSupplements(sm, cand);
                              if ((_hasPosSupplements).booleanValue()) {
                                j = (j + 1);
                              } else {
                                if (((cand.getVoucher() != null) && (!"".equals(cand.getVoucher().trim())))) {
                                  j = (j + 1);
                                } else {
                                  int _size = cand.getWeighings().size();
                                  boolean _greaterThan = (_size > 0);
                                  if (_greaterThan) {
                                    j = (j + 1);
                                  } else {
                                    // Merge step: pos's quantity is added to the candidate, so
                                    // candidate 3 plus pos 2 gives 5. Rows are ordered by num
                                    // descending, so the row with the lower num keeps the total.
                                    Double _quantity_2 = cand.getQuantity();
                                    Double _quantity_3 = pos.getQuantity();
                                    double _plus = DoubleExtensions.operator_plus(_quantity_2, _quantity_3);
                                    cand.setQuantity(_plus);
                                    // The slip entry for pos is taken out of the tax totals before
                                    // its values are zeroed, so the taxes no longer include its
                                    // share.
                                    CashPositionDto spos = Position.getFromSlip(slip, pos);
                                    Slip.removeFromTax(slip, spos, sm);
                                    List<CashPositionSelectionDto> _targets = spos.getTargets();
                                    // Dependent target positions of pos are also removed from tax
                                    // and zeroed. If one of them is the remembered previous
                                    // position, that reference is dropped.
                                    for (final CashPositionSelectionDto tgt : _targets) {
                                      Boolean _isTargetDependent = Position.isTargetDependent(tgt);
                                      if ((_isTargetDependent).booleanValue()) {
                                        CashPositionDto _fromSlip = Position.getFromSlip(slip, tgt.getTarget());
                                        CashPositionDto depp = _fromSlip;
                                        Slip.removeFromTax(slip, depp, sm);
                                        depp.setQuantity(Double.valueOf(0));
                                        depp.setSliprebate(Double.valueOf(0));
                                        depp.setAmount(Double.valueOf(0));
                                        depp.setTax(Double.valueOf(0));
                                        depp.setNum(Integer.valueOf(0));
                                        if (((_prv != null) && _prv.getId().equals(depp.getId()))) {
                                          _prv = null;
                                        }
                                      }
                                    }
                                    // The slip entry for pos is zeroed, not removed, so it stays
                                    // in the slip's list with num 0.
                                    spos.setQuantity(Double.valueOf(0));
                                    spos.setSliprebate(Double.valueOf(0));
                                    spos.setAmount(Double.valueOf(0));
                                    spos.setTax(Double.valueOf(0));
                                    spos.setNum(Integer.valueOf(0));
                                    if (((_prv != null) && _prv.getId().equals(pos.getId()))) {
                                      _prv = null;
                                    }
                                    // On the queried DTO only quantity, amount and tax are
                                    // cleared; num is set to 0 only on the slip entry.
                                    pos.setQuantity(Double.valueOf(0));
                                    pos.setAmount(Double.valueOf(0));
                                    pos.setTax(Double.valueOf(0));
                                    // The candidate's slip entry is rebooked: it is removed from
                                    // tax, set to the summed quantity through Position.change_qty,
                                    // then added back, so tax reflects the new total.
                                    CashPositionDto _positionFromList = Slip.getPositionFromList(slip, cand);
                                    spos = _positionFromList;
                                    Slip.removeFromTax(slip, spos, sm);
                                    Double _quantity_4 = cand.getQuantity();
                                    Position.change_qty(sm, spos, (_quantity_4).doubleValue(), slip, true);
                                    Slip.addToTax(slip, spos, sm);
                                    List<CashPositionSelectionDto> _targets_1 = spos.getTargets();
                                    // Dependent targets of the candidate follow its new quantity
                                    // scaled by each target's own factor. A total of 5 with a
                                    // target quantity of 2 sets the dependent position to 10.
                                    for (final CashPositionSelectionDto tgt_1 : _targets_1) {
                                      Boolean _isTargetDependent_1 = Position.isTargetDependent(tgt_1);
                                      if ((_isTargetDependent_1).booleanValue()) {
                                        CashPositionDto _positionFromList_1 = Slip.getPositionFromList(slip, tgt_1.getTarget());
                                        CashPositionDto depp_1 = _positionFromList_1;
                                        Slip.removeFromTax(slip, depp_1, sm);
                                        Double _quantity_5 = spos.getQuantity();
                                        double _quantity_6 = tgt_1.getQuantity();
                                        double _multiply_1 = ((_quantity_5).doubleValue() * _quantity_6);
                                        Position.change_qty(sm, depp_1, _multiply_1, slip, true);
                                        Slip.addToTax(slip, depp_1, sm);
                                      }
                                    }
                                    // Each pos merges into at most one candidate. The summed
                                    // candidate can merge again when the outer loop reaches it, so
                                    // three equal rows of quantity 1 with nums 3, 2, 1 end as the
                                    // num 1 row holding 3.
                                    j = nof;
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  } else {
                    j = nof;
                  }
                }
              }
            }
          }
        }
      }
    }
    // Also null when the remembered position was a dependent target of a merged-away row, or when
    // storage held nothing.
    return _prv;
  }
  
  /**
   * Brings one slip in line with the receipt web service. It first tries to confirm an earlier
   * transfer by ping, and starts a new transfer only if no confirmation is possible or the answer
   * is 3 or more. Successful outcomes are saved by setting the slip under "cashslipchk" and
   * calling update.
   */
  public static final void wsReceipt(final IStateMachine sm, final CashSlipDto slip) {
    boolean _exported = slip.getExported();
    // An exported slip with transfer state 1 or 2 and a non-zero receipt needs nothing more and
    // returns at once.
    if (_exported) {
      boolean _or = false;
      int _transferState = slip.getTransferState();
      boolean _equals = (_transferState == 1);
      if (_equals) {
        _or = true;
      } else {
        int _transferState_1 = slip.getTransferState();
        boolean _equals_1 = (_transferState_1 == 2);
        _or = _equals_1;
      }
      if (_or) {
        int _receipt = slip.getReceipt();
        boolean _notEquals = (_receipt != 0);
        if (_notEquals) {
          return;
        }
      }
      // Other exported slips are checked by pinging with the slip itself; a null answer aborts
      // without changes.
      WSResponseDto _wsReceiptPing = Slip.wsReceiptPing(sm, slip);
      WSResponseDto result = _wsReceiptPing;
      if ((result == null)) {
        return;
      }
      int _response = result.getResponse();
      boolean _lessThan = (_response < 3);
      // A response below 3 counts as known: the returned result becomes the receipt number, and a
      // response of exactly 0 lifts transfer state 0 to 1. Responses of 3 or more fall through to
      // a new transfer below.
      if (_lessThan) {
        int _result = result.getResult();
        slip.setReceipt(_result);
        int _response_1 = result.getResponse();
        boolean _equals_2 = (_response_1 == 0);
        if (_equals_2) {
          int _transferState_2 = slip.getTransferState();
          boolean _equals_3 = (_transferState_2 == 0);
          if (_equals_3) {
            slip.setTransferState(1);
          }
        }
        sm.set("cashslipchk", slip);
        // Save failures of type Exception are swallowed here, and the method still returns; any
        // other Throwable is rethrown unchanged through sneakyThrow.
        try {
          sm.update("cashslipchk");
        } catch (Throwable _e) {
          if (_e instanceof Exception) {
            final Exception e = (Exception)_e;
          } else {
            throw Exceptions.sneakyThrow(_e);
          }
        }
        return;
      }
    } else {
      // A slip not yet marked exported but already holding a receipt number is first pinged by
      // that number. A response of 2 triggers a second ping by slip, whose answer replaces the
      // first.
      int _receipt_1 = slip.getReceipt();
      boolean _notEquals_1 = (_receipt_1 != 0);
      if (_notEquals_1) {
        int _receipt_2 = slip.getReceipt();
        WSResponseDto _wsReceiptPing_1 = Slip.wsReceiptPing(sm, Integer.valueOf(_receipt_2));
        WSResponseDto result = _wsReceiptPing_1;
        if ((result == null)) {
          return;
        }
        int _response_2 = result.getResponse();
        boolean _equals_4 = (_response_2 == 2);
        if (_equals_4) {
          WSResponseDto _wsReceiptPing_2 = Slip.wsReceiptPing(sm, slip);
          result = _wsReceiptPing_2;
          if ((result == null)) {
            return;
          }
        }
        int _response_3 = result.getResponse();
        boolean _lessThan_1 = (_response_3 < 3);
        // Below 3 the slip is marked exported and keeps its receipt number, unlike the exported
        // branch, which overwrites the receipt with the result.
        if (_lessThan_1) {
          slip.setExported(true);
          int _response_4 = result.getResponse();
          boolean _equals_5 = (_response_4 == 0);
          if (_equals_5) {
            int _transferState_3 = slip.getTransferState();
            boolean _equals_6 = (_transferState_3 == 0);
            if (_equals_6) {
              slip.setTransferState(1);
            }
          }
          sm.set("cashslipchk", slip);
          try {
            sm.update("cashslipchk");
          } catch (Throwable _e_1) {
            if (_e_1 instanceof Exception) {
              final Exception e_1 = (Exception)_e_1;
            } else {
              throw Exceptions.sneakyThrow(_e_1);
            }
          }
          return;
        }
      }
    }
    // New transfer: Slip.startTransfer must return a non-null Integer because it is unboxed. A
    // value of 0 or less leaves the slip unchanged.
    Integer _startTransfer = Slip.startTransfer(sm);
    Integer receipt = _startTransfer;
    int _intValue = (receipt).intValue();
    boolean _greaterThan = (_intValue > 0);
    if (_greaterThan) {
      // Positions are posted first with a null vers. A response of 1 repeats the post once with
      // the vers returned by the service, and any final response other than 0 aborts with the
      // receipt still unset.
      WSResponseDto _wsPostPosi = Slip.wsPostPosi(sm, slip, receipt, null);
      WSResponseDto result = _wsPostPosi;
      if ((result == null)) {
        return;
      }
      int _response_5 = result.getResponse();
      boolean _equals_7 = (_response_5 == 1);
      if (_equals_7) {
        String _vers = result.getVers();
        WSResponseDto _wsPostPosi_1 = Slip.wsPostPosi(sm, slip, receipt, _vers);
        result = _wsPostPosi_1;
        if ((result == null)) {
          return;
        }
      }
      int _response_6 = result.getResponse();
      boolean _notEquals_2 = (_response_6 != 0);
      if (_notEquals_2) {
        return;
      }
      // The receipt number is set before payments and head are sent. It is reset to 0 at the end
      // if payments return false or the head insert returns null, and that reset is not saved
      // here.
      slip.setReceipt((receipt).intValue());
      Boolean _wsInsertPayments = Slip.wsInsertPayments(sm, slip);
      if ((_wsInsertPayments).booleanValue()) {
        WSResponseDto _wsInsertHead = Slip.wsInsertHead(sm, slip, receipt);
        result = _wsInsertHead;
        if ((result != null)) {
          // The slip is marked exported and saved only after the head insert returns a result. A
          // save failure is logged with the slip id and receipt, but the method still returns
          // normally.
          slip.setExported(true);
          sm.set("cashslipchk", slip);
          try {
            sm.update("cashslipchk");
          } catch (Throwable _e_2) {
            if (_e_2 instanceof Exception) {
              final Exception e_2 = (Exception)_e_2;
              Receipt.log.error("slip {} sent with receipt {} but could not be saved", slip.getId(), receipt, e_2);
            } else {
              throw Exceptions.sneakyThrow(_e_2);
            }
          }
          return;
        }
      }
      slip.setReceipt(0);
    }
  }
  
  /**
   * Sends the paid slips that may still be missing at the service in two passes. The web service
   * store context is switched whenever the store changes between consecutive slips.
   */
  public static final void transferUntransfered(final IStateMachine sm) {
    // The current "cashprinter" value is put into storage under "cashprinter"/"use" before any
    // transfer. The cast fails if that value is not a CashPrinterDto.
    Object _get = sm.get("cashprinter");
    sm.putStorage("cashprinter", "use", ((CashPrinterDto) _get));
    // prvst holds the store id last passed to WebService.setStores and carries over into the
    // second pass. The queries have no sort order, so interleaved stores cause repeated setStores
    // calls.
    String prvst = "";
    LCompare.Equal equalExportedFalse = new LCompare.Equal("exported", Boolean.valueOf(false));
    LCompare.Equal equalPayedTrue = new LCompare.Equal("payed", Boolean.valueOf(true));
    // First pass: paid slips that are not yet exported.
    LAnd filterAnd = new LAnd(equalExportedFalse, equalPayedTrue);
    Query query = new Query(filterAnd);
    Collection<? extends IDto> _findAll = sm.findAll("cashslipchk", query);
    Collection<CashSlipDto> slips = ((Collection<CashSlipDto>) _findAll);
    for (final CashSlipDto slip : slips) {
      // The slip's register and store must be non-null, since their ids are read without checks.
      boolean _equals = prvst.equals(slip.getRegister().getStore().getId());
      boolean _not = (!_equals);
      if (_not) {
        MstoreDto _store = slip.getRegister().getStore();
        String _id = _store.getId();
        prvst = _id;
        WebService.setStores(sm, _store);
      }
      Receipt.wsReceipt(sm, slip);
    }
    LCompare.Equal equalExportedTrue = new LCompare.Equal("exported", Boolean.valueOf(true));
    LCompare.Equal equalPayedTrue_1 = new LCompare.Equal("payed", Boolean.valueOf(true));
    LCompare.Equal equalTransferState = new LCompare.Equal("transferState", Integer.valueOf(0));
    LCompare.Equal equalNormal = new LCompare.Equal("status", CashSlipState.NORMAL);
    LCompare.Equal equalInOut = new LCompare.Equal("status", CashSlipState.IN_OUT);
    LCompare.Equal equalWithdraw = new LCompare.Equal("status", CashSlipState.WITHDRAW);
    LCompare.Equal equalReplenish = new LCompare.Equal("status", CashSlipState.REPLENISH);
    LCompare.Equal equalClosingDifference = new LCompare.Equal("status", CashSlipState.CLOSING_DIFFERENCE);
    LOr statusOr = new LOr(equalNormal, equalInOut, equalWithdraw, equalReplenish, equalClosingDifference);
    // Second pass: exported, paid slips still at transfer state 0 whose status is one of five
    // states. This query runs after the first loop, so slips exported there whose state stayed 0
    // are visited again.
    LAnd filterAnd_1 = new LAnd(equalExportedTrue, equalPayedTrue_1, equalTransferState, statusOr);
    Query query_1 = new Query(filterAnd_1);
    Collection<? extends IDto> _findAll_1 = sm.findAll("cashslipchk", query_1);
    slips = ((Collection<CashSlipDto>) _findAll_1);
    for (final CashSlipDto slip_1 : slips) {
      boolean _equals_1 = prvst.equals(slip_1.getRegister().getStore().getId());
      boolean _not_1 = (!_equals_1);
      if (_not_1) {
        MstoreDto _store_2 = slip_1.getRegister().getStore();
        String _id_1 = _store_2.getId();
        prvst = _id_1;
        WebService.setStores(sm, _store_2);
      }
      Receipt.wsReceipt(sm, slip_1);
    }
  }
  
  /**
   * Runs the transfer and returns true whatever happened to the individual slips.
   */
  public static final boolean makeTransfer(final IStateMachine sm) {
    Receipt.transferUntransfered(sm);
    return true;
  }
}
