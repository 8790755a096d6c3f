// Stand-in for the host platform's row filter of a user: per entity the ids the user may see (in) or may not see (not).
package org.eclipse.osbp.ui.api.user;

import java.util.List;
import java.util.Map;

public class UserFilter {
	private final Map<String, List<String>> inFilterMap;
	private final Map<String, List<String>> notFilterMap;

	public UserFilter(Map<String, List<String>> inFilterMap, Map<String, List<String>> notFilterMap) {
		this.inFilterMap = inFilterMap;
		this.notFilterMap = notFilterMap;
	}

	public Map<String, List<String>> getInFilterMap() {
		return inFilterMap;
	}

	public Map<String, List<String>> getNotFilterMap() {
		return notFilterMap;
	}
}
