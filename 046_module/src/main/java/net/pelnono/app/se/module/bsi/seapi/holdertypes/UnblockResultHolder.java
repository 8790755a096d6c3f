/*
 * Mutable one-value box that lets an SEAPI.UnblockResult be set in one place and read back
 * elsewhere.
 */
package net.pelnono.app.se.module.bsi.seapi.holdertypes;

import net.pelnono.app.se.module.bsi.seapi.SEAPI;

public final class UnblockResultHolder {
	
	/**
	 * Null until setValue is called.
	 */
	private SEAPI.UnblockResult value;
	
	public SEAPI.UnblockResult getValue() {
		return value;
	}
	
	public void setValue(final SEAPI.UnblockResult value) {
		this.value = value;
	}

}
