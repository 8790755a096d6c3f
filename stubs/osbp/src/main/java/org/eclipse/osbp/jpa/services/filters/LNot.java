// Stand-in for the host platform's negation of a query filter.
package org.eclipse.osbp.jpa.services.filters;

import java.util.List;

import org.eclipse.osbp.runtime.common.filter.ILFilter;

public class LNot implements ILFilter {
	private final ILFilter filter;

	public LNot(ILFilter filter) {
		this.filter = filter;
	}

	@Override
	public String toJpql(String alias, List<Object> parameters) {
		return "NOT (" + filter.toJpql(alias, parameters) + ")";
	}
}
