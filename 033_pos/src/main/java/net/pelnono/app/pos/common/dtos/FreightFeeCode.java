/*
 * Enumerates the three codes a freight fee entry can carry.
 */
package net.pelnono.app.pos.common.dtos;

@SuppressWarnings("all")
public enum FreightFeeCode {
	NONE, FULL, REDUCED
}
