/*
 * Declares two cash recycler type constants, PERFECTMONEY and DEMO.
 */
package net.pelnono.app.pos.common.entities;

public enum EnumCashRecyclerType {
	
	PERFECTMONEY,
	DEMO
}
