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
 * The Standard PO PointsWatcher component.
 * 
 */
@Component(immediate = true)
public class PointsWatcher extends WatcherImpl{
	
	/* Logger */
	private static Logger log = LoggerFactory.getLogger(
			"net.pelnono.app.pos.backoffice.watchers.PointsWatcher");

  /**
   * Per instance, unlike the static service fields shared by all PointsWatcher instances.
   */
  private Thread thread;
	private static IPersistenceService persistenceService;
	private static IDataInterchange dataInterchange;
	private static IBlobService blobService;
	private static IEventDispatcher eventDispatcher;
    

	/**
	 * Constructor.
	 */
	public PointsWatcher() throws Exception {
		super("PointsWatcher");
	}


	/**
	 * Watcher service event handler implementation method. In this method we can
	 * perform all activities based on an occurred event.
	 * 
	 * @param file		The Path object of the file, which triggered an event
	 * @param tenant 	The name of the source tenant in case of multitenancy usage
	 */
	public void handleEvent(Path file, String tenant) {
		
    // Is the file a trigger file?
		if (isFileNameValid(file.getFileName().toString()) == true) {
    	  // Data Import part of PO, triggered with a file name matching the configured file mask
    		// This task is not tenant specific

  		  // Create an instance of the PointsWatcherJob class and add it to the queue for further Job execution
		  PointsWatcherJob job = new PointsWatcherJob(persistenceService, 
        			                                    dataInterchange, 
        			                                    blobService, 
        			                                    eventDispatcher, 
        			                                    file,
                                  					"net.pelnono.app.pos.backoffice.watchers.PointsWatcher");
		  
  	  // The tenant passed to handleEvent is not used; queued jobs carry no tenant.
  	  job.setTenant(null);
  					
    	// This task is tenant unspecific
    	addWatcherJob(job);
    
		} else {
			// Files that do not match are only logged and left where they are.
			log.info("PointsWatcher - No action planed for file [" + file + "].");
		}
	}


	/**
	 * The OSGI DS component activate method.
	 */
	@Activate
	public void activate() {	
		// Guards against a second watcher thread within this instance.
		if (thread != null) {
		  return;
		}
		
		// Define an own Thread within the service to decouple the activate() from the PersistenceService Creation
		// otherwise we block our outer callers, meaning here the BundleContext initialization 
		thread = new Thread("PointsWatcher") {
		@Override
		public void run() {
			// establish a database connection
			PersistenceServiceBinder.waitForPersistenceService();
		  
			// Start this service in NOT multitenancy mode
			PointsWatcher.this.usesMultitenant = false;
			// usesMultitenant must be set before this call, which runs the watcher on this thread.
			executeWatcherService();

		  }
		};
		
		thread.start();
	}


	 /**
	 * The OSGI DS component deactivate method.
	 */
	 @Deactivate
	 public void deactivate() {
		 // Order matters: close the watcher, stop job handling, then join. If activate never
		 // started a thread, join throws NullPointerException, which is caught and logged below.
		 try {
	      closeWatcher();

	      // Shut down the WatcherJobHandler service
	      stopWatcherJobsHandling();
	     
    	  // Wait for the watcher thread to end ...
        thread.join();
      
     } catch (Exception e) {
  		 log.error("PointsWatcher service shortly interrupted ...", e);
     }
		 log.info("PointsWatcher service shut down...");
	 }


	/**
	 * Configure the comma separated file name patterns to filter the relevant files to work on. 
	 */
	public void configureFileNames() {
	  // The fallback mask, read as a glob, matches names such as "pointscore.xml" or
	  // "pointscore#3.xml".
	  filePatternToWatch = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "net.pelnono.app.pos.backoffice.watchers.PointsWatcher.filemask", "{pointscore,pointscore#[0-9]*}.xml");

	  // An invalid mask, or one not ending in ".xml", is replaced. The literal matches the default
	  // above, so the two must stay in sync.
	  if ((!isFileMaskValid(filePatternToWatch))||
			  (!isFileMaskValidWithExpectedFileExtension(filePatternToWatch,".xml"))) {
		filePatternToWatch = "{pointscore,pointscore#[0-9]*}.xml";
	  }
	  
