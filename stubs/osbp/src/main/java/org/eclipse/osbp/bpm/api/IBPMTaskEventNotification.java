// Stand-in for the BPM API's listener of task and process events.
package org.eclipse.osbp.bpm.api;

public interface IBPMTaskEventNotification {
	void notifyTaskEvent(BPMTaskEventType type, BPMTaskUserEvent event);

	void notifyProcessCompletedEvent();
}
