/*
 * Keeps the returns screen in step with the paid cash slip held in the state machine slot
 * "cashslippayd". syncHeadTab compares that slip with the one it saved last time under storage
 * "returns"/"lstslip" and does nothing while they match. When they differ, it saves the new one. A
 * null slip then resets the controls and the key input target. A present slip fills in its number,
 * its cancel/correct availability and the customer fields, then hands on to syncPosiTab. Both
 * methods return true on every path.
 */
package net.pelnono.app.pos.retour.functionlibraries;

import com.google.common.base.Objects;

import java.util.List;

import net.pelnono.app.pos.common.alphapad.functionlibraries.Alphapad;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CustomerIDDto;
import net.pelnono.app.pos.common.posbase.functionlibraries.PosBase;
import net.pelnono.sample.pos.functionlibraries.CashRegister;

import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public final class Subsequent implements IFunctionLibraryGroup {
  private static Logger log = LoggerFactory.getLogger(("functiongroup." + Subsequent.class.getName()));
  
  /**
   * syncs the head tab with the paid cash slip, unless it is unchanged since the last call
   */
  public final static boolean syncHeadTab(final IStateMachine sm) {
    final Object aobject = sm.getStorage("returns", "lstslip");
    final CashSlipDto last = ((CashSlipDto) aobject);
    final Object aobject_1 = sm.get("cashslippayd");
    final CashSlipDto payd = ((CashSlipDto) aobject_1);
    // Skips the update when both slips are present with equal ids, or when both are null. For
    // example, last id "A" and paid id "A" does nothing, while last id "A" and paid null runs the
    // reset branch.
    if (!((!Objects.equal(payd,null) && !Objects.equal(last,null) && payd.getId().equals(last.getId()))
        || (Objects.equal(payd,null) && Objects.equal(last,null)))) {
      // The new slip is stored before the controls change, so a repeat call with the same slip
      // becomes a no-op.
      sm.putStorage("returns", "lstslip", payd);
      final boolean pIsNull = Objects.equal(payd,null);
      if (pIsNull) {
        sm.enable("returnqty", false);
        sm.enable("slipnmbr", true);
        sm.set("slipnmbr", "0");
        Alphapad.putKeyInputTarget(sm, 1);
        Returns.setEnable(sm);
        sm.set("returnable", "");
        sm.enable("displayTest", false);
        sm.enable("rfcancel", false);
        sm.enable("rfcorrect", false);
        sm.find("cashslipselection", "id", " ");
        sm.enable("selcustgrp", false);
      } else {
        sm.set("slipnmbr", Long.valueOf(payd.getSerial()).toString());
        final Integer keyInputTarget = Alphapad.getKeyInputTarget(sm);
        // intValue() unboxes the Integer returned by Alphapad.getKeyInputTarget.
        final boolean keyInputTargetIsOne = ((keyInputTarget).intValue() == 1);
        if (keyInputTargetIsOne) {
          Alphapad.numValueToAlpha(sm, Long.valueOf(payd.getSerial()).toString());
        }
        final CashSlipDto slip = CashRegister.get_actslip(sm);
        final int positionCount = PosBase.SlipHasPosition(slip);
        // Cancel/correct start enabled only when the active slip has zero positions. A paid slip
        // with returns or used vouchers then turns them off again: 0 positions plus one return
        // gives false.
        boolean postposible = (positionCount == 0);
        if ((postposible && 
          (Returns.hasSlipReturns(payd) || Returns.hasSlipUsedVouchers(payd)))) {
          postposible = false;
        }
        sm.enable("rfcancel", postposible);
        sm.enable("rfcorrect", postposible);
        // Compares the customer ids of the active slip and the paid slip; the customer group
        // controls are filled and enabled only when the ids differ.
        final boolean sameCustomer = slip.getCustomer().getId().equals(payd.getCustomer().getId());
        if (sameCustomer) {
          sm.enable("selcustgrp", false);
        } else {
          sm.enable("selcustgrp", true);
          sm.set("selcustname", payd.getCustomer().getFullname());
          sm.set("selcustno", Long.valueOf(payd.getCustomer().getAccount_num()));
          final CustomerIDDto cid = payd.getCid();
          final boolean cidIsNull = Objects.equal(cid,null);
          if (cidIsNull) {
            sm.set("selcustrep", "");
            sm.set("selcustpicture", "");
          } else {
            sm.set("selcustrep", payd.getCid().getOwner());
            final String picture = payd.getCid().getPicture();
            final boolean pictureIsNull = Objects.equal(picture,null);
            if (pictureIsNull) {
              // The customer ID has no picture of its own, so the store's cash customer cards are
              // scanned. Each card that has a picture overwrites "selcustpicture", so the last one
              // in the list wins. If no card has a picture, the slot keeps its previous value.
              final List<CustomerIDDto> cards = payd.getRegister().getStore().getCash_customer().getCards();
              for (final CustomerIDDto card : cards) {
                {
                  final String _picture = card.getPicture();
                  final boolean hasPicture = (!Objects.equal(_picture, null));
                  if (hasPicture) {
                    sm.set("selcustpicture", card.getPicture());
                  }
                }
              }
            } else {
              sm.set("selcustpicture", payd.getCid().getPicture());
            }
          }
        }
        // Runs only in the non-null branch; the reset branch never calls syncPosiTab.
        Subsequent.syncPosiTab(sm);
      }
    }
    return true;
  }
  
  /**
   * disables the position navigation and factor controls
   */
  public final static boolean syncPosiTab(final IStateMachine sm) {
    sm.enable("goDown", false);
    sm.enable("goUp", false);
    sm.enable("factor", false);
    sm.enable("displayTest", false);
    return true;
  }
}
