// Stand-in for the blip DSL's end event.
package org.eclipse.osbp.bpm;

public class BPMEndEvent extends AbstractBlipBPMItem {
	/** @param terminatesProcess whether the end event ends the whole process, as every end event of this stand-in does */
	public BPMEndEvent(String blipId, String bpmId, boolean terminatesProcess) {
		super(blipId, bpmId);
	}
}
