/*
 * Four plain payment constants, with no fields or behaviour attached.
 */
package net.pelnono.app.pos.common.dtos;

@SuppressWarnings("all")
public enum PaymentType {
  OFFLINE,
  CARDCHECKED_NOAUTHORIZATION,
  ONLINE,
  PIN;
}
