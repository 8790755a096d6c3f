// Stand-in for the host platform's binder of the BPM engine and task client, bound at start.
package org.eclipse.osbp.bpm.api;

public class BPMServiceBinder {
	private static IBPMEngine bpmEngine;
	private static IBPMTaskClient taskClient;

	public static IBPMEngine getBpmEngine() {
		return bpmEngine;
	}

	public static IBPMTaskClient getTaskClient() {
		return taskClient;
	}

	public synchronized void bindBpmEngine(IBPMEngine engine) {
		bpmEngine = engine;
	}

	public synchronized void bindTaskClient(IBPMTaskClient client) {
		taskClient = client;
	}
}
