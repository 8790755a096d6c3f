/*
 * Mutable box for one SEAPI.UpdateVariants value, written with setValue and read with getValue.
 */
package net.pelnono.app.se.module.bsi.seapi.holdertypes;

import net.pelnono.app.se.module.bsi.seapi.SEAPI;

public final class UpdateVariantsHolder {
	
	/**
	 * Holds null before any setValue call.
	 */
	private SEAPI.UpdateVariants value;
	
	public SEAPI.UpdateVariants getValue() {
		return value;
	}
	
	public void setValue(final SEAPI.UpdateVariants value) {
		this.value = value;
	}

}
