// Stand-in for the host platform's reader of a user's stored column settings (order, width, collapsed).
package org.eclipse.osbp.ui.api.user;

import java.util.Map;

public class ColumnUtil {
	private final IUser user;

	public ColumnUtil(IUser user) {
		this.user = user;
	}

	/** The stored positions of the visible columns, or null when none are stored. */
	@SuppressWarnings("unchecked")
	public Map<Object, Integer> getVisibleColumns(String key) {
		Object value = user.getProperty(key);
		return value instanceof Map ? (Map<Object, Integer>) value : null;
	}

	public String getColumnWidth(String key) {
		Object value = user.getProperty(key);
		return value != null ? value.toString() : null;
	}

	public String getColumnCollapsed(String key) {
		Object value = user.getProperty(key);
		return value != null ? value.toString() : null;
	}
}
