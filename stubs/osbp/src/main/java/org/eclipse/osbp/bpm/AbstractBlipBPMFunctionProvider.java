// Stand-in for the blip DSL's base of a bundle's process registrations.
package org.eclipse.osbp.bpm;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.osbp.bpm.api.IBlipBPMFunctionProvider;

public abstract class AbstractBlipBPMFunctionProvider implements IBlipBPMFunctionProvider {
	/** The processes, by process id; filled when the component is activated. */
	protected final Map<String, BlipBPMStartInfo> startInfos = new LinkedHashMap<>();

	@Override
	public Map<String, BlipBPMStartInfo> getStartInfos() {
		return startInfos;
	}
}
