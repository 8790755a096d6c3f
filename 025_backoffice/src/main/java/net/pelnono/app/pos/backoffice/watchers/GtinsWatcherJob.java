/*
 * Runs one Stockgtins import for a trigger file picked up by GtinsWatcher. Both execute methods
 * call importStockgtins, which configures a fresh importer and blocks on the shared executor until
 * it finishes. They then delete the trigger file and mark the job done. A failed import is logged,
 * and the trigger file renamed, inside importStockgtins instead of being thrown to the caller.
 */
package net.pelnono.app.pos.backoffice.watchers;

import java.nio.file.Path;
import java.nio.file.Paths;

import net.pelnono.app.pos.backoffice.datainterchanges.Stockgtins;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.ui.api.customfields.IBlobService;
import org.eclipse.osbp.xtext.signal.common.WatcherImpl;
import org.eclipse.osbp.xtext.signal.common.WatcherJobImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GtinsWatcherJob extends WatcherJobImpl {
	
	public static Logger log = LoggerFactory.getLogger("net.pelnono.app.pos.backoffice.watchers.GtinsWatcherJob");

	private IPersistenceService persistenceService;
	private IDataInterchange dataInterchange;
	private IBlobService blobService;
	private IEventDispatcher eventDispatcher;
	
	/**
	 * Stores the services, allows this job to run in parallel with other jobs, and records the
	 * trigger file that the execute methods read through getTriggerfile.
	 */
	public GtinsWatcherJob(IPersistenceService persistenceService, IDataInterchange dataInterchange, IBlobService blobService, IEventDispatcher eventDispatcher, Path file, String watcherid) {
		
		super();
		log.info("Gtins instantiated");
		this.persistenceService = persistenceService;
		this.dataInterchange = dataInterchange;
		this.blobService = blobService;
		this.eventDispatcher = eventDispatcher;
		setParallelJobExecutionAllowed(true);
		this.setTriggerfile(file);
		this.setWatcherId(watcherid);
	}
	
	@Override
	public void finalize() {
		log.debug("Gtins finalize called");
	}
	
	@Override
	public void executeListOfTasks() {
		
		log.info("WatcherJobsHandler - START - Sequential execution of GtinsWatcherJob ...");
		
		try {
	
			// A null tenant is passed to the importer here, while the tenant-aware variant below
			// passes its argument.
			this.importStockgtins(null);
	
	 		// Reached only when importStockgtins returns normally; if it throws, the trigger file
	 		// is not deleted by this method.
	 		this.deleteFile(getTriggerfile(), "GtinsWatcherJob - Triggerfile");
			
		} catch (Exception e) {
			log.error("WatcherJobsHandler - ERROR during sequential execution of GtinsWatcherJob!",e);
		}
		// Placed after the catch, so the job is marked done whether the import succeeded or
		// failed.
		this.setDone(true);
		log.info("WatcherJobsHandler - END - Sequential execution of GtinsWatcherJob ...");
	}

	
	/**
	 * These are the same steps as executeListOfTasks. The tenant passed on here is set on the
	 * importer inside importStockgtins.
	 */
	public void executeListOfTasksForTenant(String tenant) {
		
		log.info("WatcherJobsHandler - START - Sequential execution of GtinsWatcherJob ...");
		
		try {
	
			this.importStockgtins(tenant);
	
	 		this.deleteFile(getTriggerfile(), "GtinsWatcherJob - Triggerfile");
			
		} catch (Exception e) {
			log.error("WatcherJobsHandler - ERROR during sequential execution of GtinsWatcherJob!",e);
		}
		this.setDone(true);
		log.info("WatcherJobsHandler - END - Sequential execution of GtinsWatcherJob ...");
	}

	
	public Path importStockgtins(String tenant) throws Exception {
		
		Stockgtins importer = new Stockgtins();
		importer.setEventDispatcher(eventDispatcher);	
		importer.setTenant(tenant);
		importer.setDeleteFileAfterImport(true);
		importer.setDirection(IDataInterchange.Direction.IMPORT);

		// The importer is marked not done before submission and done after the try, so the flag is
		// false only while this thread waits.
		importer.setExecutionDone(false);
		try {
			// get() blocks until the importer finishes, so the import completes before the method
			// continues; an ExecutionException or InterruptedException lands in the catch below.
			WatcherImpl.getExecutorService().submit(importer).get();
		} catch (Exception e) {
			log.error("Execution - " + importer.getDirection() + " for " + importer.getName() + " interupted!\n" + e.getMessage());
			// On failure the importer is flagged as failed and the trigger file renamed, and the
			// method still goes on to return a path.
			importer.setExecutionFailed(true);
			this.renameFile(getTriggerfile(), "GtinsWatcherJob");
		} 
		importer.setExecutionDone(true);

		// The path comes from the importer's file path, and neither execute method uses it.
		return Paths.get(importer.getFilePath());
	}
	
}
