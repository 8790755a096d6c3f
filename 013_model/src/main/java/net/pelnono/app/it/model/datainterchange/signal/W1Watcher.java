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
 * The W1Watcher class watches the configured import location for Supplier
 * csv-files and queues a W1WatcherJob for each matching file.
 *
 */
@Component(immediate = true)
public class W1Watcher extends WatcherImpl {

	private Thread thread;

	/**
	 * Static, so the services bound to one instance are shared by all instances and handed to
	 * every queued job.
	 */
	private static IPersistenceService persistenceService;
	private static IDataInterchange dataInterchange;
	private static IBlobService blobService;
	private static IEventDispatcher eventDispatcher;

	/**
	 * Creates the watcher with the name "W1Watcher".
	 * 
	 * @throws Exception
	 */
	public W1Watcher() throws Exception {
		super("W1Watcher");
	}

	public void handleEvent(Path file) {
		String modelfilemask;
		String maskcfg = getFilemaskValue(
				getHandlerPropertyFromConfigurationFile("net.pelnono.app.it.model.datainterchange.signal.W1Watcher.filemask"));
		// If the file mask does not exist in the configuration file,
		// set the default file mask
		modelfilemask = "supplier.csv";
		// The configured mask is used only if it is valid and ends in ".csv"; otherwise
		// "supplier.csv" is used. For example, a mask ending in ".txt" falls back to the default.
		if (isFileMaskValid(maskcfg) && isFileMaskValidWithExpectedFileExtension(maskcfg, ".csv")) {
			modelfilemask = maskcfg;
			log.info("W1Watcher - The file mask used for file identification is [" + maskcfg + "].");
		} else {
			log.info("W1Watcher - The default file mask [supplier.csv] is used for file identification.");
		}
		// And now check if the file mask and the file name correspond to each
		// other
		if (this.isFileNameValidToFileMask(file.getFileName().toString(), modelfilemask)) {
			// Add W1WatcherJob to the queue for handling
			this.addWatcherJob(new W1WatcherJob(persistenceService, dataInterchange, blobService, eventDispatcher, file,
					"net.pelnono.app.it.model.datainterchange.signal.W1Watcher"));
		} else {
			// Files that do not match the mask are only logged; no job is queued for them.
			log.info("W1Watcher - No action planed for file [" + file + "].");
		}
	}

	public void executeWatcherService() {
		// The watched location comes from the Supplier-import entry of DevicesConfig.xml; any
		// failure here or in event processing ends the service with a log entry.
		try {
			// Register bundle URL, get address of the registered bundle for
			// registration of the watcher on that address
			registerUrl(getHandlerPropertyFromConfigurationFile("Supplier-import"), "csvfiles/");

			log.info("W1Watcher service successfully started.");

			// start processing of the registered events
			processEvents();
		} catch (Exception e) {
			log.error("W1Watcher service interrupted due to: ", e);
		}
	}

	/**
	 * Support method that takes the initialization parameters from the configuration
	 * file
	 * 
	 * @param propertyname
	 * @return the value of the variable or null if the variable is not contained in
	 *         the file or file can't be read
	 */
	public String getHandlerPropertyFromConfigurationFile(String propertyname) {
		if (propertyname != null) {
			String url = ProductConfiguration.getDatainterchangeConfiguration();
			if ((url == null) || (url.isEmpty())) {
				url = System.getProperty("user.home") + "/.pelnono/" + "DevicesConfig.xml";
			}
			if (!url.endsWith(".xml")) {
				if (!url.endsWith("/") && !url.endsWith("\\")) {
					url += File.separator;
				}
				url += "DevicesConfig.xml";
			}
			// Same path rules as step 1 of SignalConfigurations, so this reads the
			// DevicesConfig.xml written there.
			File file = new File(url);
			if (file.exists()) {
				try {
					// The file is read again on every call, so edits apply to the next event
					// without a restart.
					FileInputStream fileInput = new FileInputStream(file);
					Properties properties = new Properties();
					properties.loadFromXML(fileInput);
					fileInput.close();
					String value = properties.getProperty(propertyname);
					if (value != null) {
						if (log.isDebugEnabled()) {
							log.debug("W1Watcher - getHandlerPropertyFromConfigurationFile propertyname[" + propertyname
									+ "] -> value [" + value + "]");
						}
						return value;
					}
				} catch (IOException io) {
					StringWriter sw = new StringWriter();
					io.printStackTrace(new PrintWriter(sw));
					log.error(
							"W1Watcher - Error during getHandlerPropertyFromConfigurationFile of propertyname: ["
									+ propertyname + "] ... {}",
							sw.toString());
				}
			}
		}
		if (log.isDebugEnabled()) {
			log.debug("W1Watcher - getHandlerPropertyFromConfigurationFile propertyname[" + propertyname
					+ "] -> value [null] because the given path "
					+ "in 'Window->Preferences->OSBP Application Configuration->External Data Sources->DataInterchange Settings' is non-existing or the propertyname is not defined.");
		}
		// Null is returned for a null name, a missing file, a missing key or a read error; callers
		// must handle it.
		return null;
	}

