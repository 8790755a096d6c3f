// Stand-in for the host platform's OR of query filters.
package org.eclipse.osbp.jpa.services.filters;

import org.eclipse.osbp.runtime.common.filter.ILFilter;

public class LOr extends LJunction {
	public LOr(ILFilter... filters) {
		super("OR", filters);
	}
}
