/*
 * Lists the states a cash slip can be in. The annotation makes NORMAL the default literal, used
 * when no state is given.
 */
package net.pelnono.app.pos.common.dtos;

import org.eclipse.osbp.runtime.common.annotations.EnumDefaultLiteral;

@EnumDefaultLiteral(literalName = "NORMAL")
public enum CashSlipState {

  
  NORMAL,
  
  
  PARKED,
  
  
  SHOP_IN_SHOP_BEFORE_TAKEOVER,
  
  
  SHOP_IN_SHOP_AFTER_TAKEOVER,
  
  
  STATE4,
  
  
  CANCELLED,
  
  
  EMPTY,
  
  
  IN_OUT,
  
  
  WITHDRAW,
  
  
  REPLENISH,
  
  
  CLOSING_DIFFERENCE,
  
  
  DRAWER_IN,
  
  
  DRAWER_OUT,
  
  
  RKSV_NULLRECEIPT,
  
  
  SHOP_IN_SHOP_DISCARDED,
  
  
  UNDEFINED
}
