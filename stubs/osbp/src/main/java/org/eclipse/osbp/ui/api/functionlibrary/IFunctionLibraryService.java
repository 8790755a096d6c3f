// Stand-in for the host platform's function library service: calls a group's static method by class and method name.
package org.eclipse.osbp.ui.api.functionlibrary;

import org.eclipse.osbp.ui.api.statemachine.IStateMachine;

public interface IFunctionLibraryService {

	/** Calls the static guard and answers its result; false if it can't be called. */
	boolean guard(IStateMachine stateMachine, String className, String methodName);

	/** Calls the static operation and answers its result; false if it can't be called. */
	boolean operation(IStateMachine stateMachine, String className, String methodName, Object... params);

	/** Calls the static function and answers its value; null if it can't be called. */
	Object function(IStateMachine stateMachine, String className, String methodName, Object... params);
}
