/*
 * Four fixed payment type constants; their ordinals follow declaration order.
 */
package net.pelnono.app.pos.backoffice.dtos;

@SuppressWarnings("all")
public enum PaymentType {
  OFFLINE,
  
  CARDCHECKED_NOAUTHORIZATION,
  
  ONLINE,
  
  PIN	;
}
