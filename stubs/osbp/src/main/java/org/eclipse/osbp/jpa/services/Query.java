// Stand-in for the host platform's DTO query: a filter and an optional sort order.
package org.eclipse.osbp.jpa.services;

import org.eclipse.osbp.runtime.common.filter.ILFilter;
import org.eclipse.osbp.runtime.common.filter.IQuery;
import org.eclipse.osbp.runtime.common.filter.SortOrder;

public class Query implements IQuery {
	private final ILFilter filter;
	private final SortOrder sortOrder;

	public Query() {
		this(null, null);
	}

	public Query(ILFilter filter) {
		this(filter, null);
	}

	public Query(ILFilter filter, SortOrder sortOrder) {
		this.filter = filter;
		this.sortOrder = sortOrder;
	}

	@Override
	public ILFilter getFilter() {
		return filter;
	}

	@Override
	public SortOrder getSortOrder() {
		return sortOrder;
	}
}
