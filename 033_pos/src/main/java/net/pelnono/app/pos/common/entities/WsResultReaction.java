package net.pelnono.app.pos.common.entities;

/**
 * How an entered value sets the weight of the current item. STRICT and ACCEPT apply it directly,
 * CONFIRM and MESSAGE open a dialog first, and ACCEPT also ignores the final weighing result.
 */
public enum WsResultReaction {
	/**
	 * the entered value will be used to set the weight of the current item
	 */
	STRICT, 
	/**
	 * a confirm dialog will be opened to ask the user if
	 * the the entered value of the current musted be taken to set the weight of the current item.
	 * If the response is positive the then the entered value will be used to set the weight of the current item
	 */
	CONFIRM, 
	/**
	 * a message dialog will be opened to notify the user to take the value
	 * the current musted be taken to set the weight of the current item. 
	 * After user presses ok button the value will be used to set the weight of the current item.
	 */
	MESSAGE, 
	/**
	 * the entered value will be used to set the weight of the current item and the 
	 * final result of the actual weighing item will be ignored
	 */
	ACCEPT;
}
