// Stand-in for the host platform's BPM engine: the groups and users that tasks are assigned to.
package org.eclipse.osbp.bpm.api;

import java.util.List;

import org.eclipse.osbp.bpm.BlipProcessContext;
import org.eclipse.osbp.dsl.common.datatypes.IDto;

public interface IBPMEngine {

	List<String> getGroups();

	List<String> getUsers();

	/** The ids of the processes that the blips registered. */
	List<String> getProcessIds();

	/** Starts the process with the workload and runs it up to its first user task or its end. */
	BlipProcessContext startProcess(String processId, IDto workloadDto);
}
