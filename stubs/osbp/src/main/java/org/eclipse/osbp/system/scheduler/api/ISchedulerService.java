// Stand-in for the host platform's scheduler service: runs static methods on cron expressions.
package org.eclipse.osbp.system.scheduler.api;

public interface ISchedulerService {

	/** True once the service takes configurations. */
	boolean isReady();

	/** Runs the public static no-argument method of the class on the cron expression. */
	void addFunctionScheduleConfiguration(String jobName, String cronExpression, String className, String methodName);

	/** Runs the data interchange job class's static execute() on the cycle. */
	void addDatainterchangeScheduleConfiguration(String jobName, ScheduleCycleType cycleType, String cronExpression, String className);

	/** Runs the data interchange job class's static executeForTenant(tenant) on the cycle. */
	void addDatainterchangeScheduleConfiguration(String jobName, ScheduleCycleType cycleType, String cronExpression, String className, String tenant);
}