	/**
	 * Activates the EventWatcher by creating the Thread object and execution of the
	 * WatcherService
	 */
	@Activate
	public void activate() {
		// The wait runs on its own thread so that activation returns at once.
		thread = new Thread("W1Watcher") {
			public void run() {
				log.info("W1Watcher waiting for all signal configurations to be initialized");
				// Spins until SignalConfigurations sets the ready flag under this key. If that
				// step ends in its catch block, the flag is never set and this thread keeps
				// waiting.
				while (!isConfigReady("net.pelnono.app.it.model.datainterchange.signal")) {
				}
				executeWatcherService();
			}
		};
		thread.start();
	}

	/**
	 * Deactivating the EventWatcher service by stopping the WatcherJob queue and
	 * thread
	 */
	@Deactivate
	public void deactivate() {
		// Closing the watcher first stops new events. The job queue is stopped next, and join then
		// waits for processEvents to return.
		try {
			// terminate handling of the provided by this watcher events
			closeWatcher();

			// terminate WatcherJob queue
			stopWatcherJobsHandling();

			// terminate the current thread
			thread.join();
		} catch (Exception e) {
			log.error("W1Watcher service shortly interrupted ...", e);
		}
		log.info("W1Watcher service shutted down...");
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
	 * Mandatory and static: the component activates only after all four services are bound, and a
	 * replaced service deactivates it first.
	 */
	@Reference(cardinality = ReferenceCardinality.MANDATORY, policy = ReferencePolicy.STATIC)
	public synchronized void bindDataInterchangeMethod(IDataInterchange dataInterchange) {
		W1Watcher.dataInterchange = dataInterchange;
		log.info("W1Watcher - DataInterchange bound");
	}

	public synchronized void unbindDataInterchangeMethod(IDataInterchange dataInterchange) {
		W1Watcher.dataInterchange = null;
		log.info("W1Watcher - DataInterchange unbound");
	}

	@Reference(cardinality = ReferenceCardinality.MANDATORY, policy = ReferencePolicy.STATIC)
	public synchronized void bindBlobMethod(IBlobService blobService) {
		W1Watcher.blobService = blobService;
		log.info("W1Watcher - BlobService bound");
	}

	public synchronized void unbindBlobMethod(IBlobService blobService) {
		W1Watcher.blobService = null;
		log.info("W1Watcher - BlobService unbound");
	}

	@Reference(cardinality = ReferenceCardinality.MANDATORY, policy = ReferencePolicy.STATIC)
	public synchronized void bindEventDispatcher(IEventDispatcher eventDispatcher) {
		W1Watcher.eventDispatcher = eventDispatcher;
		log.info("W1Watcher - EventDispatcher bound");
	}

	public synchronized void unbindEventDispatcher(IEventDispatcher eventDispatcher) {
		W1Watcher.eventDispatcher = null;
		log.info("W1Watcher - EventDispatcher unbound");
	}

	@Reference(cardinality = ReferenceCardinality.MANDATORY, policy = ReferencePolicy.STATIC)
	public synchronized void bindPersistenceMethod(IPersistenceService persistenceService) {
		W1Watcher.persistenceService = persistenceService;
		log.info("W1Watcher - PersistenceService bound");
	}

	public synchronized void unbindPersistenceMethod(IPersistenceService persistenceService) {
		W1Watcher.persistenceService = null;
		log.info("W1Watcher - PersistenceService unbound");
	}

}
