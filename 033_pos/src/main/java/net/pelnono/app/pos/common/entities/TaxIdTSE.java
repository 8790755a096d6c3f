/*
 * Five tax categories, ranging from full tax to no tax.
 */
package net.pelnono.app.pos.common.entities;

@SuppressWarnings("all")
public enum TaxIdTSE {
  TSE_FULL_TAX,
  
  TSE_REDUCED_TAX,
  
  TSE_AGRIC_TAX,
  
  TSE_SPECIAL_TAX,
  
  TSE_NO_TAX;
}
