/*
 * Output parameter authenticateUser fills with the remaining PIN retries; holds whatever was last
 * set.
 */
package net.pelnono.app.se.module.bsi.seapi.holdertypes;

/**
 * Mutable holder for an output short value; value is 0 until setValue is called.
 */
public final class ShortHolder {
	
	private short value;
	
	public short getValue() {
		return value;
	}
	
	public void setValue(final short value) {
		this.value = value;
	}

}
