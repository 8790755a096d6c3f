// Stand-in for the host platform's state machine data provider: the DTOs it holds by name, read through the DTO services.
package org.eclipse.osbp.ui.api.statemachine;

public interface IDataProvider extends IStateMachineParticipant {

	/** Registers the DTO class that the named datasource holds. */
	void addDatasource(String dtoName, Class<?> dtoClass);
}
