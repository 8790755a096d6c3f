/*
 * Lists the states a cash slip can have, numbered 0 to 15 in declaration order as the trailing
 * comments give, with NORMAL marked as the default literal.
 */
package net.pelnono.app.pos.common.entities;

import org.eclipse.osbp.runtime.common.annotations.EnumDefaultLiteral;

@EnumDefaultLiteral(literalName="NORMAL")
public enum CashSlipState{
	NORMAL, // [0]
	PARKED, // [1]
	SHOP_IN_SHOP_BEFORE_TAKEOVER, // [2]
	SHOP_IN_SHOP_AFTER_TAKEOVER, // [3]
	STATE4, // [4]
	CANCELLED, // [5]
	EMPTY, // [6]
	IN_OUT, // [7]
	WITHDRAW, // [8]
	REPLENISH, // [9]
	CLOSING_DIFFERENCE, // [10]
	DRAWER_IN, // [11]
	DRAWER_OUT, // [12]
	RKSV_NULLRECEIPT, // [13]
	SHOP_IN_SHOP_DISCARDED, // [14]
	UNDEFINED, // [15]
}
