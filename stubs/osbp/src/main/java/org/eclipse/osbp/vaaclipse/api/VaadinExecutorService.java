// Stand-in for the web workbench's executor: runnables run on the UI after every request until they are removed.
package org.eclipse.osbp.vaaclipse.api;

public interface VaadinExecutorService {
	void invokeLaterAlways(Runnable runnable);

	void removeAlwaysRunnable(Runnable runnable);
}
