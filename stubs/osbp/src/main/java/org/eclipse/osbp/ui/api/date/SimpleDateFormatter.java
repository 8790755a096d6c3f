// Stand-in for the host platform's date formats by name: SHORTDATE and LONGDATE in the user's locale, else a pattern.
package org.eclipse.osbp.ui.api.date;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class SimpleDateFormatter {

	private SimpleDateFormatter() {
	}

	public static SimpleDateFormat getFormat(String name, Locale locale) {
		switch (name) {
		case "SHORTDATE":
			return (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT, locale);
		case "LONGDATE":
			return (SimpleDateFormat) DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, locale);
		default:
			return new SimpleDateFormat(name, locale);
		}
	}
}
