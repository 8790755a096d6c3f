/*
 * Final checked exception carrying only a message; only the no-argument SEAPI initialize declares
 * it.
 */
package net.pelnono.app.se.module.bsi.seapi.exceptions;

public final class ErrorDescriptionNotSetByManufacturer extends Exception {

	private static final long serialVersionUID = 5318814063400026344L;

	public ErrorDescriptionNotSetByManufacturer(String message) {
		super(message);
	}

}
