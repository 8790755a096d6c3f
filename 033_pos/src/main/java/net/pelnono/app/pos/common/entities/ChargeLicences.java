/*
 * Three fixed licence-charge states: NONE, YES and NO.
 */
package net.pelnono.app.pos.common.entities;

public enum  ChargeLicences {
   NONE,
   YES,
   NO
}
