// Stand-in for the action DSL's BPM task actions: the BUTTON_ID a task handler sends with its ACTION event.
package org.eclipse.osbp.xtext.action;

public enum TaskActionEnum {
	TASK_ACTION_CLAIM, TASK_ACTION_START, TASK_ACTION_STOP, TASK_ACTION_RELEASE, TASK_ACTION_SUSPEND, TASK_ACTION_RESUME, TASK_ACTION_COMPLETE
}
