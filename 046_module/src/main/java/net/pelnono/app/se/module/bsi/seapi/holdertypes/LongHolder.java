/*
 * Output parameter for SEAPI numbers: transaction number, signature counter, and client or
 * transaction totals.
 */
package net.pelnono.app.se.module.bsi.seapi.holdertypes;

/**
 * Mutable holder for an output long value; value is 0 until setValue is called.
 */
public final class LongHolder {
	
	private long value;
	
	public long getValue() {
		return value;
	}
	
	public void setValue(final long value) {
		this.value = value;
	}

}
