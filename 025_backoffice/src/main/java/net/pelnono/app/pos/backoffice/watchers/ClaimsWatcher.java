/*
 * Watches for claim import files and queues an import job for each file whose name matches a
 * configured mask. On activation it starts a thread that waits for the persistence service, marks
 * the watcher as single-tenant, and then runs the base class's executeWatcherService. handleEvent
 * receives a file path from WatcherImpl, checks its file name against filePatternToWatch, which
 * configureFileNames sets, and passes matches to addWatcherJob. The bind methods keep the services
 * in static fields, and each new ClaimsWatcherJob receives them. Deactivation closes the watcher,
 * stops the job handling and waits for the thread to end.
 */
package net.pelnono.app.pos.backoffice.watchers;

import java.nio.file.Path;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.core.api.persistence.PersistenceServiceBinder;
import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.system.configuration.api.ConfigurationServiceBinder;
import org.eclipse.osbp.ui.api.customfields.IBlobService;
import org.eclipse.osbp.xtext.signal.common.WatcherImpl;
import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Deactivate;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.component.annotations.ReferenceCardinality;
import org.osgi.service.component.annotations.ReferencePolicy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Watcher service for Claimim
 * 
 * The file mask can be configured in the configuration category
 * "DATAINTERCHANGE" via configuration service.
 */
@Component(immediate = true)
@SuppressWarnings("all")
public class ClaimsWatcher extends WatcherImpl {

	/**
	 * Static, so all instances share it; it is also used inside the anonymous thread.
	 */
	private static Logger log = LoggerFactory.getLogger("net.pelnono.app.pos.backoffice.watchers.ClaimsWatcher");
	/**
	 * nested thread
	 */ 
	private Thread thread;
	/**
	 * Static fields filled in by the bind methods below; handleEvent reads them each time it
	 * builds a job.
	 */
	private static IPersistenceService persistenceService;
	private static IDataInterchange dataInterchange;
	private static IBlobService blobService;
	private static IEventDispatcher eventDispatcher;
	
	public ClaimsWatcher() throws Exception {
		// The name given to WatcherImpl is the same as the thread name set in activate.
		super("ClaimsWatcher");
	}

	/**
	 * Handles an event sent from the <code>EventDispatcher</code>.
	 * 
	 * Queues a watcher job if the file name matches the configured file mask.
	 * 
	 * @param file
	 * @param tenant 
	 */
	
	@Override
	public void handleEvent(Path file, String tenant) {
		// Only the last element of the path is matched against the mask, so the directory the file
		// sits in does not matter.
		if (isFileNameValid(file.getFileName().toString())) {

			ClaimsWatcherJob job = new ClaimsWatcherJob(persistenceService, dataInterchange,
					blobService, eventDispatcher,
					file, "net.pelnono.app.pos.backoffice.watchers.ClaimsWatcher");
			// The tenant argument is not used here; the job always gets a null tenant, which
			// matches usesMultitenant being set to false in activate.
			job.setTenant(null);
			
			// The job is queued for the base class's job handling rather than run on the calling
			// thread.
			addWatcherJob(job);
		} else {
			log.info("ClaimsWatcher - No action planed for file [" + file + "].");
		}

	}

	/**
	 * Activates daemon service.
	 */
	@Override
	@Activate
	public void activate() {

		// execute watcher as thread
		if (thread != null) {
			// Unlike in CashSlipExportScheduler, this thread field belongs to the instance, so
			// only a second activate call on the same instance returns here.
			return;
		}
		thread = new Thread("ClaimsWatcher") {

			@Override
			public void run() {

				// Blocks this thread until the persistence service is available; the watcher does
				// not start before then.
				PersistenceServiceBinder.waitForPersistenceService();
				
				// configure if multitenant watcher
				usesMultitenant = false;
				
				//run watcher
				executeWatcherService();

			}
		};
		// activate returns at once; executeWatcherService runs on the new thread.
		thread.start();

	}

