// Stand-in for the process context that the BPM engine hands to the blips' functions: the running process, its workload and its protocol.
package org.eclipse.osbp.bpm;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.osbp.dsl.common.datatypes.IDto;

public class BlipProcessContext {
	private final long processInstanceId;
	private final BlipBPMStartInfo startInfo;
	private final List<String> protocol = new ArrayList<>();
	private final IDto workloadDto;

	public BlipProcessContext(long processInstanceId, BlipBPMStartInfo startInfo, IDto workloadDto) {
		this.processInstanceId = processInstanceId;
		this.startInfo = startInfo;
		this.workloadDto = workloadDto;
	}

	public long getProcessInstanceId() {
		return processInstanceId;
	}

	public BlipBPMStartInfo getStartInfo() {
		return startInfo;
	}

	public IDto getWorkloadDto() {
		return workloadDto;
	}

	public List<String> getProtocol() {
		return protocol;
	}
}
