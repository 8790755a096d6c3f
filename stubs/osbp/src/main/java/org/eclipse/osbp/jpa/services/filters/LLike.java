// Stand-in for the host platform's LIKE filter of a DTO query.
package org.eclipse.osbp.jpa.services.filters;

import java.util.List;

import org.eclipse.osbp.runtime.common.filter.ILFilter;

public class LLike implements ILFilter {
	private final String propertyId;
	private final String pattern;
	private final boolean caseSensitive;

	public LLike(String propertyId, String pattern) {
		this(propertyId, pattern, true);
	}

	public LLike(String propertyId, String pattern, boolean caseSensitive) {
		this.propertyId = propertyId;
		this.pattern = pattern;
		this.caseSensitive = caseSensitive;
	}

	@Override
	public String toJpql(String alias, List<Object> parameters) {
		if (caseSensitive) {
			parameters.add(pattern);
			return alias + "." + propertyId + " LIKE ?" + parameters.size();
		}
		parameters.add(pattern == null ? null : pattern.toUpperCase());
		return "UPPER(" + alias + "." + propertyId + ") LIKE ?" + parameters.size();
	}
}
