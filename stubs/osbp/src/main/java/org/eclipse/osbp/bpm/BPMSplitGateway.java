// Stand-in for the blip DSL's exclusive gateway: its outgoing flows, tried in order of priority.
package org.eclipse.osbp.bpm;

import org.eclipse.osbp.bpm.api.IBlipBPMOutgoing;

public class BPMSplitGateway extends AbstractBlipBPMItem {
	public enum GatewayMode {
		EXCLUSIVE
	}

	private final IBlipBPMOutgoing[] outgoings;

	public BPMSplitGateway(String blipId, String bpmId, GatewayMode mode, IBlipBPMOutgoing[] outgoings) {
		super(blipId, bpmId);
		this.outgoings = outgoings;
	}

	public IBlipBPMOutgoing[] getOutgoings() {
		return outgoings;
	}
}
