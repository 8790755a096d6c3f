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
 * Immediate Declarative Services component. It watches the import folder and queues a W5WatcherJob
 * for each matching CSV file. The service references are static, so all instances share them.
 */
@Component(immediate = true)
public class W5Watcher extends WatcherImpl {

	private Thread thread;

	/** The persistence service. */
	private static IPersistenceService persistenceService;

	/** The dataInterchange. */
	private static IDataInterchange dataInterchange;

	/** The blob service to store blob objects. */
	private static IBlobService blobService;

	/** The event dispatcher. */
	private static IEventDispatcher eventDispatcher;

	public W5Watcher() throws Exception {
		super("W5Watcher");
	}

	@Override
	/**
	 * We should react on the fit file mask (same as configured or none) and the expected file extension 
	 * with creation of a according watcher job.
	 */
	public void handleEvent(Path file) {

		// The key is this class's fully qualified name plus ".filemask".
		String maskcfg = getFilemaskValue(getHandlerPropertyFromConfigurationFile("net.pelnono.app.it.model.datainterchange.signal.W5Watcher.filemask"));
		String modelfilemask = "devices.csv";

		// A configured mask is used only if it is valid and ends in ".csv"; otherwise the fixed
		// "devices.csv" applies.
		if (!isFileMaskValid(maskcfg) || !isFileMaskValidWithExpectedFileExtension(maskcfg, ".csv")) {
			log.info("W5Watcher - The default file mask [" + modelfilemask + "] is used for file identification.");
		} else {
			modelfilemask = maskcfg;
			log.info("W5Watcher - The file mask used for file identification is [" + maskcfg + "].");
		}

		// Files that do not match the mask are logged and ignored; no job is created.
		if (isFileNameValidToFileMask(file.getFileName().toString(), modelfilemask)) {
			addWatcherJob(
					new W5WatcherJob(persistenceService, dataInterchange, blobService, eventDispatcher, file, "net.pelnono.app.it.model.datainterchange.signal.W5Watcher"));
		} else {
			log.info("W5Watcher - No action planed for file [" + file + "].");
		}
	}

	@Override
	/**
	 * We should register one or more directories to the watcher service for listening them for
	 * events, which trigger following actions.
	 */
	public void executeWatcherService() {

		// The watched folder comes from the "Devices-import" entry, the same one the import job
		// reads. Any exception is logged and not rethrown, so the watcher thread then ends.
		try {
			// Register the same directory used for import
			registerUrl(getHandlerPropertyFromConfigurationFile("Devices-import"), "csvfiles/");
			log.info("W5Watcher service successfully started.");
			processEvents();
		} catch (Exception e) {
			log.error("W5Watcher service interrupted due to: ", e);
		}
	}

	/**
	 * Reading name-value-pair of the given propertyname from the
	 * configuration file on runtime and return the corresponding value. If the
	 * name-value-pair is not set or the configuration file is not existing than the
	 * value null will be returned.
	 * 
	 * @param propertyname
	 *            with schema: "WatcherClassname" + "." + "property1"
	 * @return the value or null
	 */
	public String getHandlerPropertyFromConfigurationFile(String propertyname) {

		// A null property name, a missing configuration file, a missing key or a read error all
		// give null.
		if (propertyname != null) {

			String url = ProductConfiguration.getDatainterchangeConfiguration();
			if (url == null || url.isEmpty()) {
				url = System.getProperty("user.home") + "/.pelnono/" + "DevicesConfig" + ".xml";
			}

			// The location rules match the import job: a value not ending in ".xml" is taken as a
			// folder and "DevicesConfig.xml" is appended.
			if (!url.endsWith(".xml")) {
				if (!url.endsWith("/") && !url.endsWith("\\")) {
					url = url + File.separator;
				}

				url = url + "DevicesConfig" + ".xml";
			}

			java.io.File f1 = new java.io.File(url);
			if (f1.exists()) {

				FileInputStream fInput;
				try {
					fInput = new FileInputStream(f1);
					Properties props = new Properties();
					props.loadFromXML(fInput);
					fInput.close();

					String value = props.getProperty(propertyname);
					if (value != null) {
						if (log.isDebugEnabled()) {
							log.debug("W5Watcher - getHandlerPropertyFromConfigurationFile propertyname[" + propertyname + "] -> value [" + value + "]");
						}
						return value;
					}
				} catch (IOException e) {
					StringWriter sw = new StringWriter();
					e.printStackTrace(new PrintWriter(sw));
					log.error("W5Watcher - Error during getHandlerPropertyFromConfigurationFile of propertyname: [" + propertyname + "] ... {}", sw.toString());
				}
			}
		}

		if (log.isDebugEnabled()) {
			log.debug("W5Watcher - getHandlerPropertyFromConfigurationFile propertyname[" + propertyname + "] -> value [null] because the given path"
					+ " in 'Window->Preferences->OSBP Application Configuration->External Data Sources->DataInterchange Settings' is non-existing or the propertyname is not defined.");
		}
		return null;
	}

