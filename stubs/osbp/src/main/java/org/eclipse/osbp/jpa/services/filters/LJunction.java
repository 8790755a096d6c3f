// Stand-in for the host platform's junction of query filters (the base of LAnd and LOr).
package org.eclipse.osbp.jpa.services.filters;

import java.util.Arrays;
import java.util.List;
import java.util.StringJoiner;

import org.eclipse.osbp.runtime.common.filter.ILFilter;

public abstract class LJunction implements ILFilter {
	private final List<ILFilter> filters;
	private final String operator;

	protected LJunction(String operator, ILFilter... filters) {
		this.operator = operator;
		this.filters = Arrays.asList(filters);
	}

	@Override
	public String toJpql(String alias, List<Object> parameters) {
		StringJoiner joiner = new StringJoiner(" " + operator + " ", "(", ")");
		for (ILFilter filter : filters) {
			if (filter != null) {
				joiner.add(filter.toJpql(alias, parameters));
			}
		}
		return joiner.length() == 2 ? "(1=1)" : joiner.toString();
	}
}
