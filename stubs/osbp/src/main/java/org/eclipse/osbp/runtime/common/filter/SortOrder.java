// Stand-in for the host platform's sort order of a DTO query.
package org.eclipse.osbp.runtime.common.filter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SortOrder {
	private final List<SortBy> sortBys = new ArrayList<>();

	public SortOrder(SortBy... sortBys) {
		this.sortBys.addAll(Arrays.asList(sortBys));
	}

	public void add(SortBy sortBy) {
		sortBys.add(sortBy);
	}

	public List<SortBy> getSortBy() {
		return sortBys;
	}
}
