/*
 * Runs an OSGi component that watches a location for trigger files and hands each matching file to
 * an import job. On activation a background thread spins until the package's signal configurations
 * are ready, then registers the location held under the Timeline-import key of
 * MeasurementConfig.xml and processes events. handleEvent checks each file name against a
 * configured mask and passes matching files to a W6WatcherJob built from four services. Those
 * services live in static fields that the Declarative Services bind and unbind methods set and
 * clear, so every instance reads the same references. Deactivation closes the watcher, stops job
 * handling and waits for the background thread.
 */
package net.pelnono.app.it.model.datainterchange.signal;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Path;
import java.util.Properties;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.preferences.ProductConfiguration;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.ui.api.customfields.IBlobService;
import org.eclipse.osbp.xtext.signal.common.WatcherImpl;
import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Deactivate;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.component.annotations.ReferenceCardinality;
import org.osgi.service.component.annotations.ReferencePolicy;

/**
 * With immediate=true the runtime activates the component as soon as its mandatory references are
 * satisfied, not on first use, so the watcher starts without any caller.
 */
@Component(immediate=true)
public class W6Watcher extends WatcherImpl{

	/**
	 * Created and started by activate and joined by deactivate.
	 */
	private Thread thread;
	/**
	 * The service fields are static, so they are shared by every instance; only the bind and
	 * unbind methods below write them, and handleEvent reads them through the static getters.
	 */
	private static IPersistenceService persistenceService;
	private static IDataInterchange dataInterchange;
	private static IBlobService blobService;
	private static IEventDispatcher eventDispatcher;
	
	public W6Watcher() throws Exception{
		super("W6Watcher");
	}
	
	@Override
	public void handleEvent(Path file) {
 
		// The raw value of the property named after this class is passed through getFilemaskValue;
		// the raw value is null when the config file or the key is missing.
		String namecfg = getFilemaskValue(
				getHandlerPropertyFromConfigurationFile("net.pelnono.app.it.model.datainterchange.signal.W6Watcher.filename"));
		
		// With no mask configured, file names are compared against start.import.txt.
		String filemask = namecfg != null ? namecfg : "start.import.txt";

		if (isFileNameValidToBaseFileName(file.getFileName().toString(), filemask)) {
			// The job receives the services bound at this moment, the trigger path and this
			// watcher's id string, and is handed to addWatcherJob.
			addWatcherJob(new W6WatcherJob(getPersistenceService(), getDataInterchange(), getBlobService(), getEventDispatcher(),  file, "net.pelnono.app.it.model.datainterchange.signal.W6Watcher"));
		} else {
			log.info(new StringBuilder("W6Watcher - No action planed for file [").append(file).append("].").toString());
		}
	}

	@Override
	public void executeWatcherService() {
		try {
			// The location to watch is the Timeline-import property value, passed with csvfiles/;
			// if that key is absent, registerUrl receives null.
			registerUrl(getHandlerPropertyFromConfigurationFile("Timeline-import"), "csvfiles/");
			log.info("W6Watcher service successfully started.");
			// Any exception from registration or event processing is caught below and logged,
			// which ends the background thread's run without a retry.
			processEvents();
		} catch (Exception e) {
			log.error("W6Watcher service interrupted due to: ",e);
		}
	}

	/**
	 * Returns the property value from MeasurementConfig.xml, or null when the name is null, the
	 * file is missing, the key is absent or reading fails. The file is read again on every call,
	 * so edits take effect on the next lookup.
	 */
	@Override
	public String getHandlerPropertyFromConfigurationFile(String propertyname) {
		if (propertyname != null) {
			// Evaluate the correct MeasurementConfig.xml file 
			String url = ProductConfiguration.getDatainterchangeConfiguration();
			// With no configured location, the file MeasurementConfig.xml in the .pelnono folder
			// under the user's home directory is used.
			if (url == null || url.isEmpty()){
				url = new StringBuilder(String.valueOf(System.getProperty("user.home"))).append("/.pelnono/").append("MeasurementConfig.xml").toString();
			}
			
			// A configured directory becomes a file path: "D:/cfg" gets the platform separator and
			// MeasurementConfig.xml appended, "D:/cfg/" gets only the file name, and a value
			// ending in .xml is used as is.
			if (url.endsWith(".xml") == false){
				if (url.endsWith("/") || url.endsWith("\\")){
					// nothing to do
				} else {
					url = new StringBuilder(url).append(File.separator).toString();
				}
				url = new StringBuilder(url).append("MeasurementConfig.xml").toString();
			}
			
			File file = new File(url);
			if (file.exists()) {
				FileInputStream fileInput;
				try {
					fileInput = new FileInputStream(file);
					Properties properties = new Properties();
					// loadFromXML expects the Java properties XML format, one entry per key.
					properties.loadFromXML(fileInput);
					fileInput.close();

					String value = properties.getProperty(propertyname);
					if (value != null) {
						if (log.isDebugEnabled()) {
							log.debug(new StringBuilder("W6Watcher - getHandlerPropertyFromConfigurationFile propertyname[").append(propertyname)
									.append("] -> value [").append(value).append("]").toString());
						}
						return value;
					}
				} catch (IOException e) {
					StringWriter sw = new StringWriter();
					e.printStackTrace(new PrintWriter(sw));
					// The captured stack trace fills the {} placeholder of the logged message,
					// then the method falls through to return null.
					log.error(	new StringBuilder("W6Watcher - Error during getHandlerPropertyFromConfigurationFile of propertyname: [")
							.append(propertyname).append("] ... {}").toString(), sw.toString());
				}
			}
		}

		// Reached for every null result, whatever the cause.
		if (log.isDebugEnabled()) {
			log.debug(new StringBuilder("W6Watcher - getHandlerPropertyFromConfigurationFile propertyname[").append(propertyname).append("] -> value [null] because the given path")
					.append(" in 'Window->Preferences->OSBP Application Configuration->External Data Sources->DataInterchange Settings' is non-existing or the propertyname is not defined." ).toString());
		}
		
		return null;
	}
	
