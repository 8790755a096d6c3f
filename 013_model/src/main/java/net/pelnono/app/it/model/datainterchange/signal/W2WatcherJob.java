/*
 * Imports manufacturer records from a CSV file into the persistence model for jobs created by
 * W2Watcher. W2Watcher passes the four services, the trigger file and its watcher id into the
 * constructor. The constructor keeps the services in static fields shared by every instance and
 * allows parallel execution. executeListOfTasks runs importManufacturer and then
 * finalizeTaskExecution. importManufacturer configures a Manufacturer interchanger with a file
 * URL, the services and the IMPORT direction, registers it through checkForCompletion and submits
 * it to WatcherImpl's executor without waiting for the import.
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

import net.pelnono.app.it.model.datainterchanges.Manufacturer;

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

public class W2WatcherJob extends WatcherJobImpl {
	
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
	 * W2Watcher calls this with its fully qualified class name as watcherid and the file whose
	 * name matched its mask.
	 */
	public W2WatcherJob(IPersistenceService persistenceService,
			IDataInterchange dataInterchange, IBlobService blobService,
			IEventDispatcher eventDispatcher, Path file, String watcherid) {
		super();
		// Because these fields are static, constructing a job overwrites the services for every
		// W2WatcherJob, including ones not yet run.
		W2WatcherJob.persistenceService = persistenceService;
		W2WatcherJob.dataInterchange = dataInterchange;
		W2WatcherJob.blobService = blobService;
		W2WatcherJob.eventDispatcher = eventDispatcher;
		setParallelJobExecutionAllowed(true);
		setTriggerfile(file);
		setWatcherId(watcherid);		
	}

	@Override
	public void executeListOfTasks() {
		/* DATAINTERCHANGER - START */		
		log.info("WatcherJobsHandler - START - Parallel execution of W2WatcherJob ...");
		
		// On failure finalizeTaskExecution is skipped, the catch sets the job done itself, and the
		// END line is logged only here.
		try {
			
			/* import all items from dataexchange file into persistence model */
			importManufacturer();
			
			/* finalize */
			finalizeTaskExecution("W2WatcherJob");

		} catch (Exception e) {
			log.error("WatcherJobsHandler - ERROR during parallel execution of W2WatcherJob!", e);
			setDone(true);
			/* DATAINTERCHANGER - END */	
			log.info("WatcherJobsHandler - END - Parallel execution of W2WatcherJob ...");
		}
	}
	
	/**
	 * Returns the path of the CSV given to the interchanger. The import is only handed to an
	 * executor, so the file may not be processed yet when this returns.
	 */
	public Path importManufacturer() throws Exception {
		
		/* initialize the Manufacturer instance */
		Manufacturer datainterchanger0 = new Manufacturer();
		
		/* initialize the filename (and the directory) */
		// FileURL is taken from DevicesConfig.xml
		String storagePathXml = ProductConfiguration.getDatainterchangeConfiguration();
		// A null or empty setting falls back to ~/.pelnono/DevicesConfig.xml. A setting without
		// ".xml" is treated as a directory: "/cfg" becomes "/cfg/DevicesConfig.xml", and "/cfg/"
		// gets no extra separator.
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
		// When the configuration file exists and has no Manufacturer-import key, the fixed
		// fallback URL is set, the same as when the file is missing.
		if (fileDevicesConfig.exists()) {
			try {
				FileInputStream fileInput = new FileInputStream(fileDevicesConfig);
				Properties properties = new Properties();
				// Malformed XML raises InvalidPropertiesFormatException, a subclass of
				// IOException, so it reaches the catch below.
				properties.loadFromXML(fileInput);
				fileInput.close();
				if (properties.getProperty("Manufacturer-import") == null) {
					datainterchanger0.setFileURL("C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/manufacturer.csv");
				} else {
					datainterchanger0.setFileURL(properties.getProperty("Manufacturer-import"));
				}
			} catch (IOException ioe) {
				// The stack trace is captured as text for the log. No file URL is set by this
				// block in that case.
				final StringWriter sw = new StringWriter();
				ioe.printStackTrace(new PrintWriter(sw));
				log.error("{}", sw.toString());
			}
		} else {
			datainterchanger0.setFileURL("C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/manufacturer.csv");
		}
		
		/* set the relevant properties */
		datainterchanger0.setPersistenceService(persistenceService);
		// The interchanger runs on another thread, so it receives the services the static fields
		// hold now.
		datainterchanger0.setDataInterchange(dataInterchange);
		datainterchanger0.setEventDispatcher(eventDispatcher);
		datainterchanger0.setBlobService(blobService);
		// The CSV file is not removed after the import.
		datainterchanger0.setDeleteFileAfterImport(false);
		datainterchanger0.setDirection(WorkerThreadRunnable.Direction.IMPORT);
		// Set last, so the URL used is manufacturer.csv in the trigger file's directory. For
		// example, a trigger at /drop/go.sig gives /drop/manufacturer.csv.
		datainterchanger0.setFileURL(getTriggerfile().getParent().toString() + File.separator + "manufacturer.csv");
		
		/* check for completion */
		checkForCompletion(datainterchanger0);

		/* execute all import/export executer */
		try {
			// A rejected or failed submission is logged, and the interchanger is flagged as
			// executed instead of the exception propagating.
			WatcherImpl.getExecutorService().execute(datainterchanger0);
		} catch (Exception rejex) {
			log.error("Execution - " + datainterchanger0.getDirection() + " for "
					+ datainterchanger0.getName() + " interupted!\n" + rejex.getMessage());
			datainterchanger0.setExecutionDone(true);
		}

		// Drops the leading slash of the URL path, so /C:/drop/manufacturer.csv becomes
		// C:/drop/manufacturer.csv.
		return Paths.get(datainterchanger0.getFileURL().getPath().substring(1));
	}
	
}
