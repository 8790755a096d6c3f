// Stand-in for the host platform's signed-in user (sign-in can't be had here): a fixed user name and
// locale, every right granted, no row filter, and the properties (column settings) kept in memory.
package org.eclipse.osbp.user;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.osbp.ui.api.user.ColumnUtil;
import org.eclipse.osbp.ui.api.user.IUser;
import org.eclipse.osbp.ui.api.user.UserFilter;

public class User implements IUser {
	private final String userName;
	private Locale locale = Locale.getDefault();
	private final Map<String, Object> properties = new ConcurrentHashMap<>();
	private final List<UserLocaleListener> localeListeners = new CopyOnWriteArrayList<>();
	private final ColumnUtil columnUtil = new ColumnUtil(this);

	public User(String userName) {
		this.userName = userName;
	}

	@Override
	public String getUserName() {
		return userName;
	}

	@Override
	public Locale getLocale() {
		return locale;
	}

	@Override
	public void setLocale(Locale locale) {
		this.locale = locale;
		for (UserLocaleListener listener : localeListeners) {
			listener.localeChanged(locale);
		}
	}

	@Override
	public boolean isSuperuser() {
		return true;
	}

	@Override
	public UserFilter getUserFilter() {
		return null;
	}

	@Override
	public ColumnUtil getColumnUtil() {
		return columnUtil;
	}

	@Override
	public void addToProperties(String key, Object value) {
		properties.put(key, value);
	}

	@Override
	public void removeFromProperties(String key) {
		properties.remove(key);
	}

	@Override
	public Object getProperty(String key) {
		return properties.get(key);
	}

	@Override
	public void addUserLocaleListener(UserLocaleListener listener) {
		localeListeners.add(listener);
	}

	@Override
	public void removeUserLocaleListener(UserLocaleListener listener) {
		localeListeners.remove(listener);
	}
}