	  log.info("PointsWatcher - The file mask used for file identification is [" + filePatternToWatch + "].");
	}


	/**
	 * The OSGI DS component method to bind the DataInterchangeService reference.
	 * 
	 * @param dataInterchange
	 */
	@Reference(cardinality = ReferenceCardinality.MANDATORY, policy = ReferencePolicy.STATIC)
	synchronized public void bindDataInterchangeMethod(
			IDataInterchange dataInterchange) {
	  // Static, so the binding is shared by every instance and read when handleEvent builds jobs.
	  PointsWatcher.dataInterchange = dataInterchange;
		log.info("PointsWatcher - DataInterchange bound");
	}


	/**
	 * The OSGI DS component method to unbind the DataInterchangeService reference.
	 * 
	 * @param dataInterchange
	 */
	synchronized public void unbindDataInterchangeMethod(
			IDataInterchange dataInterchange) {
	  // Jobs created after this receive a null IDataInterchange.
	  PointsWatcher.dataInterchange = null;
		log.info("PointsWatcher - DataInterchange unbound");
	}


	/**
	 * The OSGI DS component method to bind the BlobService reference.
	 * 
	 * @param blobService
	 */
	@Reference(cardinality = ReferenceCardinality.MANDATORY, policy = ReferencePolicy.STATIC)
	synchronized public void bindBlobMethod(
			IBlobService blobService) {
	  PointsWatcher.blobService = blobService;
		log.info("PointsWatcher - BlobService bound");
	}


	/**
	 * The OSGI DS component method to unbind the BlobService reference.
	 * 
	 * @param blobService
	 */
	synchronized public void unbindBlobMethod(
			IBlobService blobService) {
		PointsWatcher.blobService = null;
		log.info("PointsWatcher - BlobService unbound");
	}
	
	
	/**
	 * The OSGI DS component method to bind the EventDispatcherService reference.
	 * 
	 * @param eventDispatcher
	 */
	@Reference(cardinality = ReferenceCardinality.MANDATORY, policy = ReferencePolicy.STATIC)
	synchronized public void bindEventDispatcher(
			IEventDispatcher eventDispatcher) {
	  PointsWatcher.eventDispatcher = eventDispatcher;
		log.info("PointsWatcher - EventDispatcher bound");
	}


	/**
	 * The OSGI DS component method to unbind the EventDispatcherService reference.
	 * 
	 * @param eventDispatcher
	 */
	synchronized public void unbindEventDispatcher(
			IEventDispatcher eventDispatcher) {
		PointsWatcher.eventDispatcher = null;
		log.info("PointsWatcher - EventDispatcher unbound");
	}
    

	/**
	 * The OSGI DS component method to bind the PersistenceService reference.
	 * 
	 * @param persistenceService
	 */
	@Reference(cardinality = ReferenceCardinality.MANDATORY, policy = ReferencePolicy.STATIC)
	synchronized public void bindPersistenceMethod(
			IPersistenceService persistenceService) {
	  PointsWatcher.persistenceService = persistenceService;
		log.info("PointsWatcher - PersistenceService bound");
	}


	/**
	 * The OSGI DS component method to unbind the PersistenceService reference.
	 * 
	 * @param persistenceService
	 */
	synchronized public void unbindPersistenceMethod(
			IPersistenceService persistenceService) {
	  PointsWatcher.persistenceService = null;
		log.info("PointsWatcher - PersistenceService unbound");
	}
     
   
	/**
	 * Get internal IDataInterchangeService instance.
	 * 
	 * @return the bound IDataInterchange
	 */
	public static IDataInterchange getDataInterchange() {
		// Returns null while the reference is unbound.
		return PointsWatcher.dataInterchange;
	}


	/**
	 * Get internal IBlobService instance.
	 * 
	 * @return the bound IBlobService
	 */
  public static IBlobService getBlobService() {
  	return PointsWatcher.blobService;
  }


	/**
	 * Get internal IEventDispatcher instance.
	 * 
	 * @return the bound IEventDispatcher
	 */
	public static IEventDispatcher getEventDispatcher() {
		return PointsWatcher.eventDispatcher;
	}

     
	/**
	 * Get internal IPersistenceService instance.
	 * 
	 * @return the bound IPersistenceService
	 */
	public static IPersistenceService getPersistenceService() {
		return PointsWatcher.persistenceService;
	}
 

}
