/*
 * Imports claim data from one trigger file. A ClaimsWatcher creates a job for each matching file
 * and passes in the trigger path and the services. Either executeListOfTasks method runs
 * importClaimim, deletes the trigger file and marks the job done. importClaimim sends a Claimim
 * interchange to the shared WatcherImpl executor and waits for it to finish. If the import fails,
 * the interchange is marked failed and the trigger file is renamed.
 */
package net.pelnono.app.pos.backoffice.watchers;

import java.nio.file.Path;
import java.nio.file.Paths;

import net.pelnono.app.pos.backoffice.datainterchanges.Claimim;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.ui.api.customfields.IBlobService;
import org.eclipse.osbp.xtext.signal.common.WatcherImpl;
import org.eclipse.osbp.xtext.signal.common.WatcherJobImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClaimsWatcherJob extends WatcherJobImpl {


	/**
	 * A static logger shared by all jobs; the services below are per instance, unlike in
	 * ClaimsWatcher.
	 */
	public static Logger log = LoggerFactory.getLogger("net.pelnono.app.pos.backoffice.watchers.ClaimsWatcherJob");
	
	private IPersistenceService persistenceService;
	private IDataInterchange dataInterchange;
	private IBlobService blobService;
	private IEventDispatcher eventDispatcher;

	public ClaimsWatcherJob(IPersistenceService persistenceService, IDataInterchange dataInterchange,
			IBlobService blobService, IEventDispatcher eventDispatcher,  Path file, String watcherid) {
		log.info("Claims instantiated");		
		this.persistenceService = persistenceService;
		this.dataInterchange = dataInterchange;
		this.blobService = blobService;
		this.eventDispatcher = eventDispatcher;
		// Allows the base class's job handling to run this job at the same time as other jobs.
		this.setParallelJobExecutionAllowed(true);
		// The trigger file is read back later through getTriggerfile, both for deletion and for
		// renaming after a failure.
		setTriggerfile(file);
		setWatcherId(watcherid);
	}

	/**
	 * set finalizing actions
	 */
	@Override
	public void finalize() {
		// Only logs; it releases nothing.
		log.debug("Claims finalize called");
	}

	/**
	 * Runs the import tasks sequentially and deletes the trigger file afterwards.
	 */
	public void executeListOfTasks() {

		log.info("WatcherJobsHandler - START - Sequential execution of ClaimsWatcherJob ...");

		try {

			// A null tenant means the import runs without tenant selection; ClaimsWatcher also
			// sets this job's tenant to null.
			importClaimim(null);
			// Runs only after importClaimim returns, and importClaimim waits for the import to
			// finish first.
			deleteFile(getTriggerfile(), "ClaimsWatcherJob - Triggerfile");

		} catch (Exception e) {
			log.error("WatcherJobsHandler - ERROR during sequential execution of ClaimsWatcherJob!", e);
		}

		// Set outside the try block, so the job is marked done even when the import or the
		// deletion threw an exception.
		setDone(true);
		log.info("WatcherJobsHandler - END - Sequential execution of ClaimsWatcherJob ...");

	}

	public void executeListOfTasksForTenant(String tenant) {

		log.info("WatcherJobsHandler - START - Sequential execution of ClaimsWatcherJob ...");

		try {

			importClaimim(tenant);
			deleteFile(getTriggerfile(), "ClaimsWatcherJob - Triggerfile");


		} catch (Exception e) {
			log.error("WatcherJobsHandler - ERROR during sequential execution of ClaimsWatcherJob!", e);
		}

		setDone(true);
		log.info("WatcherJobsHandler - END - Sequential execution of ClaimsWatcherJob ...");

	}

	public Path importClaimim(String tenant) throws Exception {
		
		Claimim claimim = new Claimim();
		claimim.setEventDispatcher(eventDispatcher);
		claimim.setTenant(tenant);
		// Asks the Claimim interchange to remove its data file after importing; the trigger file
		// is deleted separately by the callers.
		claimim.setDeleteFileAfterImport(true);
		claimim.setDirection(IDataInterchange.Direction.IMPORT);
		// The done flag is false while the import runs and is set to true afterwards, whether the
		// import succeeded or failed.
		claimim.setExecutionDone(false);
		try {
			// get blocks until the task submitted to the shared executor has finished, so this
			// method returns only after the import completes. Any exception from the task surfaces
			// here.
			WatcherImpl.getExecutorService().submit(claimim).get();
		} catch (Exception e) {
			log.error("Execution - " + claimim.getDirection() + " for " + claimim.getName() + " interupted!\n"
					+ e.getMessage());
			// On failure the interchange is marked as failed, and the trigger file is renamed with
			// this job's name.
			claimim.setExecutionFailed(true);
			renameFile(getTriggerfile(), "ClaimsWatcherJob");
		}
		claimim.setExecutionDone(true);
		return Paths.get(claimim.getFilePath());

	}

}
