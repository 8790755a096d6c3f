/*
 * Final checked exception carrying only a message; declared solely by SEAPI disableSecureElement.
 */
package net.pelnono.app.se.module.bsi.seapi.exceptions;

public final class ErrorDisableSecureElementFailed extends Exception {

	private static final long serialVersionUID = 5251160436523465975L;

	public ErrorDisableSecureElementFailed(String message) {
		super(message);
	}

}
