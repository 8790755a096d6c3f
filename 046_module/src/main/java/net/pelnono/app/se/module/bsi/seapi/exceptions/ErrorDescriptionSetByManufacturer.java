/*
 * Final checked exception carrying only a message; only SEAPI initializeWithDescription declares
 * it.
 */
package net.pelnono.app.se.module.bsi.seapi.exceptions;

public final class ErrorDescriptionSetByManufacturer extends Exception {

	private static final long serialVersionUID = 2784797983944192193L;

	public ErrorDescriptionSetByManufacturer(String message) {
		super(message);
	}

}
