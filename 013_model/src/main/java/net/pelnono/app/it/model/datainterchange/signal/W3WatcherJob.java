/*
 * Runs one DeviceType import for a single trigger file reported by the watcher. The constructor
 * stores the four platform services in static fields and records the trigger file and watcher id
 * through WatcherJobImpl. executeListOfTasks calls importDeviceType, which reads the configuration
 * file, configures a DeviceType worker for import, points it at devicetype.csv beside the trigger
 * file and submits it to the executor shared through WatcherImpl.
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

import net.pelnono.app.it.model.datainterchanges.DeviceType;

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

/**
 * Handler for WatcherJobs of DeviceType model elements 
 */
public class W3WatcherJob extends WatcherJobImpl {
	/**
	 * Logs go to the "signal" logger category, not to one named after this class.
	 */
	private Logger log = LoggerFactory.getLogger("signal");
	
  /**
   * Static and shared by all instances: each constructor call overwrites them, so every job reads
   * the services passed to the most recent constructor.
   */
  private static IPersistenceService persistenceService;
  private static IDataInterchange dataInterchange;
  private static IBlobService blobService;
  private static IEventDispatcher eventDispatcher;
  
  /**
   * Creates a W3WatcherJob instance.
   * <p>
   * @param IPersistenceService - datainterchange api persistence service
   * <p>
   * @param IDataInterchange - datainterchange api data interchange service
   * <p>
   * @param IBlobService - datainterchange api blob service
   * <p>
   * @param IEventDispatcher - osbp core event dispatcher service
   * <p>
   * @param Path - trigger file including the path  
   * <p>
   * @param String - watcher id as the watcher name from watcher class
   */
  public W3WatcherJob(IPersistenceService persistenceService, IDataInterchange dataInterchange, IBlobService blobService, IEventDispatcher eventDispatcher, Path file, String watcherid) {
    W3WatcherJob.persistenceService = persistenceService;
    W3WatcherJob.dataInterchange = dataInterchange;
    W3WatcherJob.blobService = blobService;
    W3WatcherJob.eventDispatcher = eventDispatcher;
    // Allows this job to run alongside other jobs; the trigger file and watcher id are kept
    // through the WatcherJobImpl setters.
    setParallelJobExecutionAllowed(true);
    setTriggerfile(file);
    setWatcherId(watcherid);
  }

  /**
   * Executes the list of signal action tasks for this watcher job. 
   * <p>
   * Current setup is "parallel" execution of the DeviceType job.  
   * <p>
   * @return void
   */
  public void executeListOfTasks() {
    log.info("WatcherJobsHandler - START - Parallel execution of W3WatcherJob ...");
    try {
	    // importDeviceType Signal
      importDeviceType();
      // Called with the simple class name, and only when importDeviceType returned without
      // throwing.
      finalizeTaskExecution(W3WatcherJob.class.getSimpleName());
    } catch (Exception e) {
       log.error("WatcherJobsHandler - ERROR during parallel execution of W3WatcherJob!", e);
       // On failure the job is marked done directly here, and only this path writes the END
       // message.
       this.setDone(true);
       log.info("WatcherJobsHandler - END - Parallel execution of W3WatcherJob ...");
    }
  }

  /**
   * Creates a DeviceType instance and fill the needed fields.
   * <p>
   * Needed fields are:
   * <p>- persistenceService
   * <p>- dataInterchange
   * <p>- eventDispatcher
   * <p>- blobService
   * <p>
   * By calling the ExecutorService the imports or exports of the lists of files starts.
   * <p>
   * @throws Exception
   * <p>
   * @return The resulting file path of the imports or exports of the lists of files.
   */
  public Path importDeviceType() throws Exception {
    // importDeviceType Signal
    DeviceType deviceType;
    deviceType = new DeviceType();

    // Same resolution as the watcher's configuration lookup: a null or empty setting uses the
    // home-folder default, and a value not ending in .xml is treated as a directory.
    String url = org.eclipse.osbp.preferences.ProductConfiguration.getDatainterchangeConfiguration();
    if (url == null || url.isEmpty()) {
      url = System.getProperty("user.home") + "/.pelnono/" + "DevicesConfig.xml";
    }
    if (!url.endsWith(".xml")) {
      if (!(url.endsWith("/") || url.endsWith("\\"))) {
        url += File.separator;
      }
      url += "DevicesConfig.xml";
    }
    File file = new File(url);
    if(file.exists()) {
      try { 
        FileInputStream fileInput =  new FileInputStream(file);
        Properties properties = new Properties();
        properties.loadFromXML(fileInput);
        fileInput.close();
        // Without a DeviceType-import key a fixed default URL is set; a read failure is logged and
        // execution carries on to the service setup below.
        if(properties.getProperty("DeviceType-import") == null) {
          deviceType.setFileURL("C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/devicetype.csv");
        } else {
          deviceType.setFileURL(properties.getProperty("DeviceType-import"));
        }
      } catch (IOException e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        log.error("{}", sw.toString());
      }  
    } else {
      deviceType.setFileURL("C:/git/net.pelnono.app.it/net.pelnono.app.it.model.datainterchange/csvfiles/devicetype.csv");
    }
    
    // The services come from the static fields, that is, whatever the latest constructor call
    // stored.
    deviceType.setPersistenceService(persistenceService);
    deviceType.setDataInterchange(dataInterchange);
    deviceType.setEventDispatcher(eventDispatcher);
    deviceType.setBlobService(blobService);

    // The source CSV is kept after the import.
    deviceType.setDeleteFileAfterImport(false);

    // Direction IMPORT makes the worker read from the file URL rather than write to it.
    deviceType.setDirection(WorkerThreadRunnable.Direction.IMPORT);
    // This is the last URL assignment before execution: for a trigger /data/csvfiles/x.csv it
    // becomes /data/csvfiles plus the platform separator plus devicetype.csv.
    deviceType.setFileURL(getTriggerfile().getParent().toString() + File.separator + "devicetype.csv");
    checkForCompletion(deviceType);
    try {
      // The worker runs asynchronously on the shared executor; if submission throws, the worker is
      // flagged as execution done and the method still returns its path.
      WatcherImpl.getExecutorService()
        .execute(deviceType);
    } catch (Exception e) {
      log.error("Execution - " + deviceType.getDirection() + " for " + deviceType.getName() + " interupted!\n" + e.getMessage());
      deviceType.setExecutionDone(true);
    }
    // Drops the first character of the URL's path, so /C:/data/csvfiles/devicetype.csv becomes
    // C:/data/csvfiles/devicetype.csv.
    return Paths.get(deviceType.getFileURL().getPath().substring(1));
  }

}
