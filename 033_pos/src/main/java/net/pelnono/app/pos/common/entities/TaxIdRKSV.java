/*
 * Five tax categories: normal, two reduced, special and none.
 */
package net.pelnono.app.pos.common.entities;

@SuppressWarnings("all")
public enum TaxIdRKSV {
  NORMAL,
  
  REDUCED1,
  
  REDUCED2,
  
  SPECIAL,
  
  NO;
}
