// Stand-in for the host platform's AND of query filters.
package org.eclipse.osbp.jpa.services.filters;

import org.eclipse.osbp.runtime.common.filter.ILFilter;

public class LAnd extends LJunction {
	public LAnd(ILFilter... filters) {
		super("AND", filters);
	}
}
