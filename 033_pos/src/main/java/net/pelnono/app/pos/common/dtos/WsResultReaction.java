/*
 * Fixed set of four result reactions with no fields or behavior.
 */
package net.pelnono.app.pos.common.dtos;

public enum WsResultReaction {
	
	STRICT,
	CONFIRM,
	MESSAGE,
	ACCEPT,
	
}
