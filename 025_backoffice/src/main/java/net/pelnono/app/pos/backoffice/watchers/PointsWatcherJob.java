package net.pelnono.app.pos.backoffice.watchers;

import java.nio.file.Path;
import java.nio.file.Paths;

import net.pelnono.app.pos.backoffice.datainterchanges.Pointscore;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.ui.api.customfields.IBlobService;
import org.eclipse.osbp.xtext.signal.common.WatcherImpl;
import org.eclipse.osbp.xtext.signal.common.WatcherJobImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Standard PO PointsWatcherJob implementation.
 * 
 */

public class PointsWatcherJob extends WatcherJobImpl {
  
	public static Logger log = LoggerFactory
			.getLogger("net.pelnono.app.pos.backoffice.watchers.PointsWatcherJob");
	
	/**
	 * Instance fields: each job keeps the services it was built with, even if the watcher later
	 * unbinds them.
	 */
	private IPersistenceService persistenceService;
	private IDataInterchange dataInterchange;
	private IBlobService blobService;
	private IEventDispatcher eventDispatcher;
	         
	/**
	 * Constructor.
	 * 
	 * @param persistenceService
	 *            The IPersistenceService instance to work on.
	 * @param dataInterchange
	 *            The IDataInterchange instance to work on.
	 * @param blobService
	 *            The IBlobService instance to work on.
	 * @param eventDispatcher
	 *            The IEventDispatcherService instance to work on.
	 * @param file
	 *            The file the PointsWatcherJob needs to work on.
	 * @param watcherid
	 *            The unique id of the parent PointsWatcher.
	 */
	public PointsWatcherJob(final IPersistenceService persistenceService, 
		                                final IDataInterchange dataInterchange, 
		                                final IBlobService blobService, 
		                                final IEventDispatcher eventDispatcher, 
		                                final Path file, 
		                                final String watcherid) {
		log.info("Points instantiated");
		this.persistenceService = persistenceService;
		this.dataInterchange = dataInterchange;
		this.blobService = blobService;
	  this.eventDispatcher = eventDispatcher;
		// Lets the job handler run this job alongside other jobs.
		setParallelJobExecutionAllowed(true);
		setTriggerfile(file);
		setWatcherId(watcherid);
	}
	  

  /**
   * Finalize routine.
   */
  @Override
  public void finalize() {
 		// Overrides Object.finalize, so the garbage collector calls it at no fixed time. It only
 		// logs.
 		log.debug("Points finalize called");
  }
  
	
	/**
	 * The standard method for the Points execution.
	 */
	public void executeListOfTasks() {
		log.info("WatcherJobsHandler - START - Sequential execution of PointsWatcherJob ...");
		try {
			// If importPointscore throws, deleteFile is skipped and the trigger file stays in
			// place.
			importPointscore(null);
			deleteFile(getTriggerfile(), "PointsWatcherJob - Triggerfile");
		} catch (Exception e) {
			log.error("WatcherJobsHandler - ERROR during sequential execution of PointsWatcherJob!", e);
		}
		// Reached on both success and failure, so the job is always marked done.
		setDone(true);
		log.info("WatcherJobsHandler - END - Sequential execution of PointsWatcherJob ...");
	}


	/**
	 * The standard method for the Points execution for a specific tenant.
	 * 
	 * @param tenant
	 *            the name of the tenant for which the jobs should be
	 *            executed.
	 */
	public void executeListOfTasksForTenant(String tenant) {
		log.info("WatcherJobsHandler - START - Sequential execution of PointsWatcherJob ...");
		try {
			importPointscore(tenant);
			deleteFile(getTriggerfile(), "PointsWatcherJob - Triggerfile");
		} catch (Exception e) {
			log.error("WatcherJobsHandler - ERROR during sequential execution of PointsWatcherJob!", e);
		}
		setDone(true);
		log.info("WatcherJobsHandler - END - Sequential execution of PointsWatcherJob ...");
	}


	/**
   * Perform the import for a Points file. When the import fails, the
   * trigger file is renamed to show the error.
   */
  public Path importPointscore(String tenant) throws Exception {
        
    // Pointscore - the concrete import implementation class
    Pointscore pointscore;
	
		pointscore = new Pointscore();
     
		// inject the needed access services in the data interchange
		pointscore.setEventDispatcher(eventDispatcher);

		pointscore.setTenant(tenant);

		// The data file is removed after import, separately from the trigger file deleted by the
		// caller.
		pointscore.setDeleteFileAfterImport(true);
     
		// import the data
		pointscore.setDirection(IDataInterchange.Direction.IMPORT);
    
		// run the import through the watcher executor service and wait for it
		pointscore.setExecutionDone(false);
		try {
		  // get() blocks until the executor run ends. Task failures arrive wrapped in
		  // ExecutionException and are handled by the catch.
		  WatcherImpl.getExecutorService().submit(pointscore).get();
		} catch(Exception e) {
  		// Only the message is logged, not the stack trace.
  		log.error("Execution - " + pointscore.getDirection() + " for " + pointscore.getName() + " interupted!\n" + e.getMessage());
			pointscore.setExecutionFailed(true);

			// Rename this file to show the error while executing
		  renameFile(getTriggerfile(), "PointsWatcherJob");
		}    
		
		// Set on both paths, so the execution-done flag cleared before the submit is restored.
		pointscore.setExecutionDone(true);
        
    // Built from the interchange's file path, not from the trigger file.
    return Paths.get(pointscore.getFilePath());
	}
  
}