	/**
	 * Deactivates daemon services.
	 */
	@Override
	@Deactivate
	public void deactivate() {
		try {
			// The watcher is closed first so that no new file events arrive. Job handling is
			// stopped next, and join then waits for the watcher thread to finish. Any exception in
			// these steps is logged and does not stop the shutdown.
			closeWatcher();
			stopWatcherJobsHandling();
			thread.join();
		} catch (Exception err) {
			log.error("ClaimsWatcher service shortly interrupted ...", err);
		} 
		log.info("ClaimsWatcher service shut down...");
	}
	
	/**
	 * Defines the filemask for Claimim inside code as fallback if the configured
	 * one is invalid or does not end with ".xml".
	 */
	@Override
	public void configureFileNames() {

		// configure filemask for this type of watcher
		filePatternToWatch = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE",
				"net.pelnono.app.pos.backoffice.watchers.ClaimsWatcher.filemask", "{claimim,claimim#[0-9]*}.xml");
		// The default mask is used in two cases: when the configured mask fails isFileMaskValid,
		// or when it passes but does not end in ".xml". For example, a valid mask ending in ".csv"
		// is replaced with the default.
		if (!isFileMaskValid(filePatternToWatch)) {
			filePatternToWatch = "{claimim,claimim#[0-9]*}.xml";
		} else {
			if (!isFileMaskValidWithExpectedFileExtension(filePatternToWatch, ".xml")) {
				filePatternToWatch = "{claimim,claimim#[0-9]*}.xml";
			}
		}
		
		log.info("ClaimsWatcher - The file mask used for file identification is [{}].", filePatternToWatch);
	}

	public static IDataInterchange getDataInterchange() {
		return dataInterchange;
	}

	public static IBlobService getBlobService() {
		return blobService;
	}

	public static IEventDispatcher getEventDispatcher() {
		return eventDispatcher;
	}

	public static IPersistenceService getPersistenceService() {
		return persistenceService;
	}

	/**
	 * Mandatory static reference: the component is not activated until this service is bound, and
	 * the unbind method is matched by its name.
	 */
	@Reference(cardinality = ReferenceCardinality.MANDATORY, policy = ReferencePolicy.STATIC)
	public synchronized void bindDataInterchangeMethod(IDataInterchange dataInterchange) {
		ClaimsWatcher.dataInterchange = dataInterchange;
		log.info("ClaimsWatcher - DataInterchange bound");
	}

	public synchronized void unbindDataInterchangeMethod(IDataInterchange dataInterchange) {
		ClaimsWatcher.dataInterchange = null;
		log.info("ClaimsWatcher - DataInterchange unbound");
	}
	
	@Reference(cardinality = ReferenceCardinality.MANDATORY, policy = ReferencePolicy.STATIC)
	public synchronized void bindBlobMethod(IBlobService blobService) {
		ClaimsWatcher.blobService = blobService;
		log.info("ClaimsWatcher - BlobService bound");
	}

	public synchronized void unbindBlobMethod(IBlobService blobService) {
		ClaimsWatcher.blobService = null;
		log.info("ClaimsWatcher - BlobService unbound");
	}

	@Reference(cardinality = ReferenceCardinality.MANDATORY, policy = ReferencePolicy.STATIC)
	public synchronized void bindEventDispatcher(IEventDispatcher eventDispatcher) {
		ClaimsWatcher.eventDispatcher = eventDispatcher;
		log.info("ClaimsWatcher - EventDispatcher bound");
	}

	public synchronized void unbindEventDispatcher(IEventDispatcher eventDispatcher) {
		ClaimsWatcher.eventDispatcher = null;
		log.info("ClaimsWatcher - EventDispatcher unbound");
	}
	 
	@Reference(cardinality = ReferenceCardinality.MANDATORY, policy = ReferencePolicy.STATIC)
	public synchronized void bindPersistenceMethod(IPersistenceService persistenceService) {
		ClaimsWatcher.persistenceService = persistenceService;
		log.info("ClaimsWatcher - PersistenceService bound");
	}

	public synchronized void unbindPersistenceMethod(IPersistenceService persistenceService) {
		ClaimsWatcher.persistenceService = null;
		log.info("ClaimsWatcher - PersistenceService unbound");
	}
	
}
