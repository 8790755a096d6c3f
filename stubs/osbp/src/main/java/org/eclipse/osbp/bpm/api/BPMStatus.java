// Stand-in for the BPM API's task states.
package org.eclipse.osbp.bpm.api;

public enum BPMStatus {
	Created, Ready, InProgress, Suspended, Completed
}
