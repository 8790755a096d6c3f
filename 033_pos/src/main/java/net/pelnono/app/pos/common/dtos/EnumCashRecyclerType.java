/*
 * Defines two cash recycler type constants that carry no fields or behavior.
 */
package net.pelnono.app.pos.common.dtos;

@SuppressWarnings("all")
public enum EnumCashRecyclerType {
  PERFECTMONEY,
  
  DEMO;
}
