/*
 * Value kinds: alphanumeric, numerical, date, or a selection.
 */
package net.pelnono.app.pos.common.dtos;

public enum TypePosSupp {
	ALPHANUMERICVALUE,
	NUMERICALVALUE,
	DATEVALUE,
	SELECTION
}
