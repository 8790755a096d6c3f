/*
 * Six shipping kinds declared in this order, so NONE has ordinal 0.
 */
package net.pelnono.app.pos.common.dtos;

public enum TypeShipping {

	NONE, PICKUP, SHIPPING,
	
	DELIVERY, PARCEL,
	
	SALESDRIVER
	
}
