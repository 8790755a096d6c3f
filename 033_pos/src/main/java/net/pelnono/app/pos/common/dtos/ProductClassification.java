/*
 * Enumerates three fixed classification values; ordinals follow declaration order from zero.
 */
package net.pelnono.app.pos.common.dtos;

public enum ProductClassification {
	UNSPECIFIED,
	THEFT_PRONE,
	HAZMAT;
}
