/*
 * Final checked exception carrying only a message; declared only by
 * getSupportedTransactionUpdateVariants in SEAPI.
 */
package net.pelnono.app.se.module.bsi.seapi.exceptions;

public final class ErrorGetSupportedUpdateVariantsFailed extends Exception {

	private static final long serialVersionUID = 8780086534281638824L;

	public ErrorGetSupportedUpdateVariantsFailed(String message) {
		super(message);
	}

}
