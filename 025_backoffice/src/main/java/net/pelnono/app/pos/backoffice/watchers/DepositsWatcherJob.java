/*
 * Runs the single CustDeposit import for a deposit trigger file that DepositsWatcher queued.
 * importCustDeposit sets up the interchange for IMPORT with file deletion, submits it to the
 * executor shared through WatcherImpl and blocks until the run ends. If the run fails, the failure
 * is logged, flagged on the interchange and answered by renaming the trigger file. Afterwards the
 * trigger file is deleted unless importCustDeposit itself throws, and the job is marked done in
 * every case.
 */
package net.pelnono.app.pos.backoffice.watchers;

import java.nio.file.Path;
import java.nio.file.Paths;

import net.pelnono.app.pos.backoffice.datainterchanges.CustDeposit;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.ui.api.customfields.IBlobService;
import org.eclipse.osbp.xtext.signal.common.WatcherImpl;
import org.eclipse.osbp.xtext.signal.common.WatcherJobImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DepositsWatcherJob extends WatcherJobImpl{

	public static Logger log = LoggerFactory.getLogger("net.pelnono.app.pos.backoffice.watchers.DepositsWatcherJob");
	
	private IPersistenceService persistenceService;	
	private IDataInterchange dataInterchange;
	private IBlobService blobService;
	/**
	 * This is passed to the CustDeposit interchange; it is the dispatcher that DepositsWatcher got
	 * bound.
	 */
	private IEventDispatcher eventDispatcher;

	public DepositsWatcherJob(IPersistenceService persistenceService, IDataInterchange dataInterchange, IBlobService blobService, IEventDispatcher eventDispatcher, Path file, String watcherid) {
		log.info("Deposits instantiated");
		this.persistenceService = persistenceService;
		this.dataInterchange = dataInterchange;
		this.blobService = blobService;
		this.eventDispatcher = eventDispatcher;
		
		//This job may run in parallel with other jobs
		setParallelJobExecutionAllowed(true);
		setTriggerfile(file);
		setWatcherId(watcherid);
	}
	
	/**
	 * Only writes a debug log line; it does not call super.finalize.
	 */
	public void finalize() {
		log.debug("Deposits finalize called");
	}

	@Override
	public void executeListOfTasks() {
		log.info("WatcherJobsHandler - START - Sequential execution of DepositsWatcherJob ...");
		
		try {
			// A null tenant goes to the interchange here; executeListOfTasksForTenant passes its
			// argument instead.
			importCustDeposit(null);
			
			//Trigger file is deleted only after all tasks have run
			deleteFile(getTriggerfile(),"DepositsWatcherJob - Triggerfile");
		} catch (Exception e) {
			// Reached only if importCustDeposit throws outside its own catch, for example from
			// renameFile; in that case deleteFile is skipped and the trigger file stays where it
			// is.
			log.error("WatcherJobsHandler - ERROR during sequential execution of DepositsWatcherJob!", e);
		}
		
		// setDone is outside the try, so the job is marked done after success and after failure.
		setDone(true);
		log.info("WatcherJobsHandler - END - Sequential execution of DepositsWatcherJob ...");
	}

	@Override
	public void executeListOfTasksForTenant(String tenant) {
		log.info("WatcherJobsHandler - START - Sequential execution of DepositsWatcherJob ...");
		
		try {
			importCustDeposit(tenant);
			
			//Trigger file is deleted only after all tasks have run
			deleteFile(getTriggerfile(),"DepositsWatcherJob - Triggerfile");
		} catch (Exception e) {
			log.error("WatcherJobsHandler - ERROR during sequential execution of DepositsWatcherJob!", e);
		}
		
		setDone(true);
		log.info("WatcherJobsHandler - END - Sequential execution of DepositsWatcherJob ...");
	}

	/**
	 * Sets up CustDeposit as an import that deletes its file afterwards, then submits it to the
	 * shared executor and blocks until it ends.
	 */
	public Path importCustDeposit(String tenant) throws Exception {
		CustDeposit custDeposit = new CustDeposit();
		custDeposit.setEventDispatcher(eventDispatcher);
		custDeposit.setTenant(tenant);
		custDeposit.setDeleteFileAfterImport(true);
		custDeposit.setDirection(IDataInterchange.Direction.IMPORT);
	
		// executionDone brackets the run: false before submission, true once the run has ended,
		// whether it succeeded or not.
		custDeposit.setExecutionDone(false);
		
		try{
			// get() blocks until the task ends; a task exception arrives as an ExecutionException
			// and an interrupt as an InterruptedException, and both are caught below.
			WatcherImpl.getExecutorService().submit(custDeposit).get();
		} catch(Exception e){
			log.error(new StringBuilder("Execution - ").append(custDeposit.getDirection()).append(" for ").append(custDeposit.getName()).append(" interupted!\n").append(e.getMessage()).toString());
			
			custDeposit.setExecutionFailed(true);
			// On failure the trigger file is renamed, not the interchange's data file, and the
			// method returns normally, so the caller still calls deleteFile on getTriggerfile().
			renameFile(getTriggerfile(),"DepositsWatcherJob");
		}
		
		custDeposit.setExecutionDone(true);
		
		// The path returned is the interchange's data file; both execute methods ignore it.
		return Paths.get(custDeposit.getFilePath());
	}

}
