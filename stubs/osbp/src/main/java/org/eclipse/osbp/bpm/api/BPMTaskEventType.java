// Stand-in for the BPM API's kinds of task events.
package org.eclipse.osbp.bpm.api;

public enum BPMTaskEventType {
	Created, Started, Completed
}
