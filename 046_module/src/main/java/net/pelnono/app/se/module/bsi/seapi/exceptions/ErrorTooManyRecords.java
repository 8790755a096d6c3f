/*
 * Final checked exception; SEAPI exportData and every range or timeframe export declare it.
 */
package net.pelnono.app.se.module.bsi.seapi.exceptions;

public final class ErrorTooManyRecords extends Exception {

	private static final long serialVersionUID = 4817545881017458201L;

	public ErrorTooManyRecords(String message) {
		super(message);
	}

}
