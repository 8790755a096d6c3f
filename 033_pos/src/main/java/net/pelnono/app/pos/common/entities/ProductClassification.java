package net.pelnono.app.pos.common.entities;

/**
 * The constants are kept in declaration order, so reordering them changes their ordinal() values.
 */
public enum ProductClassification {
	// unspecified
	UNSPECIFIED,
	// theft prone
	THEFT_PRONE,
	// hazardous material
	HAZMAT
}
