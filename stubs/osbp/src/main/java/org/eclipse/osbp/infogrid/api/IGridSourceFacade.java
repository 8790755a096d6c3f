// Stand-in for the platform's grid sources: what a DTO grid shows, by the grid source's id.
package org.eclipse.osbp.infogrid.api;

import java.util.Collection;

public interface IGridSourceFacade {
	/** The class of the DTOs the grid source shows; null when the id is unknown. */
	Class<?> getDtoClass(String gridSourceId);

	/** The DTOs the grid source shows. */
	Collection<?> getDtos(String gridSourceId);
}
