// Stand-in for the host platform's filter on the elements that a property joins to.
package org.eclipse.osbp.jpa.services.filters;

import java.util.List;

import org.eclipse.osbp.runtime.common.filter.ILFilter;

public class LJoinFilter implements ILFilter {
	private final String propertyId;
	private final ILFilter filter;

	public LJoinFilter(String propertyId, ILFilter filter) {
		this.propertyId = propertyId;
		this.filter = filter;
	}

	@Override
	public String toJpql(String alias, List<Object> parameters) {
		return filter.toJpql(alias + "." + propertyId, parameters);
	}
}
