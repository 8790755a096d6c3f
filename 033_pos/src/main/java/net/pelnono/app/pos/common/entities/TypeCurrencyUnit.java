/*
 * Whether a currency unit is a coin, a banknote or unspecified.
 */
package net.pelnono.app.pos.common.entities;

@SuppressWarnings("all")
public enum TypeCurrencyUnit {
  UNSPECIFIED,
  
  COIN,
  
  BANKNOTE;
}
