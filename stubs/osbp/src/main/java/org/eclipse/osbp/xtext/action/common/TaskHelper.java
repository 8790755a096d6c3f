// Stand-in for the action DSL's task helper: whether a BPM task action may run on the task selected in
// the context (the BPMTaskSummary a task list puts there), by the task's status, and that task's id.
package org.eclipse.osbp.xtext.action.common;

import java.util.Arrays;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.osbp.bpm.api.BPMTaskSummary;

public final class TaskHelper {
	private TaskHelper() {
	}

	private static boolean hasStatus(IEclipseContext context, String... states) {
		BPMTaskSummary task = context.get(BPMTaskSummary.class);
		return task != null && Arrays.asList(states).contains(task.getStatus());
	}

	public static Long getTaskId(IEclipseContext context) {
		BPMTaskSummary task = context.get(BPMTaskSummary.class);
		return task == null ? null : task.getId();
	}

	public static boolean claimCanExecute(IEclipseContext context) {
		return hasStatus(context, "Ready");
	}

	public static boolean startCanExecute(IEclipseContext context) {
		return hasStatus(context, "Ready", "Reserved");
	}

	public static boolean stopCanExecute(IEclipseContext context) {
		return hasStatus(context, "InProgress");
	}

	public static boolean releaseCanExecute(IEclipseContext context) {
		return hasStatus(context, "Reserved", "InProgress");
	}

	public static boolean suspendCanExecute(IEclipseContext context) {
		return hasStatus(context, "Ready", "Reserved", "InProgress");
	}

	public static boolean resumeCanExecute(IEclipseContext context) {
		return hasStatus(context, "Suspended");
	}

	public static boolean completeCanExecute(IEclipseContext context) {
		return hasStatus(context, "InProgress");
	}
}
