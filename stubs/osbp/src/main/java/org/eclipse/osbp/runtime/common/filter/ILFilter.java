// Stand-in for the host platform's query filter: a node of a JPQL where clause.
package org.eclipse.osbp.runtime.common.filter;

import java.util.List;

public interface ILFilter {

	/**
	 * Appends this filter as JPQL on the alias, adding its values to the parameters
	 * (referenced as ?1, ?2...).
	 */
	String toJpql(String alias, List<Object> parameters);
}
