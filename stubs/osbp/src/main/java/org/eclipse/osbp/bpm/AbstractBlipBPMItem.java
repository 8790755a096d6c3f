// Stand-in for the blip DSL's process item: a blip name and the id of its element in the process diagram.
package org.eclipse.osbp.bpm;

public abstract class AbstractBlipBPMItem {
	private final String blipId;
	private final String bpmId;

	protected AbstractBlipBPMItem(String blipId, String bpmId) {
		this.blipId = blipId;
		this.bpmId = bpmId;
	}

	public String getBlipId() {
		return blipId;
	}

	public String getBpmId() {
		return bpmId;
	}
}
