// Stand-in for the host platform's job of a watcher: the list of interchanges a trigger file starts.
package org.eclipse.osbp.xtext.signal.common;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadRunnable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class WatcherJobImpl implements Runnable {
	private static final Logger LOGGER = LoggerFactory.getLogger("signal");

	private Path triggerfile;
	private String watcherId;
	private String tenant;
	private boolean parallelJobExecutionAllowed;
	private volatile boolean done;
	private final List<WorkerThreadRunnable> workers = new ArrayList<>();

	public abstract void executeListOfTasks();

	public void executeListOfTasksForTenant(String tenant) {
		executeListOfTasks();
	}

	@Override
	public void run() {
		if (tenant == null) {
			executeListOfTasks();
		} else {
			executeListOfTasksForTenant(tenant);
		}
	}

	public Path getTriggerfile() {
		return triggerfile;
	}

	public void setTriggerfile(Path triggerfile) {
		this.triggerfile = triggerfile;
	}

	public String getWatcherId() {
		return watcherId;
	}

	public void setWatcherId(String watcherId) {
		this.watcherId = watcherId;
	}

	public String getTenant() {
		return tenant;
	}

	public void setTenant(String tenant) {
		this.tenant = tenant;
	}

	public boolean isParallelJobExecutionAllowed() {
		return parallelJobExecutionAllowed;
	}

	public void setParallelJobExecutionAllowed(boolean parallelJobExecutionAllowed) {
		this.parallelJobExecutionAllowed = parallelJobExecutionAllowed;
	}

	public boolean isDone() {
		return done;
	}

	public void setDone(boolean done) {
		this.done = done;
	}

	/** The job is done once this interchange, and every other it was given, is done. */
	public void checkForCompletion(WorkerThreadRunnable worker) {
		synchronized (workers) {
			workers.add(worker);
		}
	}

	/** Waits for the interchanges of the job, deletes the trigger file and marks the job done. */
	public void finalizeTaskExecution(String jobName) {
		List<WorkerThreadRunnable> running;
		synchronized (workers) {
			running = new ArrayList<>(workers);
		}
		for (WorkerThreadRunnable worker : running) {
			while (!worker.isExecutionDone() && !worker.isExecutionFailed()) {
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
					return;
				}
			}
		}
		if (triggerfile != null) {
			deleteFile(triggerfile, jobName + " - Triggerfile");
		}
		setDone(true);
		LOGGER.info("{} finished", jobName);
	}

	/** Sets a file aside that could not be handled, as <name>.failed. */
	public Path renameFile(Path file, String origin) {
		try {
			Path target = file.resolveSibling(file.getFileName() + ".failed");
			LOGGER.warn("{} - file {} set aside as {}", origin, file, target.getFileName());
			return Files.move(file, target, StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			LOGGER.error("{} - file {} can't be set aside", origin, file, e);
			return file;
		}
	}

	public void deleteFile(Path file, String origin) {
		try {
			if (Files.deleteIfExists(file)) {
				LOGGER.info("{} - file {} deleted", origin, file);
			}
		} catch (IOException e) {
			LOGGER.error("{} - file {} can't be deleted", origin, file, e);
		}
	}
}
