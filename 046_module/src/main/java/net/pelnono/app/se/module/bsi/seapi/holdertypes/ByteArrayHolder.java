/*
 * Output parameter for SEAPI byte results such as exports, certificates and log messages; setValue
 * keeps the array reference.
 */
package net.pelnono.app.se.module.bsi.seapi.holdertypes;

/**
 * Mutable holder for an output byte array; value stays null until setValue is called.
 */
public final class ByteArrayHolder {
	
	private byte[] value;
	
	public byte[] getValue() {
		return value;
	}
	
	public void setValue(final byte[] value) {
		this.value = value;
	}

}