	@Activate
	public void activate(){
		// activate returns at once; the wait for configuration and the whole watch loop run on
		// this thread.
		thread = new Thread("W6Watcher"){
			@Override
			public void run() {
				log.info("W6Watcher waiting for all signal configurations to be initialized");
				
				// busy-wait until the signal configurations are ready
				while (!isConfigReady("net.pelnono.app.it.model.datainterchange.signal")) {
				}
				
				// Reached once isConfigReady reports the package's configurations ready; the
				// thread stays here until executeWatcherService returns or fails.
				executeWatcherService();
			};
		};
		thread.start();
	}
	
	@Deactivate
	public void deactivate(){
		try {
			// The watcher is closed and job handling stopped before join, because join blocks
			// until the background thread leaves executeWatcherService.
			closeWatcher();
			stopWatcherJobsHandling();
			thread.join();
		} catch (Exception e) {
			// A failure in any step, including an interrupted join, is logged, and the shutdown
			// message below is logged in either case.
			log.error("W6Watcher service shortly interrupted ...", e);
		}
		log.info("W6Watcher service shutted down...");
	}
	
	// === BEGIN REFERENCES ===

	/**
	 * returns service DataInterchange
	 */
	public static IDataInterchange getDataInterchange() {
		// The getters are static so handleEvent can pass the current references to each new job;
		// each returns null before binding or after unbinding.
		return dataInterchange;
	}
	
	/**
	 * returns service BlobService
	 */
	public static IBlobService getBlobService() {
		return blobService;
	}

	/**
	 * returns service EventDispatcher
	 */
	public static IEventDispatcher getEventDispatcher() {
		return eventDispatcher;
	}
	
	/**
	 * returns service PersistenceService
	 */
	public static IPersistenceService getPersistenceService() {
		return persistenceService;
	}

	/**
	 * called on setting the service DataInterchange
	 */
	@Reference(cardinality = ReferenceCardinality.MANDATORY,
			policy = ReferencePolicy.STATIC)
	public synchronized void bindDataInterchangeMethod(IDataInterchange dataInterchange) {
		// With MANDATORY cardinality and STATIC policy, Declarative Services activates the
		// component only after this reference is bound, and it replaces a bound service by
		// deactivating and reactivating the component.
		W6Watcher.dataInterchange = dataInterchange;
		log.info("W6Watcher - DataInterchange bound");
	}
	
	/**
	 * called on unsetting the service DataInterchange
	 */
	public synchronized void unbindDataInterchangeMethod(IDataInterchange dataInterchange) {
		// Clears only this class's reference; jobs already created keep the services stored in
		// W6WatcherJob's own static fields.
		W6Watcher.dataInterchange = null;
		log.info("W6Watcher - DataInterchange unbound");
	}
	
	/**
	 * called on setting the service BlobService
	 */
	@Reference(cardinality = ReferenceCardinality.MANDATORY,
			policy = ReferencePolicy.STATIC)
	public synchronized void bindBlobMethod(IBlobService blobService) {
		// Same binding rules as the DataInterchange reference.
		W6Watcher.blobService = blobService;
		log.info("W6Watcher - BlobService bound");
	}
	
	/**
	 * called on unsetting the service BlobService
	 */
	public synchronized void unbindBlobMethod(IBlobService blobService) {
		W6Watcher.blobService = null;
		log.info("W6Watcher - BlobService unbound");
	}
	
	/**
	 * called on setting the service EventDispatcher
	 */
	@Reference(cardinality = ReferenceCardinality.MANDATORY,
			policy = ReferencePolicy.STATIC)
	public synchronized void bindEventDispatcher(IEventDispatcher eventDispatcher) {
		// Same binding rules as the DataInterchange reference.
		W6Watcher.eventDispatcher = eventDispatcher;
		log.info("W6Watcher - EventDispatcher bound");
	}
	
	/**
	 * called on unsetting the service EventDispatcher
	 */
	public synchronized void unbindEventDispatcher(IEventDispatcher eventDispatcher) {
		W6Watcher.eventDispatcher = null;
		log.info("W6Watcher - EventDispatcher unbound");
	}
	
	/**
	 * called on setting the service PersistenceService
	 */
	@Reference(cardinality = ReferenceCardinality.MANDATORY,
			policy = ReferencePolicy.STATIC)
	public synchronized void bindPersistenceMethod(IPersistenceService persistenceService) {
		// Same binding rules as the DataInterchange reference.
		W6Watcher.persistenceService = persistenceService;
		log.info("W6Watcher - PersistenceService bound");
	}
	
	/**
	 * called on unsetting the service PersistenceService
	 */
	public synchronized void unbindPersistenceMethod(IPersistenceService persistenceService) {
		W6Watcher.persistenceService = null;
		log.info("W6Watcher - PersistenceService unbound");
	}
	// === END REFERENCES ===
}
