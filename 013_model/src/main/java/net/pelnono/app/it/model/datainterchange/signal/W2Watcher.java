/*
 * Watches a directory for CSV files and starts a manufacturer import job for each file whose name
 * matches the configured mask. As an OSGi component it receives four mandatory services through
 * the bind methods and keeps them in static fields. activate starts a thread that waits for the
 * signal configuration, then runs executeWatcherService. That method registers the directory named
 * by the Manufacturer-import setting and enters processEvents. handleEvent receives a file path
 * and creates a W2WatcherJob carrying the current services, and deactivate closes the watcher,
 * stops job handling and joins the thread. Settings come from a DevicesConfig.xml properties file
 * that is read again on every lookup.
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
 * immediate = true makes DS activate the component as soon as its references are satisfied,
 * instead of waiting for a first use.
 */
@Component(immediate = true)
public class W2Watcher extends WatcherImpl {
	
	/**
	 * Created and started in activate and joined in deactivate; it runs the watcher service.
	 */
	private Thread thread;

	/** The persistence service. */
	private static IPersistenceService persistenceService;
	
	/** The data interchange. */
	private static IDataInterchange dataInterchange;
	
	/** The blob service. */
	private static IBlobService blobService;
	
	/** The event dispatcher. */
	private static IEventDispatcher eventDispatcher;

	public W2Watcher() throws Exception {
		super("W2Watcher");
	}

	/**
	 * The mask falls back to manufacturer.csv unless the configured mask passes both
	 * isFileMaskValid and the check for the .csv extension.
	 */
	@Override
	public void handleEvent(Path file) {
		/* determine the filemask from signal configuration */
		String maskcfg = getFilemaskValue(getHandlerPropertyFromConfigurationFile("net.pelnono.app.it.model.datainterchange.signal.W2Watcher.filemask"));
		String modelfilemask = "manufacturer.csv";
		if (isFileMaskValid(maskcfg) && isFileMaskValidWithExpectedFileExtension(maskcfg, ".csv")) {
			modelfilemask = maskcfg;
			log.info("W2Watcher - The file mask used for file identification is [" + maskcfg + "].");
		} else {
			log.info("W2Watcher - The default file mask [" + modelfilemask + "] is used for file identification.");
		}

		/* check if the file is valid */
		if (isFileNameValidToFileMask(file.getFileName().toString(), modelfilemask)) {
			// Each matching file gets its own job with this watcher's fully qualified id. The job
			// receives the services held in the static fields at this moment.
			addWatcherJob(new W2WatcherJob(persistenceService, dataInterchange, blobService, eventDispatcher, file, "net.pelnono.app.it.model.datainterchange.signal.W2Watcher"));
		} else {
			log.info("W2Watcher - No action planed for file [" + file + "].");
		}

	}

	/**
	 * Exceptions from registration or from processEvents are only logged. The method then returns,
	 * which ends the watcher thread's run.
	 */
	@Override
	public void executeWatcherService() {
 		// registerUrl gets the Manufacturer-import setting together with the csvfiles/ path. That
 		// setting is null when the configuration file or the key is missing.
 		try {
 			/* register the folder for the import/export */
			registerUrl(getHandlerPropertyFromConfigurationFile("Manufacturer-import"), "csvfiles/");
			
			log.info("W2Watcher service successfully started.");

			/* provoke exxecution */
			processEvents();
		} catch (Exception e) {
			log.error("W2Watcher service interrupted due to: ", e);
		}		
	}

	/**
	 * Returns the value of propertyname from DevicesConfig.xml, reloading the file on each call.
	 * It returns null when propertyname is null, the file does not exist, the key is absent or
	 * reading fails. A null or empty configured location falls back to
	 * ~/.pelnono/DevicesConfig.xml. A location not ending in .xml is treated as a directory, so
	 * /cfg becomes /cfg/DevicesConfig.xml and /cfg/ gets no second separator.
	 */
	public String getHandlerPropertyFromConfigurationFile(String propertyname) {
		if (propertyname != null) {
			/* initialize the filename (and the directory) */
			// FileURL is taken from DevicesConfig.xml
			String storagePathXml = ProductConfiguration.getDatainterchangeConfiguration();
			if ((storagePathXml == null) || (storagePathXml.isEmpty())) {
				storagePathXml = System.getProperty("user.home") + "/.pelnono/"
								+ "DevicesConfig.xml";
			}
			if (!storagePathXml.endsWith(".xml")) {
				if (!(storagePathXml.endsWith("/") || storagePathXml.endsWith("\\")))
					storagePathXml += File.separator;
				storagePathXml += "DevicesConfig.xml";
			}
			File fileDevicesConfig = new File(storagePathXml);
			if (fileDevicesConfig.exists()) {
				try {
					FileInputStream fileInput = new FileInputStream(fileDevicesConfig);
					Properties properties = new Properties();
					// An IOException, including InvalidPropertiesFormatException for malformed
					// XML, is logged, and the method falls through to return null.
					properties.loadFromXML(fileInput);
					fileInput.close();
					// determine the expected property value
					String value = properties.getProperty(propertyname);
					if (value != null) {
						if (log.isDebugEnabled()) {
							log.debug("W2Watcher - getHandlerPropertyFromConfigurationFile propertyname[" +propertyname +"] -> value [" + value + "]");
						}
						return value;
					}
				} catch (IOException ioe) {
					final StringWriter sw = new StringWriter();
					ioe.printStackTrace(new PrintWriter(sw));
					log.error("W2Watcher - Error during getHandlerPropertyFromConfigurationFile of propertyname: ["+propertyname +"] ... {}", sw.toString());
				}
			}
		}		
		/* otherwise, use the default */
		if (log.isDebugEnabled()) {
			log.debug("W2Watcher - getHandlerPropertyFromConfigurationFile propertyname[" +propertyname +"] -> value [null] because the given path in 'Window->Preferences->OSBP Application Configuration->External Data Sources->DataInterchange Settings' is non-existing or the propertyname is not defined.");
		}
		return null;		
	}

