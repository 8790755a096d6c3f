// Stand-in for the blip DSL's script task: the function of the process's function library that it runs.
package org.eclipse.osbp.bpm;

public class BPMScriptTask extends AbstractBlipBPMItem {
	private final String function;

	public BPMScriptTask(String blipId, String bpmId, String function) {
		super(blipId, bpmId);
		this.function = function;
	}

	public String getFunction() {
		return function;
	}
}
