// Stand-in for the BPM API's operations on a task.
package org.eclipse.osbp.bpm.api;

public enum BPMOperation {
	Start, Complete
}
