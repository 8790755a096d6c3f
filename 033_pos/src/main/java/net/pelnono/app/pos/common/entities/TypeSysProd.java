/*
 * Two-valued displayed or not-displayed state; DISPLAYED has ordinal 0.
 */
package net.pelnono.app.pos.common.entities;

@SuppressWarnings("all")
public enum TypeSysProd {
  DISPLAYED,
  
  NOTDISPLAYED;
}
