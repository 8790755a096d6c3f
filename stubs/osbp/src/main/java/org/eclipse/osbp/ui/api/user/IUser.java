// Stand-in for the host platform's signed-in user: name, locale, rights, row filters and the
// properties (column settings) it keeps.
package org.eclipse.osbp.ui.api.user;

import java.util.Locale;

public interface IUser {

	/** Told when the user's locale changes. */
	interface UserLocaleListener {
		void localeChanged(Locale locale);
	}

	String getUserName();

	Locale getLocale();

	void setLocale(Locale locale);

	boolean isSuperuser();

	/** The rows of each entity the user may see, or null when the user sees every row. */
	UserFilter getUserFilter();

	/** The column settings stored in the user's properties. */
	ColumnUtil getColumnUtil();

	void addToProperties(String key, Object value);

	void removeFromProperties(String key);

	Object getProperty(String key);

	void addUserLocaleListener(UserLocaleListener listener);

	void removeUserLocaleListener(UserLocaleListener listener);
}
