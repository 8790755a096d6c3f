/*
 * Imports devices.csv when a watcher reports a trigger file. The constructor puts the four
 * services into static fields and gives the base job its trigger file and watcher id.
 * executeListOfTasks calls importUser2 and then finalizeTaskExecution. importUser2 builds a User2
 * import, sets its file URL, services and IMPORT direction, registers it with checkForCompletion
 * and hands it to the executor shared through WatcherImpl. An exception on this path is logged and
 * the job is marked done.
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

import net.pelnono.app.it.model.datainterchanges.User2;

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

public class W4WatcherJob extends WatcherJobImpl {

	/**
	 * Writes to the shared "signal" logger, not to one named after this class.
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
	 * The services are static, so each new job replaces the ones that every instance of this class
	 * uses.
	 */
	public W4WatcherJob(IPersistenceService persistenceService, IDataInterchange dataInterchange, IBlobService blobService, IEventDispatcher eventDispatcher, Path file, String watcherid) {
		W4WatcherJob.persistenceService = persistenceService;
		W4WatcherJob.dataInterchange = dataInterchange;
		W4WatcherJob.blobService = blobService;
		W4WatcherJob.eventDispatcher = eventDispatcher;
		super.setParallelJobExecutionAllowed(true);
		super.setTriggerfile(file);
		super.setWatcherId(watcherid);
	}

	/**
	 * finalizeTaskExecution is reached only if importUser2 returns without throwing; otherwise
	 * setDone(true) ends the job.
	 */
	@Override
	public void executeListOfTasks() {
		log.info("WatcherJobsHandler - START - Parallel execution of W4WatcherJob ...");
		try {
			importUser2();
			
			this.finalizeTaskExecution("W4WatcherJob");
		} catch (Exception e) {
			log.error("WatcherJobsHandler - ERROR during parallel execution of W4WatcherJob!", e);
			setDone(true);
			log.info("WatcherJobsHandler - END - Parallel execution of W4WatcherJob ...");
		}
	}

	

		/**
		 * imports the user2 from File.
		 * 
		 * @return the valid filepath
		 * @throws Exception
		 */
		public Path importUser2() throws Exception {
			// User2 is passed to an executor below, so it is the runnable that performs the
			// import.
			User2 user2 = new User2();
			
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
			// With a readable config file, the URL comes from its User2-import key, or from the
			// fixed default path if the key is missing; without the file, the same default is
			// used.
			if (f1.exists()) {
				FileInputStream fInput;
				try {
					fInput = new FileInputStream(f1);
					Properties props = new Properties();
					props.loadFromXML(fInput);
					fInput.close();
					
					if(props.getProperty("User2-import") == null) {
						user2.setFileURL("C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/user2.csv");
					} else {
						user2.setFileURL(props.getProperty("User2-import"));
					}
					
				} catch (IOException e) {
					// A read or parse failure is only logged; the URL stays unset here and is set
					// below in any case.
					StringWriter sw = new StringWriter();
					e.printStackTrace(new PrintWriter(sw));
					log.error("{}", sw.toString());
				}
			} else {
				user2.setFileURL("C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/user2.csv");
			}
			
			// The import gets the services last passed to any constructor of this class.
			user2.setPersistenceService(persistenceService);
			user2.setDataInterchange(dataInterchange);
			user2.setEventDispatcher(eventDispatcher);
			user2.setBlobService(blobService);

			user2.setDeleteFileAfterImport(false);

			user2.setDirection(WorkerThreadRunnable.Direction.IMPORT);

			// This last setting decides which file is read: user2.csv beside the trigger file,
			// e.g. trigger /data/in/go.txt gives /data/in/user2.csv where File.separator is "/".
			user2.setFileURL(getTriggerfile().getParent().toString() + File.separator + "user2.csv");
			
			// Register the import for the completion check.
			checkForCompletion(user2);

			// Start the job; log and mark it as done if it cannot be executed.
			try {
				// The import runs on the executor from WatcherImpl, not inside this method.
				WatcherImpl.getExecutorService().execute(user2);
			} catch (Exception e) {
				log.error("Execution - " + user2.getDirection() + " for " + user2.getName() + " interupted!\n" + e.getMessage());
				user2.setExecutionDone(true);
			}

			// The returned path is the stored URL's path with its first character dropped, e.g.
			// "/data/in/user2.csv" becomes "data/in/user2.csv".
			return Paths.get(user2.getFileURL().getPath().substring(1));
		}
		



}
