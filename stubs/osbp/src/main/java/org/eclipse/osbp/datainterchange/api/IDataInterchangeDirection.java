// Stand-in for the host platform's data interchange directions, shared by the interchange service and its workers.
package org.eclipse.osbp.datainterchange.api;

public interface IDataInterchangeDirection {

	enum Direction {
		IMPORT, EXPORT
	}
}
