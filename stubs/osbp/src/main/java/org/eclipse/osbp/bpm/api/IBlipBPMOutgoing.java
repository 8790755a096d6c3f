// Stand-in for the blip DSL's outgoing flow of a gateway.
package org.eclipse.osbp.bpm.api;

public interface IBlipBPMOutgoing {
	/** The id of the sequence flow in the process diagram. */
	String getBpmId();

	int getPriority();

	/** The function that decides whether the flow is taken, or null to take it always. */
	String getFunction();
}
