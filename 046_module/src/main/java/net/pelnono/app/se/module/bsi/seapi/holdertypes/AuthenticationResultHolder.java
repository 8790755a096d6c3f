/*
 * Mutable box holding one SEAPI.AuthenticationResult that a method can fill for its caller to read
 * afterwards.
 */
package net.pelnono.app.se.module.bsi.seapi.holdertypes;

import net.pelnono.app.se.module.bsi.seapi.SEAPI;

public final class AuthenticationResultHolder {
	
	/**
	 * Stays null until setValue runs.
	 */
	private SEAPI.AuthenticationResult value;
	
	public SEAPI.AuthenticationResult getValue() {
		return value;
	}
	
	public void setValue(final SEAPI.AuthenticationResult value) {
		this.value = value;
	}

}
