/*
 * Watches for customer deposit files and queues a DepositsWatcherJob for each file whose name
 * matches a file mask that has been validated. The four mandatory static references must all be
 * bound before the OSGi runtime activates this immediate component. The bind methods store each
 * service in a static field, and handleEvent hands those fields to every job. activate starts a
 * thread that waits for persistence and then runs the inherited watch loop; deactivate closes the
 * watcher and stops job handling before it joins that thread. configureFileNames reads the mask
 * from configuration and falls back to a fixed default whenever the configured value fails
 * validation.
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

@Component(immediate = true)
public class DepositsWatcher extends WatcherImpl{
		
	private static Logger log = LoggerFactory.getLogger("net.pelnono.app.pos.backoffice.watchers.DepositsWatcher");	
	private Thread thread;
	/**
	 * These fields are static and shared by all instances and the static getters; each unbind
	 * method resets its field to null.
	 */
	private static IPersistenceService persistenceService;
	private static IDataInterchange dataInterchange;
	private static IBlobService blobService;
	private static IEventDispatcher eventDispatcher;


	public DepositsWatcher() throws Exception{
		super("DepositsWatcher");
	}
	
	@Override
	public void handleEvent(final Path file, final String tenant) {
		// Only the file-name part is tested against the validated mask; any other file is logged
		// and nothing else happens.
		if(isFileNameValid(file.getFileName().toString())) {
			DepositsWatcherJob job = new DepositsWatcherJob(persistenceService, dataInterchange, blobService, eventDispatcher, file, "net.pelnono.app.pos.backoffice.watchers.DepositsWatcher");
			// The job gets no tenant, which agrees with usesMultitenant being set to false in
			// activate.
			job.setTenant(null);
			addWatcherJob(job);
		} else {		
			log.info(new StringBuilder("DepositsWatcher - No action planed for file [").append(file).append("].").toString());
		}
	}
	
	@Activate
	public void activate() {
		// thread is never set back to null, so calling activate again on the same instance starts
		// no second watch thread.
		if(thread != null){
			return;
		}		
		thread = new Thread("DepositsWatcher") {
			
			public void run() {
				//WatcherService needs to know if persistence services are available, so we wait here until the persistence has been activated
				PersistenceServiceBinder.waitForPersistenceService();
		
				// executeWatcherService runs on this thread, so deactivate has to close the
				// watcher before it joins the thread.
				usesMultitenant = false;	
				executeWatcherService();
			}
		};

		thread.start();
	}
	
	@Deactivate
	public void deactivate() {
		try {
			// closeWatcher and stopWatcherJobsHandling come before the join, which then waits for
			// the thread that activate started to return.
			closeWatcher();
			stopWatcherJobsHandling();
			thread.join();
		} catch (Exception e) {
			// Any exception, an interrupted join included, is only logged, and the shut-down
			// message is still written.
			log.error("DepositsWatcher service shortly interrupted ...", e);
		}
		
		log.info("DepositsWatcher service shut down...");
	}
	
	public void configureFileNames() {
		// This key ends in .filemask, where CurrenciesWatcher reads .filename; the default is a
		// brace pattern with two name alternatives and the .xml extension.
		filePatternToWatch = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE","net.pelnono.app.pos.backoffice.watchers.DepositsWatcher.filemask","{customerdepositim,customerdepositom#[0-9]*}.xml");
		// The configured mask has to pass both inherited checks, general validity and an .xml
		// extension. If it fails either one it is replaced, so a rejected configured mask never
		// reaches isFileNameValid.
		if(!isFileMaskValid(filePatternToWatch)|| !isFileMaskValidWithExpectedFileExtension(filePatternToWatch,".xml")) {
			// This literal repeats the getConfigurationString default above, so both must be
			// changed together.
			filePatternToWatch = "{customerdepositim,customerdepositom#[0-9]*}.xml";
		}
		
		log.info("DepositsWatcher - The file mask used for file identification is [{}].", filePatternToWatch);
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
	 * MANDATORY with STATIC policy means the component is activated only once this service is
	 * bound, and is deactivated before the service is unbound or replaced.
	 */
	@Reference(cardinality = ReferenceCardinality.MANDATORY, policy = ReferencePolicy.STATIC)
	public synchronized void bindDataInterchangeMethod(IDataInterchange dataInterchange) {
		DepositsWatcher.dataInterchange = dataInterchange;
		log.info("DepositsWatcher - DataInterchange bound");
	}

	/**
	 * DS pairs this method with bindDataInterchangeMethod through its "un" prefix naming rule; the
	 * argument is ignored and the field is cleared.
	 */
	public synchronized void unbindDataInterchangeMethod(IDataInterchange dataInterchange) {
		DepositsWatcher.dataInterchange = null;
		log.info("DepositsWatcher - DataInterchange unbound");
	}

	@Reference(cardinality = ReferenceCardinality.MANDATORY, policy = ReferencePolicy.STATIC)
	public synchronized void bindBlobMethod(IBlobService blobService) {
		DepositsWatcher.blobService = blobService;
		log.info("DepositsWatcher - BlobService bound");
	}

	public synchronized void unbindBlobMethod(IBlobService blobService) {
		DepositsWatcher.blobService = null;
		log.info("DepositsWatcher - BlobService unbound");
	}
	
	@Reference(cardinality = ReferenceCardinality.MANDATORY, policy = ReferencePolicy.STATIC)
	public synchronized void bindEventDispatcher(IEventDispatcher eventDispatcher) {
		DepositsWatcher.eventDispatcher = eventDispatcher;
		log.info("DepositsWatcher - EventDispatcher bound");
	}

	public synchronized void unbindEventDispatcher(IEventDispatcher eventDispatcher) {
		DepositsWatcher.eventDispatcher = null;
		log.info("DepositsWatcher - EventDispatcher unbound");
	}

	@Reference(cardinality = ReferenceCardinality.MANDATORY, policy = ReferencePolicy.STATIC)
	public synchronized void bindPersistenceMethod(IPersistenceService persistenceService) {
		DepositsWatcher.persistenceService = persistenceService;
		log.info("DepositsWatcher - PersistenceService bound");
	}

	public synchronized void unbindPersistenceMethod(IPersistenceService persistenceService) {
		DepositsWatcher.persistenceService = null;
		log.info("DepositsWatcher - PersistenceService unbound");
	}
}
