/*
 * Fixed set of classifications a product can carry, with no attached data.
 */
package net.pelnono.app.pos.backoffice.entities;

public enum ProductClassification {
	
	UNSPECIFIED(),
	
	THEFT_PRONE(),
	
	HAZMAT()
}
