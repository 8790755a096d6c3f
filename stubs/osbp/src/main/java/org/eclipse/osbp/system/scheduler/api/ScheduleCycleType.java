// Stand-in for the host platform's kinds of schedule cycle; a free format cycle is a cron expression.
package org.eclipse.osbp.system.scheduler.api;

public enum ScheduleCycleType {
	freeFormat
}
