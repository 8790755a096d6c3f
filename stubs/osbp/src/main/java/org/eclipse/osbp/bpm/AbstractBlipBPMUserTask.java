// Stand-in for the blip DSL's user task: the functions run when the task is entered and when it is completed.
package org.eclipse.osbp.bpm;

public abstract class AbstractBlipBPMUserTask extends AbstractBlipBPMItem {
	private final String onEntryFunction;
	private final String onExitFunction;

	protected AbstractBlipBPMUserTask(String blipId, String bpmId, String onEntryFunction, String onExitFunction) {
		super(blipId, bpmId);
		this.onEntryFunction = onEntryFunction;
		this.onExitFunction = onExitFunction;
	}

	public String getOnEntryFunction() {
		return onEntryFunction;
	}

	public String getOnExitFunction() {
		return onExitFunction;
	}
}
