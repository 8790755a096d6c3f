/*
 * Four modes, in declaration order, for starting the scales.
 */
package net.pelnono.app.pos.common.dtos;

@SuppressWarnings("all")
public enum ScalesStartMode {
  NO,
  
  TARE,
  
  GROSS,
  
  QTY;
}
