/*
 * Imports devices.csv when a watcher reports a trigger file. The constructor stores the four
 * services in static fields and sets the trigger file and watcher id on the base job.
 * executeListOfTasks runs importDevices and then finalizeTaskExecution. importDevices prepares a
 * Devices import with its file URL, services and IMPORT direction, registers it with
 * checkForCompletion and submits it to the executor shared through WatcherImpl. Any exception on
 * this path is logged and the job is marked done.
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

import net.pelnono.app.it.model.datainterchanges.Devices;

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

public class W5WatcherJob extends WatcherJobImpl {

	/**
	 * Uses the shared "signal" logger instead of a class-named one.
	 */
	private Logger log = LoggerFactory.getLogger("signal");

	/** The persistence service. */
	private static IPersistenceService persistenceService;

	/** The dataInterchange. */
	private static IDataInterchange dataInterchange;

	/** The blob service to store blob objects. */
	private static IBlobService blobService;

	/** The event dispatcher. */
	private static IEventDispatcher eventDispatcher;

	/**
	 * Because the service fields are static, each constructor call overwrites them for all
	 * instances of this class.
	 */
	public W5WatcherJob(IPersistenceService persistenceService, IDataInterchange dataInterchange, IBlobService blobService, IEventDispatcher eventDispatcher, Path file, String watcherid) {
		W5WatcherJob.persistenceService = persistenceService;
		W5WatcherJob.dataInterchange = dataInterchange;
		W5WatcherJob.blobService = blobService;
		W5WatcherJob.eventDispatcher = eventDispatcher;
		super.setParallelJobExecutionAllowed(true);
		super.setTriggerfile(file);
		super.setWatcherId(watcherid);
	}

	/**
	 * If importDevices throws, finalizeTaskExecution is skipped and setDone(true) marks the job
	 * finished instead.
	 */
	@Override
	public void executeListOfTasks() {
		log.info("WatcherJobsHandler - START - Parallel execution of W5WatcherJob ...");
		try {
			importDevices();
			
			this.finalizeTaskExecution("W5WatcherJob");
		} catch (Exception e) {
			log.error("WatcherJobsHandler - ERROR during parallel execution of W5WatcherJob!", e);
			setDone(true);
			log.info("WatcherJobsHandler - END - Parallel execution of W5WatcherJob ...");
		}
	}

	

		/**
		 * imports the devices from File.
		 * 
		 * @return the valid filepath
		 * @throws Exception
		 */
		public Path importDevices() throws Exception {
			// Devices is submitted to an executor below, so it is the runnable that carries out
			// the import.
			Devices devices = new Devices();
			// No configured location falls back to ~/.pelnono/DevicesConfig.xml. A value not ending
			// in ".xml" is taken as a folder, e.g. "/cfg" becomes "/cfg/DevicesConfig.xml" where
			// File.separator is "/".
			String url = ProductConfiguration.getDatainterchangeConfiguration();
			if(url == null || url.isEmpty()){
				url = System.getProperty("user.home") + "/.pelnono/" + "DevicesConfig" + ".xml";
			}
			
			if (!url.endsWith(".xml")) {
				if (!url.endsWith("/") && !url.endsWith("\\")) {
					url = url + File.separator;
				}

				url = url + "DevicesConfig" + ".xml";
			}
			
			java.io.File f1 = new java.io.File(url);
			// If the config file exists, the URL is taken from its Devices-import key, or from the
			// fixed default path when that key is absent; if the file does not exist, the default
			// is used as well.
			if (f1.exists()) {
				FileInputStream fInput;
				try {
					fInput = new FileInputStream(f1);
					Properties props = new Properties();
					props.loadFromXML(fInput);
					fInput.close();
					
					if(props.getProperty("Devices-import") == null) {
						devices.setFileURL("C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/devices.csv");
					} else {
						devices.setFileURL(props.getProperty("Devices-import"));
					}
					
				} catch (IOException e) {
					// A failure while reading or parsing is only logged; the URL stays unset here
					// and is set below regardless.
					StringWriter sw = new StringWriter();
					e.printStackTrace(new PrintWriter(sw));
					log.error("{}", sw.toString());
				}
			} else {
				devices.setFileURL("C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/devices.csv");
			}
			
			// The import receives whatever services the most recent constructor call of this class
			// stored.
			devices.setPersistenceService(persistenceService);
			devices.setDataInterchange(dataInterchange);
			devices.setEventDispatcher(eventDispatcher);
			devices.setBlobService(blobService);

			devices.setDeleteFileAfterImport(false);

			devices.setDirection(WorkerThreadRunnable.Direction.IMPORT);

			// This assignment decides which file is read: devices.csv in the trigger file's
			// folder, e.g. trigger /data/in/go.txt gives /data/in/devices.csv where File.separator
			// is "/".
			devices.setFileURL(getTriggerfile().getParent().toString() + File.separator + "devices.csv");
			
			// Register the import for the completion check.
			checkForCompletion(devices);

			// Start the job; log and mark it as done if it cannot be executed.
			try {
				// The import runs on the executor obtained from WatcherImpl, outside this method.
				WatcherImpl.getExecutorService().execute(devices);
			} catch (Exception e) {
				log.error("Execution - " + devices.getDirection() + " for " + devices.getName() + " interupted!\n" + e.getMessage());
				devices.setExecutionDone(true);
			}

			// Returns the stored URL's path without its first character, e.g.
			// "/data/in/devices.csv" becomes "data/in/devices.csv".
			return Paths.get(devices.getFileURL().getPath().substring(1));
		}
		



}
