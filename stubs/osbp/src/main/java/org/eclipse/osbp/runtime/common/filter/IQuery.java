// Stand-in for the host platform's DTO query: a filter and a sort order.
package org.eclipse.osbp.runtime.common.filter;

public interface IQuery {

	ILFilter getFilter();

	SortOrder getSortOrder();
}
