/*
 * Marks whether weight is fixed or not fixed.
 */
package net.pelnono.app.pos.common.dtos;

public enum TypeFWeight {
	NOFWEIGHT,
	FWEIGHT        // fixed weight
}
