/*
 * Three plain constants. ordinal() follows declaration order, with perPosition at 0.
 */
package net.pelnono.app.pos.common.dtos;

@SuppressWarnings("all")
public enum PositionSupplementMode {
  perPosition,
  
  perQuantity,
  
  quantityChangeForbidden;
}
