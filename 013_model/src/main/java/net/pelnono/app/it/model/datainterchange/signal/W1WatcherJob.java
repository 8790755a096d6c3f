/*
 * Imports supplier records from a CSV file into the persistence model when a watcher reacts to a
 * trigger file. The constructor keeps the four services in static fields, stores the trigger path
 * and watcher id, and allows the job to run in parallel. executeListOfTasks then calls
 * importSupplier, which builds a Supplier interchanger, resolves its file URL and hands it the
 * services and the IMPORT direction. It registers the interchanger through checkForCompletion and
 * submits it to the executor shared through WatcherImpl. Because the service fields are static,
 * every instance reads the services passed to the most recently constructed job.
 */
package net.pelnono.app.it.model.datainterchange.signal;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;

import net.pelnono.app.it.model.datainterchanges.Supplier;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.preferences.ProductConfiguration;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.ui.api.customfields.IBlobService;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadRunnable;
import org.eclipse.osbp.xtext.signal.common.WatcherImpl;
import org.eclipse.osbp.xtext.signal.common.WatcherJobImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class W1WatcherJob extends WatcherJobImpl {
	
	/* The logger instance of this class */
	private Logger log = LoggerFactory.getLogger("signal");

	/** The persistence service. */
	private static IPersistenceService persistenceService;
	
	/** The data interchange. */
	private static IDataInterchange dataInterchange;
	
	/** The blob service. */
	private static IBlobService blobService;
	
	/** The event dispatcher. */
	private static IEventDispatcher eventDispatcher;

	/**
	 * The trigger file is the one that fired the watcher; its parent directory later decides where
	 * supplier.csv is read from.
	 */
	public W1WatcherJob(IPersistenceService persistenceService,
			IDataInterchange dataInterchange, IBlobService blobService,
			IEventDispatcher eventDispatcher, Path file, String watcherid) {
		super();
		// These assignments go to static fields, so each new job replaces the services that all
		// existing W1WatcherJob instances will use.
		W1WatcherJob.persistenceService = persistenceService;
		W1WatcherJob.dataInterchange = dataInterchange;
		W1WatcherJob.blobService = blobService;
		W1WatcherJob.eventDispatcher = eventDispatcher;
		setParallelJobExecutionAllowed(true);
		setTriggerfile(file);
		setWatcherId(watcherid);		
	}

	@Override
	public void executeListOfTasks() {
		/* DATAINTERCHANGER - START */		
		log.info("WatcherJobsHandler - START - Parallel execution of W1WatcherJob ...");
		
		// An exception from importSupplier skips finalizeTaskExecution. The catch then marks the
		// job done itself, and only this failure path writes the END log line.
		try {
			
			/* import all items from dataexchange file into persistence model */
			importSupplier();
			
			/* finalize */
			finalizeTaskExecution("W1WatcherJob");

		} catch (Exception e) {
			log.error("WatcherJobsHandler - ERROR during parallel execution of W1WatcherJob!", e);
			setDone(true);
			/* DATAINTERCHANGER - END */	
			log.info("WatcherJobsHandler - END - Parallel execution of W1WatcherJob ...");
		}
	}
	
	/**
	 * Returns the file-system path of the CSV handed to the interchanger. The interchanger is only
	 * submitted to an executor, so the method does not wait for the import to finish.
	 */
	public Path importSupplier() throws Exception {
		
		/* initialize the Supplier instance */
		Supplier datainterchanger0 = new Supplier();
		
		/* initialize the filename (and the directory) */
		// FileURL is taken from DevicesConfig.xml
		String storagePathXml = ProductConfiguration.getDatainterchangeConfiguration();
		// A null or empty setting falls back to ~/.pelnono/DevicesConfig.xml. A setting without
		// ".xml" is taken as a directory, so "/cfg" becomes "/cfg/DevicesConfig.xml", and "/cfg/"
		// gets no second separator.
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
		// When the configuration file is missing, the fixed fallback URL is set. When it exists,
		// the Supplier-import property is used if present and the fallback otherwise.
		if (fileDevicesConfig.exists()) {
			try {
				FileInputStream fileInput = new FileInputStream(fileDevicesConfig);
				Properties properties = new Properties();
				// loadFromXML reads the java.util.Properties XML format. A malformed file raises
				// InvalidPropertiesFormatException, an IOException, which is handled by the catch
				// below.
				properties.loadFromXML(fileInput);
				fileInput.close();
				if (properties.getProperty("Supplier-import") == null) {
					datainterchanger0.setFileURL("C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/supplier.csv");
				} else {
					datainterchanger0.setFileURL(properties.getProperty("Supplier-import"));
				}
			} catch (IOException ioe) {
				// On a read failure the stack trace is rendered into a string for the log, and
				// this block sets no file URL.
				final StringWriter sw = new StringWriter();
				ioe.printStackTrace(new PrintWriter(sw));
				log.error("{}", sw.toString());
			}
		} else {
			datainterchanger0.setFileURL("C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/supplier.csv");
		}
		
		/* set the relevant properties */
		datainterchanger0.setPersistenceService(persistenceService);
		// The interchanger runs on an executor thread, so it receives the services as the static
		// fields hold them at this moment.
		datainterchanger0.setDataInterchange(dataInterchange);
		datainterchanger0.setEventDispatcher(eventDispatcher);
		datainterchanger0.setBlobService(blobService);
		// The CSV file stays in place after the import.
		datainterchanger0.setDeleteFileAfterImport(false);
		datainterchanger0.setDirection(WorkerThreadRunnable.Direction.IMPORT);
		// This runs after the configuration lookup, so the URL the interchanger ends with is
		// supplier.csv beside the trigger file. For example, a trigger at /in/go.sig gives
		// /in/supplier.csv.
		datainterchanger0.setFileURL(getTriggerfile().getParent().toString() + File.separator + "supplier.csv");
		
		/* check for completion */
		checkForCompletion(datainterchanger0);

		/* execute all import/export executer */
		try {
			// execute only hands the interchanger over to run. A rejection or other failure is
			// logged, the interchanger is flagged as executed, and the method still returns its
			// path instead of throwing.
			WatcherImpl.getExecutorService().execute(datainterchanger0);
		} catch (Exception rejex) {
			log.error("Execution - " + datainterchanger0.getDirection() + " for "
					+ datainterchanger0.getName() + " interupted!\n" + rejex.getMessage());
			datainterchanger0.setExecutionDone(true);
		}

		// substring(1) drops the first character of the URL path, the leading slash. For example,
		// /C:/in/supplier.csv becomes C:/in/supplier.csv.
		return Paths.get(datainterchanger0.getFileURL().getPath().substring(1));
	}
	
}