	/**
	 * DS calls this only after all four mandatory references are bound, so the static service
	 * fields are set before the thread starts.
	 */
	@Activate
	public void activate() {
		thread = new Thread("W2Watcher") {

			@Override
			public void run() {
				/* wait until signal configuration is initialized */
				log.info("W2Watcher waiting for all signal configurations to be initialized");
				// Spins without pausing until isConfigReady reports the signal package's
				// configuration as ready. The watcher service starts only after that.
				while (!isConfigReady("net.pelnono.app.it.model.datainterchange.signal")){}
				
				/* initilization has been completed => start execution */
				executeWatcherService();
			}
		};

		thread.start();
	}

	@Deactivate
	public void deactivate() {
		// An exception from closing, from stopping job handling or from joining is logged, and the
		// shutdown message is written either way.
		try {
			/* deactivate the instance */
			closeWatcher();
			stopWatcherJobsHandling();
			// Blocks until the watcher thread's run returns.
			thread.join();
		} catch (Exception e) {
			log.error("W2Watcher service shortly interrupted ...", e);
		}
		log.info("W2Watcher service shutted down...");
	}

	/**
	 * The static getters return the service from the most recent bind, or null after the matching
	 * unbind.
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
	 * MANDATORY cardinality with STATIC policy means the component is not activated until this
	 * service is available. When the service goes away, DS deactivates the component instead of
	 * rebinding it in place.
	 */
	@Reference(cardinality = ReferenceCardinality.MANDATORY, policy = ReferencePolicy.STATIC)
	public synchronized void bindDataInterchangeMethod(IDataInterchange dataInterchange) {
		W2Watcher.dataInterchange = dataInterchange;
		log.info("W2Watcher - DataInterchange bound");
	}

	/**
	 * DS finds this method through the bind-to-unbind name rule. Clearing the field makes
	 * getDataInterchange return null afterwards.
	 */
	public synchronized void unbindDataInterchangeMethod(IDataInterchange dataInterchange) {
		W2Watcher.dataInterchange = null;
		log.info("W2Watcher - DataInterchange unbound");
	}

	@Reference(cardinality = ReferenceCardinality.MANDATORY, policy = ReferencePolicy.STATIC)
	public synchronized void bindBlobMethod(IBlobService blobService) {
		W2Watcher.blobService = blobService;
		log.info("W2Watcher - BlobService bound");
	}

	public synchronized void unbindBlobMethod(IBlobService blobService) {
		W2Watcher.blobService = null;
		log.info("W2Watcher - BlobService unbound");
	}

	@Reference(cardinality = ReferenceCardinality.MANDATORY, policy = ReferencePolicy.STATIC)
	public synchronized void bindEventDispatcher(IEventDispatcher eventDispatcher) {
		W2Watcher.eventDispatcher = eventDispatcher;
		log.info("W2Watcher - EventDispatcher bound");
	}

	public synchronized void unbindEventDispatcher(IEventDispatcher eventDispatcher) {
		W2Watcher.eventDispatcher = null;
		log.info("W2Watcher - EventDispatcher unbound");
	}

	@Reference(cardinality = ReferenceCardinality.MANDATORY, policy = ReferencePolicy.STATIC)
	public synchronized void bindPersistenceMethod(IPersistenceService persistenceService) {
		W2Watcher.persistenceService = persistenceService;
		log.info("W2Watcher - PersistenceService bound");
	}

	public synchronized void unbindPersistenceMethod(IPersistenceService persistenceService) {
		W2Watcher.persistenceService = null;
		log.info("W2Watcher - PersistenceService unbound");
	}
}
