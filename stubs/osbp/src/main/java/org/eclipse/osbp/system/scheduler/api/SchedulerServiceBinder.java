// Stand-in for the host platform's binder that hands the scheduler service to static callers.
package org.eclipse.osbp.system.scheduler.api;

public class SchedulerServiceBinder {
	private static ISchedulerService schedulerService;

	public static ISchedulerService getSchedulerService() {
		return schedulerService;
	}

	public synchronized void bindSchedulerService(ISchedulerService service) {
		schedulerService = service;
	}
}
