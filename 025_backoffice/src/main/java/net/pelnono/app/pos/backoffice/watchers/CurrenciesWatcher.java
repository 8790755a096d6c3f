/*
 * Watches for trigger files and, for each file whose name matches the configured mask, queues a
 * CurrenciesWatcherJob that runs the currency-related imports. The component is immediate and has
 * four mandatory static references, so the OSGi runtime activates it only after all four services
 * are bound. The bind methods copy each service into a static field, and handleEvent passes those
 * fields into every job it creates. activate starts a named thread that waits for persistence and
 * then runs the inherited watch loop; deactivate closes the watcher, stops job handling and then
 * joins that thread.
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
public class CurrenciesWatcher extends WatcherImpl{
		
	private static Logger log = LoggerFactory.getLogger("net.pelnono.app.pos.backoffice.watchers.CurrenciesWatcher");	
	private Thread thread;
	/**
	 * These fields are static, so all instances and the static getters share the service bound
	 * most recently; each unbind method sets its field back to null.
	 */
	private static IPersistenceService persistenceService;
	private static IDataInterchange dataInterchange;
	private static IBlobService blobService;
	private static IEventDispatcher eventDispatcher;


	public CurrenciesWatcher() throws Exception{
		super("CurrenciesWatcher");
	}
	
	@Override
	public void handleEvent(final Path file, final String tenant) {
		// Only the file-name part is tested, against the filePatternToWatch value that
		// configureFileNames sets; files that don't match are logged and nothing else happens.
		if(isFileNameValid(file.getFileName().toString())) {
			CurrenciesWatcherJob job = new CurrenciesWatcherJob(persistenceService, dataInterchange, blobService, eventDispatcher, file, "net.pelnono.app.pos.backoffice.watchers.CurrenciesWatcher");
			// The job gets no tenant, which agrees with usesMultitenant being set to false in
			// activate.
			job.setTenant(null);
			addWatcherJob(job);
		} else {		
			log.info(new StringBuilder("CurrenciesWatcher - No action planed for file [").append(file).append("].").toString());
		}
	}
	
	@Activate
	public void activate() {
		// thread is never set back to null, so a second activate on the same instance does nothing
		// and at most one watch thread is started.
		if(thread != null){
			return;
		}		
		thread = new Thread("CurrenciesWatcher") {
			
			public void run() {
				//WatcherService needs to know if persistence services are available, so we wait here until the persistence has been activated
				PersistenceServiceBinder.waitForPersistenceService();
		
				// executeWatcherService runs on this thread, which is why deactivate must close
				// the watcher before it joins the thread.
				usesMultitenant = false;	
				executeWatcherService();
			}
		};

		thread.start();
	}
	
	@Deactivate
	public void deactivate() {
		// closeWatcher and stopWatcherJobsHandling run before the join; the join then waits for
		// the thread started in activate to return.
		try {
			closeWatcher();
			stopWatcherJobsHandling();
			thread.join();
		} catch (Exception e) {
			log.error("CurrenciesWatcher service shortly interrupted ...", e);
		}
		
		log.info("CurrenciesWatcher service shut down...");
	}
	
	public void configureFileNames() {
		// Unlike DepositsWatcher, this watcher does not validate the mask, so either the
		// configured string or the default BLImports.xml is used exactly as given.
		filePatternToWatch = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE","net.pelnono.app.pos.backoffice.watchers.CurrenciesWatcher.filename","BLImports.xml");
		
		log.info("CurrenciesWatcher - The file mask used for file identification is [{}].", filePatternToWatch);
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
	 * MANDATORY cardinality with STATIC policy means the component is activated only after this
	 * service is bound, and is deactivated before the service is unbound or replaced.
	 */
	@Reference(cardinality = ReferenceCardinality.MANDATORY, policy = ReferencePolicy.STATIC)
	public synchronized void bindDataInterchangeMethod(IDataInterchange dataInterchange) {
		CurrenciesWatcher.dataInterchange = dataInterchange;
		log.info("CurrenciesWatcher - DataInterchange bound");
	}

	/**
	 * DS finds this method through its naming rule, the "un" prefix added to the bind method's
	 * name; the argument is ignored and the field is simply cleared.
	 */
	public synchronized void unbindDataInterchangeMethod(IDataInterchange dataInterchange) {
		CurrenciesWatcher.dataInterchange = null;
		log.info("CurrenciesWatcher - DataInterchange unbound");
	}

	@Reference(cardinality = ReferenceCardinality.MANDATORY, policy = ReferencePolicy.STATIC)
	public synchronized void bindBlobMethod(IBlobService blobService) {
		CurrenciesWatcher.blobService = blobService;
		log.info("CurrenciesWatcher - BlobService bound");
	}

	public synchronized void unbindBlobMethod(IBlobService blobService) {
		CurrenciesWatcher.blobService = null;
		log.info("CurrenciesWatcher - BlobService unbound");
	}
	
	@Reference(cardinality = ReferenceCardinality.MANDATORY, policy = ReferencePolicy.STATIC)
	public synchronized void bindEventDispatcher(IEventDispatcher eventDispatcher) {
		CurrenciesWatcher.eventDispatcher = eventDispatcher;
		log.info("CurrenciesWatcher - EventDispatcher bound");
	}

	public synchronized void unbindEventDispatcher(IEventDispatcher eventDispatcher) {
		CurrenciesWatcher.eventDispatcher = null;
		log.info("CurrenciesWatcher - EventDispatcher unbound");
	}

	@Reference(cardinality = ReferenceCardinality.MANDATORY, policy = ReferencePolicy.STATIC)
	public synchronized void bindPersistenceMethod(IPersistenceService persistenceService) {
		CurrenciesWatcher.persistenceService = persistenceService;
		log.info("CurrenciesWatcher - PersistenceService bound");
	}

	public synchronized void unbindPersistenceMethod(IPersistenceService persistenceService) {
		CurrenciesWatcher.persistenceService = null;
		log.info("CurrenciesWatcher - PersistenceService unbound");
	}
}
