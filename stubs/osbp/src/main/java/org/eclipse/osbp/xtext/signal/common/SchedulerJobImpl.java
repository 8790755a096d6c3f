// Stand-in for the host platform's job of a scheduler: the list of interchanges a schedule runs.
package org.eclipse.osbp.xtext.signal.common;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class SchedulerJobImpl {
	private static final Logger LOGGER = LoggerFactory.getLogger("signal");

	private String schedulerId;

	public abstract void executeListOfTasks();

	public abstract void executeListOfTasksForTenant(String tenant);

	public void setSchedulerId(String schedulerId) {
		this.schedulerId = schedulerId;
	}

	/** Ends a run of the job. */
	public void finalizeTaskExecution(String jobName) {
		LOGGER.info("{} of {} finished", jobName, schedulerId);
	}
}
