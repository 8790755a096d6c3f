/*
 * Runs as an OSGi component that reacts to files arriving in a watched folder by queuing a
 * PosSupplyWatcherJob for each accepted file. OSGi injects four mandatory services through the
 * bind methods into static fields, which the static getters expose and each new job receives.
 * Activation starts a thread that waits for the persistence service, turns off multi-tenant mode,
 * then runs the inherited watcher service, which calls back into handleEvent. Deactivation closes
 * the watcher, stops job handling, then waits for that thread.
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
 * PosSupplyWatcherJob as required for the handling the actual business logic.
 * The actual watching is performed by a configurable watcher mechanism.
 * 
 */
@Component(immediate = true)
public class PosSupplyWatcher extends WatcherImpl {

	/**
	 * The log category is the full class name written as a literal string, so it does not follow a
	 * rename of the class.
	 */
	private static Logger log = LoggerFactory.getLogger("net.pelnono.app.pos.backoffice.watchers.PosSupplyWatcher");

	/**
	 * Set once by activate and never cleared; it also serves as the guard against starting a
	 * second watcher thread.
	 */
	private Thread thread;

	/**
	 * Static so the static getters can return them; each is set by its bind method and reset to
	 * null by the matching unbind method.
	 */
	private static IPersistenceService persistenceService;
	private static IDataInterchange dataInterchange;
	private static IBlobService blobService;
	private static IEventDispatcher eventDispatcher;


	public PosSupplyWatcher() throws Exception {
		super("PosSupplyWatcher");
	}

	@Override
	public void handleEvent(Path file, String tenant) {

		// Only file names accepted by the inherited isFileNameValid get a job; any other file is
		// only logged at info level.
		if (isFileNameValid(file.getFileName().toString())) {
			// The job receives the services as they are in the static fields at this moment, the
			// file's path, and the class's full name as a string.
			PosSupplyWatcherJob job = new PosSupplyWatcherJob(persistenceService, dataInterchange, blobService, 
                    eventDispatcher, file, "net.pelnono.app.pos.backoffice.watchers.PosSupplyWatcher");
		   	// The tenant argument is not passed on; the job's tenant is null, in line with
		   	// usesMultitenant being set to false in the watcher thread.
		   	job.setTenant(null);
			addWatcherJob(job);
		} else {
			log.info(
					new StringBuilder().append("PosSupplyWatcher - No action planed for file [").append(file).append("].").toString());
		}
	}

	@Activate
	public void activate() {
		// thread used for waiting to available resources
		if (thread != null) {
			// A repeated activate call on the same instance returns here without starting another
			// thread.
			return;
		}
		thread = new Thread("PosSupplyWatcher") {

			@Override
			public void run() {
				// The wait happens on this thread rather than in activate itself, so activation
				// returns at once.
				PersistenceServiceBinder.waitForPersistenceService();
				// Set before executeWatcherService so the watcher starts in single-tenant mode.
				usesMultitenant = false;
				executeWatcherService();
			}

		};
		thread.start();
	}

	@Deactivate
	public void deactivate() {
		try {
			// Closing the watcher and stopping job handling come before the join, because join
			// waits for the run method above to finish executeWatcherService.
			closeWatcher();
			stopWatcherJobsHandling();
			thread.join();
		} catch (Exception e) {
			// If activate never ran, thread is null and join throws a NullPointerException that is
			// caught here, as is an InterruptedException from the join.
			log.error("PosSupplyWatcher service shortly interrupted ...", e);
		}
		log.info("PosSupplyWatcher service shut down...");
	}

	@Override
	public void configureFileNames() {
		// Reads the file pattern from the DATAINTERCHANGE configuration under a key built from the
		// class name, falling back to "PSImports.xml" when no value is set.
		filePatternToWatch = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE",
				"net.pelnono.app.pos.backoffice.watchers.PosSupplyWatcher.filename", "PSImports.xml");
		log.info("PosSupplyWatcher - The file mask used for file identification is [{}].", filePatternToWatch);
	}
	
	/**
	 * These getters return whatever the last bind or unbind left in the fields, so they return
	 * null while a service is unbound.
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
		// Mandatory with a static policy, so under declarative services the component is activated
		// only after this is bound, and a replaced service leads to deactivation and reactivation
		// instead of an in-place rebind.
		PosSupplyWatcher.dataInterchange = dataInterchange;
		log.info("PosSupplyWatcher - DataInterchange bound");
	}
	
	public synchronized void unbindDataInterchangeMethod(IDataInterchange dataInterchange) {
		// Paired with the bind method by name; it clears the field whatever service instance is
		// passed in.
		PosSupplyWatcher.dataInterchange = null;
		log.info("PosSupplyWatcher - DataInterchange unbound");
	}

	@Reference(cardinality = ReferenceCardinality.MANDATORY, policy = ReferencePolicy.STATIC)
	public synchronized void bindBlobMethod(IBlobService blobService) {
		PosSupplyWatcher.blobService = blobService;
		log.info("PosSupplyWatcher - BlobService bound");
	}
	
	public synchronized void unbindBlobMethod(IBlobService blobService) {
		PosSupplyWatcher.blobService = null;
		log.info("PosSupplyWatcher - BlobService unbound");
	}

	@Reference(cardinality = ReferenceCardinality.MANDATORY, policy = ReferencePolicy.STATIC)
	public synchronized void bindEventDispatcher(IEventDispatcher eventDispatcher) {
		PosSupplyWatcher.eventDispatcher = eventDispatcher;
		log.info("PosSupplyWatcher - EventDispatcher bound");
	}
	
	public synchronized void unbindEventDispatcher(IEventDispatcher eventDispatcher) {
		PosSupplyWatcher.eventDispatcher = null;
		log.info("PosSupplyWatcher - EventDispatcher unbound");
	}
	
	@Reference(cardinality = ReferenceCardinality.MANDATORY, policy = ReferencePolicy.STATIC)
	public synchronized void bindPersistenceMethod(IPersistenceService persistenceService) {
		PosSupplyWatcher.persistenceService = persistenceService;
		log.info("PosSupplyWatcher - PersistenceService bound");
	}

	public synchronized void unbindPersistenceMethod(IPersistenceService persistenceService) {
		PosSupplyWatcher.persistenceService = null;
		log.info("PosSupplyWatcher - PersistenceService unbound");
	}

}
