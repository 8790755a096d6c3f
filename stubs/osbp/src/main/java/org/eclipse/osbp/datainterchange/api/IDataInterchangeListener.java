// Stand-in for the host platform's listener of a running data interchange: hears of every entity the import creates.
package org.eclipse.osbp.datainterchange.api;

public interface IDataInterchangeListener {

	/** Whether the creation of entities of this name counts as progress. */
	boolean reactsToEventType(String entityName);

	/** An entity of the name was created by the running import. */
	void entityCreated(String entityName);
}
