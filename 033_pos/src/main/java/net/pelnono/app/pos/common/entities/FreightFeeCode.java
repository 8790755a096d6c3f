/*
 * Freight fee codes, stored in FreightFee by ordinal, so constant order matters.
 */
package net.pelnono.app.pos.common.entities;

public enum FreightFeeCode {

	NONE,

	FULL,

	REDUCED

}
