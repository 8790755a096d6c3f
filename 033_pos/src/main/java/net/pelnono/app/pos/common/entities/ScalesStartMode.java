/*
 * Enumerates the four start modes NO, TARE, GROSS and QTY, which carry no extra data.
 */
package net.pelnono.app.pos.common.entities;

public enum ScalesStartMode {
	NO, TARE, GROSS, QTY
}
