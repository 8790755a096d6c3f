// Stand-in for the host platform's entity manager extension: whether its writes update the entities' superindexes.
package org.eclipse.osbp.core.api.persistence;

public interface ICustomEntityManager {

	void setUpdateSuperindexes(boolean updateSuperindexes);
}
