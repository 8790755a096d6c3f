/*
 * Defines three classification constants; ordinals follow declared order from zero.
 */
package net.pelnono.app.pos.backoffice.dtos;

public enum ProductClassification {
	UNSPECIFIED, THEFT_PRONE, HAZMAT;
}
