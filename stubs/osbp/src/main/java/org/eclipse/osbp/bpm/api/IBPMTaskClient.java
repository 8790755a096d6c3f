// Stand-in for the host platform's BPM task client: the tasks of a user.
package org.eclipse.osbp.bpm.api;

import java.util.List;
import java.util.Map;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.ui.api.user.IUser;

public interface IBPMTaskClient {

	/** The user's tasks: those the user owns, or with all those the user may claim. */
	List<BPMTaskSummary> getUserTaskList(IUser user, boolean owned);

	BPMTaskSummary getUserTask(Long taskId, IUser user);

	/** Starts or completes the task for the user; false if the task is not in a state for it. */
	boolean operations(Long taskId, IUser user, Map<String, Object> results, BPMOperation operation);

	/** The workload of the task's process. */
	IDto getWorkloadDto(BPMTaskSummary task);

	void subscribeTaskEventNotification(IBPMTaskEventNotification notification);

	void unsubscribeTaskEventNotification(IBPMTaskEventNotification notification);

	void subscribeProcessCompletedEventNotification(IBPMTaskEventNotification notification);

	void unsubscribeProcessCompletedEventNotification(IBPMTaskEventNotification notification);
}
