/*
 * Three licence-charge states: NONE, YES and NO.
 */
package net.pelnono.app.pos.common.dtos;

public enum ChargeLicences
{
	NONE,
	YES,
	NO
}
