/*
 * Watches a folder for stock GTIN files and turns each accepted file into a GtinsWatcherJob for
 * the inherited job handling. OSGi Declarative Services binds four mandatory services into static
 * fields before activation. activate then starts a thread that waits for persistence and runs the
 * inherited watcher service, which delivers file events to handleEvent. configureFileNames
 * supplies the file mask and falls back to a built-in default when the configured one is rejected.
 * deactivate closes the watcher, stops job handling and joins the thread.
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

@Component(
	   immediate=true)
public class GtinsWatcher extends WatcherImpl {

	private static Logger log = LoggerFactory.getLogger("net.pelnono.app.pos.backoffice.watchers.GtinsWatcher");
	
	/**
	 * Set once by activate, and a non-null value makes any later activate call return without
	 * starting a second watcher thread; deactivate joins this thread.
	 */
	private Thread thread;
	
	/**
	 * These are static, so the references are shared by every instance and by the static getters;
	 * each is written only by its bind and unbind method.
	 */
	private static IPersistenceService persistenceService;
	private static IDataInterchange dataInterchange;
	private static IBlobService blobService;
	private static IEventDispatcher eventDispatcher;
	
	public GtinsWatcher () throws Exception {
		super("GtinsWatcher");
	}

	@Override
	public void handleEvent(Path file, String tenant) {
		
		// Only the file name is checked, not its directory, and names rejected by the inherited
		// check are logged and otherwise ignored.
		if (this.isFileNameValid(file.getFileName().toString())) {
			
			// The job receives whatever references the static fields hold at this moment, plus
			// this watcher's class name as its watcher id.
			GtinsWatcherJob watcherJob = new GtinsWatcherJob(persistenceService, dataInterchange, blobService, eventDispatcher, file, "net.pelnono.app.pos.backoffice.watchers.GtinsWatcher");
			// The job's tenant is set to null here, whatever tenant the event carried.
			watcherJob.setTenant(null);
			addWatcherJob(watcherJob);
			
		} else {
			log.info("GtinsWatcher - No action planed for file [" + file + "].");
		}
		
	}

	@Activate
	public void activate() {
        if(thread != null) {
            return;
        }
        // Running the wait and the watch loop on a separate thread lets activate return at once,
        // even while the persistence service is still starting.
        thread = new Thread("GtinsWatcher") {
			@Override
			public void run() {
				PersistenceServiceBinder.waitForPersistenceService();
        		// Cleared before executeWatcherService starts, so the inherited flag is false for
        		// the whole run of the service.
        		usesMultitenant = false;
        		executeWatcherService();
			}
        };
        thread.start();
    }
 
    @Deactivate
	public void deactivate() {
    	try {
    		// The watcher is closed and job handling stopped before join, so join waits for the
    		// thread only after both steps. Any exception from the three calls, including an
    		// interrupted join, is logged, and the shutdown message is still written.
    		this.closeWatcher();
			this.stopWatcherJobsHandling();
			thread.join();
		} catch (Exception e) {
			log.error("GtinsWatcher service shortly interrupted ...",e);
		}
		log.info("GtinsWatcher service shut down...");
	}
    
	@Override
    public void configureFileNames() {
		// Reads the mask from the DATAINTERCHANGE configuration under a key built from the class
		// name, with the default mask as the third argument.
		this.filePatternToWatch = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "net.pelnono.app.pos.backoffice.watchers.GtinsWatcher.filemask", "{stgtins,stgtins#[0-9]*}.xml");
		// A configured mask is kept only if it passes both inherited checks: general validity, and
		// the check against the ".xml" extension. Failing either one, for example a mask the
		// extension check rejects, puts the default back.
		if (!isFileMaskValid(this.filePatternToWatch) || !isFileMaskValidWithExpectedFileExtension(this.filePatternToWatch, ".xml")) {
			this.filePatternToWatch = "{stgtins,stgtins#[0-9]*}.xml";
		}
		log.info("GtinsWatcher - The file mask used for file identification is [{}].", this.filePatternToWatch);
	}

	/**
	 * The static getters return the currently bound reference, which is null before binding and
	 * after the matching unbind.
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
	
	/**
	 * MANDATORY cardinality with STATIC policy means Declarative Services activates the component
	 * only once such a service is bound, and deactivates it before the unbind method runs or the
	 * service is replaced.
	 */
	@Reference(cardinality=ReferenceCardinality.MANDATORY, policy=ReferencePolicy.STATIC)
    public synchronized void bindDataInterchangeMethod(IDataInterchange dataInterchange) {
		GtinsWatcher.dataInterchange = dataInterchange;
		log.info("GtinsWatcher - DataInterchange bound");
	}
	
	/**
	 * Declarative Services pairs this method with bindDataInterchangeMethod by prefixing "un" to
	 * the bind name. It clears the field regardless of which service is passed in.
	 */
	public synchronized void unbindDataInterchangeMethod(IDataInterchange dataInterchange) {
		GtinsWatcher.dataInterchange = null;
		log.info("GtinsWatcher - DataInterchange unbound");
	}
	
	@Reference(cardinality=ReferenceCardinality.MANDATORY, policy=ReferencePolicy.STATIC)
    public synchronized void bindBlobMethod(IBlobService blobService) {
		GtinsWatcher.blobService = blobService;
		log.info("GtinsWatcher - BlobService bound");
	}
	
	/**
	 * Clears the shared reference, so getBlobService returns null until the next bind.
	 */
	public synchronized void unbindBlobMethod(IBlobService blobService) {
		GtinsWatcher.blobService = null;
		log.info("GtinsWatcher - BlobService unbound");
	}
	
	@Reference(cardinality=ReferenceCardinality.MANDATORY, policy=ReferencePolicy.STATIC)
    public synchronized void bindEventDispatcher(IEventDispatcher eventDispatcher) {
		GtinsWatcher.eventDispatcher = eventDispatcher;
		log.info("GtinsWatcher - EventDispatcher bound");
	}
	
	/**
	 * Clears the shared reference, so getEventDispatcher returns null until the next bind.
	 */
	public synchronized void unbindEventDispatcher(IEventDispatcher eventDispatcher) {
		GtinsWatcher.eventDispatcher = null;
		log.info("GtinsWatcher - EventDispatcher unbound");
	}
	
	@Reference(cardinality=ReferenceCardinality.MANDATORY, policy=ReferencePolicy.STATIC)
    public synchronized void bindPersistenceMethod(IPersistenceService persistenceService) {
		GtinsWatcher.persistenceService = persistenceService;
		log.info("GtinsWatcher - PersistenceService bound");
	}
	
	/**
	 * Clears the shared reference, so getPersistenceService returns null until the next bind.
	 */
	public synchronized void unbindPersistenceMethod(IPersistenceService persistenceService) {
		GtinsWatcher.persistenceService = null;
		log.info("GtinsWatcher - PersistenceService unbound");
	}
	
}
