// Stand-in for the host platform's comparison filters of a DTO query (property path against a value).
package org.eclipse.osbp.jpa.services.filters;

import java.util.List;

import org.eclipse.osbp.runtime.common.filter.ILFilter;

public abstract class LCompare implements ILFilter {
	private final String propertyId;
	private final Object value;
	private final String operator;

	protected LCompare(String propertyId, Object value, String operator) {
		this.propertyId = propertyId;
		this.value = value;
		this.operator = operator;
	}

	@Override
	public String toJpql(String alias, List<Object> parameters) {
		if (value == null) {
			return alias + "." + propertyId + ("=".equals(operator) ? " IS NULL" : " IS NOT NULL");
		}
		parameters.add(value);
		return alias + "." + propertyId + " " + operator + " ?" + parameters.size();
	}

	public static class Equal extends LCompare {
		public Equal(String propertyId, Object value) {
			super(propertyId, value, "=");
		}
	}

	public static class Greater extends LCompare {
		public Greater(String propertyId, Object value) {
			super(propertyId, value, ">");
		}
	}

	public static class GreaterOrEqual extends LCompare {
		public GreaterOrEqual(String propertyId, Object value) {
			super(propertyId, value, ">=");
		}
	}

	public static class Less extends LCompare {
		public Less(String propertyId, Object value) {
			super(propertyId, value, "<");
		}
	}

	public static class LessOrEqual extends LCompare {
		public LessOrEqual(String propertyId, Object value) {
			super(propertyId, value, "<=");
		}
	}
}
