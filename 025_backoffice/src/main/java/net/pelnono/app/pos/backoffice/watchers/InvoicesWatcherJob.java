/*
 * Runs one Invoice import for a trigger file queued by InvoicesWatcher. Each execute method calls
 * importInvoice, then deletes the trigger file and marks the job done. importInvoice sets up a new
 * importer, submits it to the shared executor and waits for it. When the import fails,
 * importInvoice logs the failure and renames the trigger file rather than throwing.
 */
package net.pelnono.app.pos.backoffice.watchers;

import java.nio.file.Path;
import java.nio.file.Paths;

import net.pelnono.app.pos.backoffice.datainterchanges.Invoice;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.ui.api.customfields.IBlobService;
import org.eclipse.osbp.xtext.signal.common.WatcherImpl;
import org.eclipse.osbp.xtext.signal.common.WatcherJobImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InvoicesWatcherJob extends WatcherJobImpl {
	
	public static Logger log = LoggerFactory.getLogger("net.pelnono.app.pos.backoffice.watchers.InvoicesWatcherJob");

	private IPersistenceService persistenceService;
	private IDataInterchange dataInterchange;
	private IBlobService blobService;
	private IEventDispatcher eventDispatcher;
	
	/**
	 * Keeps the services, allows this job to run in parallel with other jobs, and stores the
	 * trigger file and watcher id that the execute methods later read.
	 */
	public InvoicesWatcherJob(IPersistenceService persistenceService, IDataInterchange dataInterchange, IBlobService blobService, IEventDispatcher eventDispatcher, Path file, String watcherid) {
		
		super();
		log.info("Invoices instantiated");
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
		log.debug("Invoices finalize called");
	}
	
	@Override
	public void executeListOfTasks() {
		
		log.info("WatcherJobsHandler - START - Sequential execution of InvoicesWatcherJob ...");
		
		try {
	
			// Passes a null tenant, whereas the tenant-aware method below forwards its argument.
			this.importInvoice(null);
	
	 		// Runs only if importInvoice returned; an exception from it skips this delete and goes
	 		// to the catch.
	 		this.deleteFile(getTriggerfile(), "InvoicesWatcherJob - Triggerfile");
			
		} catch (Exception e) {
			log.error("WatcherJobsHandler - ERROR during sequential execution of InvoicesWatcherJob!",e);
		}
		// Placed after the catch, so the job counts as done after success and after failure alike.
		this.setDone(true);
		log.info("WatcherJobsHandler - END - Sequential execution of InvoicesWatcherJob ...");
	}

	
	/**
	 * These are the same steps as executeListOfTasks. The tenant passed on here is handed to
	 * the importer inside importInvoice.
	 */
	public void executeListOfTasksForTenant(String tenant) {
		
		log.info("WatcherJobsHandler - START - Sequential execution of InvoicesWatcherJob ...");
		
		try {
	
			this.importInvoice(tenant);
	
	 		this.deleteFile(getTriggerfile(), "InvoicesWatcherJob - Triggerfile");
			
		} catch (Exception e) {
			log.error("WatcherJobsHandler - ERROR during sequential execution of InvoicesWatcherJob!",e);
		}
		this.setDone(true);
		log.info("WatcherJobsHandler - END - Sequential execution of InvoicesWatcherJob ...");
	}

	
	public Path importInvoice(String tenant) throws Exception {
		
		Invoice importer = new Invoice();
		importer.setEventDispatcher(eventDispatcher);	
		importer.setTenant(tenant);
		importer.setDeleteFileAfterImport(true);
		importer.setDirection(IDataInterchange.Direction.IMPORT);
		
		// The importer is marked not done before submission and done after the try, so the flag is
		// false only while this thread waits.
		importer.setExecutionDone(false);
		try {
			// get() waits for the importer to finish; a failure inside it surfaces as an
			// ExecutionException, and an interruption as an InterruptedException, both caught
			// below.
			WatcherImpl.getExecutorService().submit(importer).get();
		} catch (Exception e) {
			log.error("Execution - " + importer.getDirection() + " for " + importer.getName() + " interupted!\n" + e.getMessage());
			// The importer is flagged as failed and the trigger file renamed, and execution
			// continues to the return.
			importer.setExecutionFailed(true);
			this.renameFile(getTriggerfile(), "InvoicesWatcherJob");
		} 
		importer.setExecutionDone(true);

		// Built from the importer's file path, and ignored by both execute methods.
		return Paths.get(importer.getFilePath());
	}
	
}
