// Stand-in for the host platform's listener of the steps of an initial data import.
package org.eclipse.osbp.xtext.entitymock.common;

public interface IEntityImportInitializationListener {

	/** Every how many entities a sub step is reported. */
	int getInitializationSubStepNotifySize();

	void notifyInitializationStep(String stepName, double progressFrom, double progressTo, int current, int total);
}
