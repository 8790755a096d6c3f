// Stand-in for the host platform's shared state of the signal (watcher and scheduler) components: the
// configuration entries, which packages are configured, and the handling of the watchers' jobs.
package org.eclipse.osbp.xtext.signal.common;

import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class SignalCommonData {
	private static final Logger LOGGER = LoggerFactory.getLogger("signal");
	private static final Properties CONFIGURATION = new Properties();
	private static final Map<String, Boolean> READY = new ConcurrentHashMap<>();
	/** Runs the jobs that must not run side by side, one after the other. */
	private static ExecutorService sequentialJobs;
	/** Runs the jobs that may run side by side. */
	private static ExecutorService parallelJobs;

	public static void addConfigEntry(String key, String value) {
		CONFIGURATION.put(key, value);
	}

	public static Properties getConfigurationList() {
		return CONFIGURATION;
	}

	public static void setConfigReady(String packageName, boolean ready) {
		READY.put(packageName, ready);
	}

	public static boolean isConfigReady(String packageName) {
		return READY.getOrDefault(packageName, false);
	}

	/** Starts taking the watchers' jobs. */
	public static synchronized void startWatcherJobsHandling() {
		if (sequentialJobs == null || sequentialJobs.isShutdown()) {
			sequentialJobs = Executors.newSingleThreadExecutor(daemon("watcher-jobs"));
			parallelJobs = Executors.newCachedThreadPool(daemon("watcher-parallel-jobs"));
			LOGGER.info("watcher jobs handling started");
		}
	}

	/** Lets the jobs that were taken finish and takes no more. */
	public static synchronized void stopWatcherJobsHandling() {
		if (sequentialJobs != null) {
			sequentialJobs.shutdown();
			parallelJobs.shutdown();
			LOGGER.info("watcher jobs handling stopped");
		}
	}

	/** Runs the job: side by side with others where it allows that, else after the ones before it. */
	public static synchronized void addWatcherJob(WatcherJobImpl job) {
		startWatcherJobsHandling();
		(job.isParallelJobExecutionAllowed() ? parallelJobs : sequentialJobs).execute(job);
	}

	static java.util.concurrent.ThreadFactory daemon(String name) {
		return runnable -> {
			Thread thread = new Thread(runnable, name);
			thread.setDaemon(true);
			return thread;
		};
	}
}
