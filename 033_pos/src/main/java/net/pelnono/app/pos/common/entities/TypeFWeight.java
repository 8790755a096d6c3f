/*
 * Two-valued choice between FWEIGHT and its absence, NOFWEIGHT.
 */
package net.pelnono.app.pos.common.entities;

@SuppressWarnings("all")
public enum TypeFWeight {
  NOFWEIGHT,
  
  FWEIGHT;
}
