// Stand-in for the blip DSL's outgoing flow of a gateway: taken when its function answers true, or always without one.
package org.eclipse.osbp.bpm;

import org.eclipse.osbp.bpm.api.IBlipBPMOutgoing;

public class BlipBPMOutgoing implements IBlipBPMOutgoing {
	private final String bpmId;
	private final int priority;
	private final String function;

	public BlipBPMOutgoing(String blipId, String bpmId, int priority, String function) {
		this.bpmId = bpmId;
		this.priority = priority;
		this.function = function;
	}

	public BlipBPMOutgoing(String blipId, String bpmId, int priority) {
		this(blipId, bpmId, priority, null);
	}

	@Override
	public String getBpmId() {
		return bpmId;
	}

	@Override
	public int getPriority() {
		return priority;
	}

	@Override
	public String getFunction() {
		return function;
	}
}
