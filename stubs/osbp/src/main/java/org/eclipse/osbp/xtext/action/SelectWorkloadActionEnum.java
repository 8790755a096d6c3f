// Stand-in for the action DSL's workload selection actions: the BUTTON_ID a workload handler sends.
package org.eclipse.osbp.xtext.action;

public enum SelectWorkloadActionEnum {
	WORKLOAD_SELECT_ACTION_ADD_ALL, WORKLOAD_SELECT_ACTION_REMOVE_ALL
}
