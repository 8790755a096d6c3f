// Stand-in for the host platform's scheduler: each configuration is a job that runs a static method of a
// class on the class path at the times its Quartz cron expression names, on one scheduler thread.
package org.eclipse.osbp.system.scheduler.api;

import java.lang.reflect.Method;
import java.text.ParseException;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.quartz.CronExpression;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SchedulerService implements ISchedulerService {
	private static final Logger LOGGER = LoggerFactory.getLogger(SchedulerService.class);

	private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(r -> {
		Thread thread = new Thread(r, "scheduler");
		thread.setDaemon(true);
		return thread;
	});
	private final Map<String, ScheduledFuture<?>> jobs = new ConcurrentHashMap<>();

	@Override
	public boolean isReady() {
		return !executor.isShutdown();
	}

	@Override
	public void addFunctionScheduleConfiguration(String jobName, String cronExpression, String className, String methodName) {
		add(jobName, cronExpression, className, methodName, new Object[0]);
	}

	@Override
	public void addDatainterchangeScheduleConfiguration(String jobName, ScheduleCycleType cycleType, String cronExpression, String className) {
		add(jobName, cronExpression, className, "execute", new Object[0]);
	}

	@Override
	public void addDatainterchangeScheduleConfiguration(String jobName, ScheduleCycleType cycleType, String cronExpression, String className, String tenant) {
		add(jobName, cronExpression, className, "executeForTenant", new Object[] { tenant });
	}

	public void shutdown() {
		executor.shutdownNow();
	}

	private void add(String jobName, String cronExpression, String className, String methodName, Object[] args) {
		CronExpression cron;
		Method method;
		try {
			cron = new CronExpression(cronExpression);
			Class<?>[] types = new Class<?>[args.length];
			java.util.Arrays.fill(types, String.class);
			method = Class.forName(className, true, Thread.currentThread().getContextClassLoader() != null
					? Thread.currentThread().getContextClassLoader() : SchedulerService.class.getClassLoader())
					.getMethod(methodName, types);
		} catch (ParseException | ReflectiveOperationException e) {
			LOGGER.error("job {} can't be scheduled: {}", jobName, e.toString());
			return;
		}
		ScheduledFuture<?> old = jobs.remove(jobName);
		if (old != null) {
			old.cancel(false);
		}
		scheduleNext(jobName, cron, method, args, new Date());
		LOGGER.info("job {} scheduled on '{}': {}.{}", jobName, cronExpression, className, methodName);
	}

	private void scheduleNext(String jobName, CronExpression cron, Method method, Object[] args, Date after) {
		Date next = cron.getNextValidTimeAfter(after);
		if (next == null || executor.isShutdown()) {
			jobs.remove(jobName);
			return;
		}
		long delay = Math.max(0, next.getTime() - System.currentTimeMillis());
		jobs.put(jobName, executor.schedule(() -> {
			try {
				LOGGER.debug("job {} runs", jobName);
				method.invoke(null, args);
			} catch (Throwable e) {
				LOGGER.error("job {} failed", jobName, e instanceof java.lang.reflect.InvocationTargetException ? e.getCause() : e);
			}
			scheduleNext(jobName, cron, method, args, next);
		}, delay, TimeUnit.MILLISECONDS));
	}
}
