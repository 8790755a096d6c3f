/*
 * Value kinds: alphanumeric, numerical, date, or a selection.
 */
package net.pelnono.app.pos.common.entities;

@SuppressWarnings("all")
public enum TypePosSupp {
  ALPHANUMERICVALUE,
  
  NUMERICALVALUE,
  
  DATEVALUE,
  
  SELECTION;
}
