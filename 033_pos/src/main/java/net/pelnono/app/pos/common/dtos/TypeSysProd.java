/*
 * Two constants, DISPLAYED then NOTDISPLAYED, with ordinals 0 and 1.
 */
package net.pelnono.app.pos.common.dtos;

public enum TypeSysProd {

	DISPLAYED, NOTDISPLAYED

}
