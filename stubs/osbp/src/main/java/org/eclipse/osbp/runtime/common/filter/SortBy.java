// Stand-in for the host platform's sort criterion of a DTO query.
package org.eclipse.osbp.runtime.common.filter;

public class SortBy {
	private final String propertyId;
	private final boolean ascending;

	public SortBy(String propertyId, boolean ascending) {
		this.propertyId = propertyId;
		this.ascending = ascending;
	}

	public String getPropertyId() {
		return propertyId;
	}

	public boolean isAscending() {
		return ascending;
	}
}