	@Activate
	public void activate() {

		// The watcher runs on its own thread, so activation returns at once.
		this.thread = new Thread("W5Watcher") {
			@Override
			public void run() {

				// executeWatcherService does not start until every signal configuration of this
				// package reports ready; the wait loop has no pause and no timeout.
				log.info("W5Watcher waiting for all signal configurations to be initialized");
				// busy wait until the signal configurations are ready
				while (!W5Watcher.isConfigReady("net.pelnono.app.it.model.datainterchange.signal")) {
				}

				executeWatcherService();
			}
		};

		this.thread.start();
	}

	@Deactivate
	public void deactivate() {

		// The watcher is closed and job handling stopped before the join. join has no timeout, so
		// it returns only once the watcher thread has left executeWatcherService.
		try {
			closeWatcher();
			stopWatcherJobsHandling();
			thread.join();

		} catch (Exception e) {
			log.error("W5Watcher service shortly interrupted ...", e);
		}

		log.info("W5Watcher service shutted down...");
	}

	/**
	 * returns the dataInterchange
	 * 
	 * @return the dataInterchange
	 */
	public static IDataInterchange getDataInterchange() {
		// This is null while the data interchange service is unbound.
		return dataInterchange;
	}

	/**
	 * returns the blobService
	 * 
	 * @return the blobService
	 */
	public static IBlobService getBlobService() {
		// This is null while the blob service is unbound.
		return blobService;
	}

	/**
	 * returns the eventDispatcher
	 * 
	 * @return the eventDispatcher
	 */
	public static IEventDispatcher getEventDispatcher() {
		// This is null while the event dispatcher is unbound.
		return eventDispatcher;
	}

	/**
	 * returns the persistence service
	 * 
	 * @return the persistenceService
	 */
	public static IPersistenceService getPersistenceService() {
		// This is null while the persistence service is unbound.
		return persistenceService;
	}

	/**
	 * Bind the data interchange service.
	 *
	 * @param dataInterchange
	 *            the data interchange service to set
	 */
	@Reference(cardinality = ReferenceCardinality.MANDATORY, policy = ReferencePolicy.STATIC)
	public synchronized void bindDataInterchangeMethod(IDataInterchange dataInterchange) {
		// The reference is mandatory and static, so the component is activated only after all four
		// services are bound. A bound service that goes away deactivates the component before this
		// field is cleared.
		W5Watcher.dataInterchange = dataInterchange;
		log.info("W5Watcher - DataInterchange bound");

	}

	/**
	 * Unbind the data interchange service.
	 *
	 * @param dataInterchange
	 *            the data interchange service to unset
	 */
	public synchronized void unbindDataInterchangeMethod(IDataInterchange dataInterchange) {
		// The field is cleared for every instance, because it is static.
		W5Watcher.dataInterchange = null;
		log.info("W5Watcher - DataInterchange unbound");
	}

	/**
	 * Bind the blob service.
	 *
	 * @param blobService
	 *            the blob service to set
	 */
	@Reference(cardinality = ReferenceCardinality.MANDATORY, policy = ReferencePolicy.STATIC)
	public synchronized void bindBlobMethod(IBlobService blobService) {
		W5Watcher.blobService = blobService;
		log.info("W5Watcher - BlobService bound");

	}

	/**
	 * Unbind the blob service.
	 *
	 * @param blobService
	 *            the blob service to unset
	 */
	public synchronized void unbindBlobMethod(IBlobService blobService) {
		W5Watcher.blobService = null;
		log.info("W5Watcher - BlobService unbound");
	}

	/**
	 * Bind the event dispatcher.
	 *
	 * @param eventDispatcher
	 *            the event dispatcher to set
	 */
	@Reference(cardinality = ReferenceCardinality.MANDATORY, policy = ReferencePolicy.STATIC)
	public synchronized void bindEventDispatcher(IEventDispatcher eventDispatcher) {
		W5Watcher.eventDispatcher = eventDispatcher;
		log.info("W5Watcher - EventDispatcher bound");
	}

	/**
	 * Unbind the event dispatcher.
	 *
	 * @param eventDispatcher
	 *            the event dispatcher to unset
	 */
	public synchronized void unbindEventDispatcher(IEventDispatcher eventDispatcher) {
		W5Watcher.eventDispatcher = null;
		log.info("W5Watcher - EventDispatcher unbound");
	}

	/**
	 * Binds the persistence service.
	 *
	 * @param persistenceService
	 *            the persistence service to set
	 */
	@Reference(cardinality = ReferenceCardinality.MANDATORY, policy = ReferencePolicy.STATIC)
	public synchronized void bindPersistenceMethod(IPersistenceService persistenceService) {
		W5Watcher.persistenceService = persistenceService;
		log.info("W5Watcher - PersistenceService bound");

	}

	/**
	 * Unbinds the persistence service.
	 *
	 * @param persistenceService
	 *            the persistence service to unset
	 */
	public synchronized void unbindPersistenceMethod(IPersistenceService persistenceService) {
		W5Watcher.persistenceService = null;
		log.info("W5Watcher - PersistenceService unbound");
	}
}
