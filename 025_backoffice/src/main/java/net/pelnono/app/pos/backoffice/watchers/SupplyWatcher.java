/*
 * Runs as an OSGi component that turns files arriving in a watched folder into queued
 * SupplyWatcherJob instances. Four mandatory services arrive through the bind methods into static
 * fields, read by the static getters and handed to every job created. On activation a separate
 * thread waits for the persistence service, switches off multi-tenant mode and runs the inherited
 * watcher service, whose events reach handleEvent. On deactivation the watcher is closed, job
 * handling is stopped, and the thread is joined.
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
 * Watches the folder for changes in the input folder path. Creates
 * SupplyWatcherJob as required for the handling the actual business logic.
 * The actual watching is performed by a configurable watcher mechanism.
 * 
 */
@Component(immediate = true)
public class SupplyWatcher extends WatcherImpl {

	/**
	 * Uses the class's full name as a literal string for the log category, so renaming the class
	 * leaves the category unchanged.
	 */
	private static Logger log = LoggerFactory.getLogger("net.pelnono.app.pos.backoffice.watchers.SupplyWatcher");

	/**
	 * Assigned once in activate and never cleared, which also keeps a second activate from
	 * starting another thread.
	 */
	private Thread thread;

	/**
	 * Kept static so the static getters can read them; a bind method sets each one and its unbind
	 * method resets it to null.
	 */
	private static IPersistenceService persistenceService;
	private static IDataInterchange dataInterchange;
	private static IBlobService blobService;
	private static IEventDispatcher eventDispatcher;


	public SupplyWatcher() throws Exception {
		super("SupplyWatcher");
	}

	@Override
	public void handleEvent(Path file, String tenant) {

		// Files whose names the inherited isFileNameValid rejects are only logged at info level;
		// the rest each get one job.
		if (isFileNameValid(file.getFileName().toString())) {
			// Captures the services currently in the static fields, the file's path and the
			// class's full name as a string.
			SupplyWatcherJob job = new SupplyWatcherJob(persistenceService, dataInterchange, blobService, 
                    eventDispatcher, file, "net.pelnono.app.pos.backoffice.watchers.SupplyWatcher");
		   	// The tenant parameter is ignored and the job's tenant is null, consistent with
		   	// usesMultitenant being false in the watcher thread.
		   	job.setTenant(null);
			addWatcherJob(job);
		} else {
			log.info(
					new StringBuilder().append("SupplyWatcher - No action planed for file [").append(file).append("].").toString());
		}
	}

	@Activate
	public void activate() {
		// thread used for waiting to available resources
		if (thread != null) {
			// Returns early when this instance already started its thread.
			return;
		}
		thread = new Thread("SupplyWatcher") {

			@Override
			public void run() {
				// Blocking here instead of in activate lets the activation finish immediately.
				PersistenceServiceBinder.waitForPersistenceService();
				// Must precede executeWatcherService so watching runs in single-tenant mode.
				usesMultitenant = false;
				executeWatcherService();
			}

		};
		thread.start();
	}

	@Deactivate
	public void deactivate() {
		try {
			// These two calls precede the join, since join waits until the run method above has
			// returned from executeWatcherService.
			closeWatcher();
			stopWatcherJobsHandling();
			thread.join();
		} catch (Exception e) {
			// A null thread, when activate never ran, makes join throw a NullPointerException
			// caught here, along with any InterruptedException.
			log.error("SupplyWatcher service shortly interrupted ...", e);
		}
		log.info("SupplyWatcher service shut down...");
	}

	@Override
	public void configureFileNames() {
		// The pattern comes from the DATAINTERCHANGE configuration under a class-named key,
		// defaulting to "BSImports.xml" when nothing is configured.
		filePatternToWatch = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE",
				"net.pelnono.app.pos.backoffice.watchers.SupplyWatcher.filename", "BSImports.xml");
		log.info("SupplyWatcher - The file mask used for file identification is [{}].", filePatternToWatch);
	}
	
	/**
	 * Each getter returns the field as the last bind or unbind left it, so null while that service
	 * is unbound.
	 */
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

	// Service bindings
	
	@Reference(cardinality = ReferenceCardinality.MANDATORY, policy = ReferencePolicy.STATIC)
	public synchronized void bindDataInterchangeMethod(IDataInterchange dataInterchange) {
		// With mandatory cardinality and static policy, declarative services activates the
		// component only once this is bound and handles a replacement by deactivating and
		// reactivating it.
		SupplyWatcher.dataInterchange = dataInterchange;
		log.info("SupplyWatcher - DataInterchange bound");
	}
	
	public synchronized void unbindDataInterchangeMethod(IDataInterchange dataInterchange) {
		// Matched to its bind method by name; it clears the field regardless of the argument.
		SupplyWatcher.dataInterchange = null;
		log.info("SupplyWatcher - DataInterchange unbound");
	}

	@Reference(cardinality = ReferenceCardinality.MANDATORY, policy = ReferencePolicy.STATIC)
	public synchronized void bindBlobMethod(IBlobService blobService) {
		SupplyWatcher.blobService = blobService;
		log.info("SupplyWatcher - BlobService bound");
	}
	
	public synchronized void unbindBlobMethod(IBlobService blobService) {
		SupplyWatcher.blobService = null;
		log.info("SupplyWatcher - BlobService unbound");
	}

	@Reference(cardinality = ReferenceCardinality.MANDATORY, policy = ReferencePolicy.STATIC)
	public synchronized void bindEventDispatcher(IEventDispatcher eventDispatcher) {
		SupplyWatcher.eventDispatcher = eventDispatcher;
		log.info("SupplyWatcher - EventDispatcher bound");
	}
	
	public synchronized void unbindEventDispatcher(IEventDispatcher eventDispatcher) {
		SupplyWatcher.eventDispatcher = null;
		log.info("SupplyWatcher - EventDispatcher unbound");
	}
	
	@Reference(cardinality = ReferenceCardinality.MANDATORY, policy = ReferencePolicy.STATIC)
	public synchronized void bindPersistenceMethod(IPersistenceService persistenceService) {
		SupplyWatcher.persistenceService = persistenceService;
		log.info("SupplyWatcher - PersistenceService bound");
	}

	public synchronized void unbindPersistenceMethod(IPersistenceService persistenceService) {
		SupplyWatcher.persistenceService = null;
		log.info("SupplyWatcher - PersistenceService unbound");
	}

}
