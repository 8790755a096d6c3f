// Stand-in for the blip DSL's service that registers a bundle's processes with the BPM engine.
package org.eclipse.osbp.bpm.api;

import java.util.Map;

import org.eclipse.osbp.bpm.BlipBPMStartInfo;

public interface IBlipBPMFunctionProvider {
	/** The processes, by process id. */
	Map<String, BlipBPMStartInfo> getStartInfos();
}
