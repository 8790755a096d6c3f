/*
 * Watches a CSV drop directory and, for each file event whose name matches a configured or default
 * mask, queues a W3WatcherJob that carries the four platform services. Settings come from a Java
 * XML properties file whose location is given by the product's data interchange configuration,
 * with a fallback under the user's home directory, and that file is read again on each lookup.
 * Declarative Services binds the services into static fields before activate runs. activate then
 * starts one thread that waits until the package's signal configurations are ready, registers the
 * DeviceType-import location and processes events. deactivate closes the watcher, stops job
 * handling and joins that thread.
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
 * Watcher service for DeviceType instances 
 */
@Component(
  immediate = true
)
public class W3Watcher extends WatcherImpl {
  
  /**
   * Assigned in activate and joined in deactivate, which therefore relies on activate having run
   * first.
   */
  private Thread thread;

  /**
   * Static, so shared by every W3Watcher instance and exposed through the static getters; each
   * field is set by its bind method, reset to null by its unbind method, and passed into every new
   * job created in handleEvent.
   */
  private static IPersistenceService persistenceService;
  private static IDataInterchange dataInterchange;
  private static IBlobService blobService;
  private static IEventDispatcher eventDispatcher;
  
  /** 
   * Creates a W3Watcher instance.
   */ 
  public W3Watcher() throws Exception {
    // The watcher name is handed to WatcherImpl; any exception thrown there propagates out of this
    // constructor.
    super("W3Watcher");
  }
  
  /**
   * Overrides the handleEvent() from WatcherImpl.
   * <p>
   * The event is checked and a {@link W3WatcherJob} is set ready for processing, if the file mask is correctly parsed and
   * the configured event appears.
   */
  public void handleEvent(Path file) {
    // The key is the fully qualified class name plus ".filemask" and is looked up on every event,
    // so edits to the configuration file apply to the next event without a restart; a missing key
    // or missing file makes the lookup return null before getFilemaskValue sees it.
    String maskcfg = getFilemaskValue(getHandlerPropertyFromConfigurationFile(W3Watcher.class.getName() + ".filemask"));
    // Fallback mask, kept whenever the configured mask is absent or rejected.
    String modelfilemask = "devicetype.csv";
    // The configured mask replaces the default only if both checks pass, the second being given
    // ".csv" as the expected extension.
    if( isFileMaskValid(maskcfg) && isFileMaskValidWithExpectedFileExtension(maskcfg, ".csv") ) {
      modelfilemask = maskcfg;
      log.info("W3Watcher - The file mask used for file identification is [" + maskcfg + "].");
    } else {
      log.info("W3Watcher - The default file mask [devicetype.csv] is used for file identification.");
    }
      
    // Only the file name, not its directory, is matched against the mask; a match queues a job
    // built from the current static services, the trigger path and this class's fully qualified
    // name as watcher id.
    if(isFileNameValidToFileMask(file.getFileName().toString(), modelfilemask)) {
      // add a new watcherJob 
      addWatcherJob(new W3WatcherJob(persistenceService, dataInterchange, blobService, eventDispatcher, file, W3Watcher.class.getName()));
    } else {
      // A non-matching file is only logged; no job is created for it.
      log.info("W3Watcher - No action planed for file [" + file + "].");  
    }
  }

  /**
   * Starts the WatcherService. 
   */  
  public void executeWatcherService() {
    try {
      // The location comes from the DeviceType-import property and is null when the configuration
      // file or key is missing; it is passed to registerUrl together with "csvfiles/".
      registerUrl(getHandlerPropertyFromConfigurationFile("DeviceType-import"), "csvfiles/");
      log.info("W3Watcher service successfully started.");
      // processEvents is reached only if registration did not throw; an exception from either call
      // is logged below, the method returns, and the service thread started in activate ends.
      processEvents();
    } catch (Exception e) {
      log.error("W3Watcher service interrupted due to: ", e);
    }
  }

  /**
   * Returns the property value defined by the propertyname from the configfile. 
   * <p>
   * The configfile is 'DevicesConfig.xml' from the path defined in the natural language text in the shown 
   * group of the preferences, thats accessible in 'Window->Preferences' under preference's path 
   * 'OSBP Application Configuration->External Data Sources->DataInterchange Settings'. 
   * <p>
   * @param String - propertyname 
   * @return Returns the property value from the configfile defined by the propertyname or null.
   */
  public String getHandlerPropertyFromConfigurationFile(String propertyname) {
    // A null name skips the file read entirely and reaches the final null return.
    if(propertyname != null) {
      // Path resolution: a null or empty setting uses DevicesConfig.xml in the .pelnono folder of
      // the user's home, a value ending in .xml is taken as the file itself, and any other value
      // is treated as a directory.
      String url = ProductConfiguration.getDatainterchangeConfiguration();
      if (url == null || url.isEmpty()) {
        url = System.getProperty("user.home") + "/.pelnono/" + "DevicesConfig.xml";
      }
      // Example: "/opt/cfg" becomes "/opt/cfg" plus the platform separator plus
      // "DevicesConfig.xml", while "/opt/cfg/" or "C:\cfg\" only gets "DevicesConfig.xml"
      // appended, so no separator is doubled.
      if (!url.endsWith(".xml")) {
        if (!(url.endsWith("/") || url.endsWith("\\"))) {
          url += File.separator;
        }
        url += "DevicesConfig.xml";
      }
      File file = new File(url);
      // A missing file is not treated as an error; the method just returns null.
      if(file.exists()) {
        try { 
          FileInputStream fileInput;
          fileInput = new FileInputStream(file);
          Properties properties = new Properties();
          // The file must use the Java XML properties format; malformed content raises
          // InvalidPropertiesFormatException, an IOException subclass, which the handler below
          // logs before the null return.
          properties.loadFromXML(fileInput);
          fileInput.close();
          // A key absent from the file gives null here and falls through to the final null return
          // as well.
          String value = properties.getProperty(propertyname);
          if(value != null) {
            if(log.isDebugEnabled()) {
              log.debug("W3Watcher - getHandlerPropertyFromConfigurationFile" + " propertyname[" + propertyname + "] -> value [" + value + "]");
            }
            return value;
          }
        } catch (IOException e) {
          // The stack trace is rendered to a string so it fills the single placeholder in the
          // error message.
          StringWriter sw = new StringWriter();
          e.printStackTrace(new PrintWriter(sw));
          log.error("W3Watcher - Error during " +
            "getHandlerPropertyFromConfigurationFile" +
            " of propertyname: [" + propertyname + "] ... {}", sw.toString());
        } 
      }
    }
    // Reached when the name is null, the file does not exist, the key is absent or reading failed.
    if(log.isDebugEnabled()) {
      log.debug("W3Watcher - getHandlerPropertyFromConfigurationFile" + 
        " propertyname[" + propertyname + "]" + 
        " -> value [null] because the given path" +
        " in 'Window->Preferences->OSBP Application Configuration->External Data Sources->DataInterchange Settings'" +
        " is non-existing or the propertyname is not defined.");
    }
    return null;
  }

  /**
   * Overrides the activate() from WatcherImpl.
   * <p>
   * Initializes and starts the overridden executeWatcherService() and processEvents() methods in a separate thread for each watcher.
   */
  @Activate
  public void activate() {
    // The work runs on its own named thread so activation returns at once while this thread waits
    // for configuration and then processes events.
    thread = new Thread(W3Watcher.class.getSimpleName()) {
      public void run() {
        log.info(W3Watcher.class.getSimpleName() + " waiting for all signal configurations to be initialized");
        // Repeatedly asks isConfigReady about this class's package name; executeWatcherService is
        // never called before it reports true.
        while (!isConfigReady(W3Watcher.class.getPackage().getName())) {
          // wait for all signal configurations inside the bundle to be initialized
        }
        executeWatcherService();
      };
    };
    thread.start();
  }

  /**
   * Overrides the deactivate() from WatcherImpl.
   * <p>
   * Terminates the watcher service.
   */
  @Deactivate
  public void deactivate() {
    try{
      // join waits until the service thread's run method has ended, so deactivation blocks until
      // executeWatcherService returns; the watcher is closed and job handling stopped before that
      // wait.
      closeWatcher();
      stopWatcherJobsHandling();
      thread.join();
    } catch (Exception e) {
      // An interruption while joining or a failure in either stop call is only logged, and the
      // shutdown message is still written.
      log.error("W3Watcher service shortly interrupted ...", e);
    }
    log.info("W3Watcher service shutted down...");
  }

  /**
   * Returns the static IDataInterchange.
   * <p>
   * @return Returns the static IDataInterchange.
   */
  public static IDataInterchange getDataInterchange(){
    // Null before the matching bind method has run and after its unbind method.
    return dataInterchange;
  }

  /**
   * Returns the static IBlobService.
   * <p>
   * @return Returns the static IBlobService.
   */
  public static IBlobService getBlobService(){
    return blobService;
  }

  /**
   * Returns the static IEventDispatcher.
   * <p>
   * @return Returns the static IEventDispatcher.
   */
  public static IEventDispatcher getEventDispatcher(){
    return eventDispatcher;
  }

  /**
   * Returns the static IPersistenceService.
   * <p>
   * @return Returns the static IPersistenceService.
   */
  public static IPersistenceService getPersistenceService(){
    return persistenceService;
  }

  /**
   * Binds the IDataInterchange to the W3Watcher on watcher activation
   * <p>
   * @param dataInterchange as IDataInterchange
   */
  @Reference(
    cardinality = ReferenceCardinality.MANDATORY, 
    policy = ReferencePolicy.STATIC 
  )
  synchronized public void bindDataInterchangeMethod(IDataInterchange dataInterchange) {
    // MANDATORY cardinality keeps the component from activating until this service is bound; with
    // STATIC policy a change of service deactivates and reactivates the component instead of
    // rebinding the live instance, and the unbind method is matched by replacing the leading
    // "bind" in this method's name.
    W3Watcher.dataInterchange = dataInterchange;
    log.info("W3Watcher - DataInterchange bound");
  }

  synchronized public void unbindDataInterchangeMethod(IDataInterchange dataInterchange) {
    // Clears the shared field, so a job created by handleEvent after this point would receive null
    // for this service.
    W3Watcher.dataInterchange = null;
    log.info("W3Watcher - DataInterchange unbound");
  }

  /**
   * Binds the IBlobService to the W3Watcher on watcher activation
   * <p>
   * @param blobService as IBlobService
   */
  @Reference(
    cardinality = ReferenceCardinality.MANDATORY, 
    policy = ReferencePolicy.STATIC 
  )
  synchronized public void bindBlobMethod(IBlobService blobService) {
    // Same binding rules as the data interchange reference; the service lands in the static field
    // used for new jobs.
    W3Watcher.blobService = blobService;
    log.info("W3Watcher - BlobService bound");
  }

  synchronized public void unbindBlobMethod(IBlobService blobService) {
    W3Watcher.blobService = null;
    log.info("W3Watcher - BlobService unbound");
  }

  /**
   * Binds the IEventDispatcher to the W3Watcher on watcher activation
   * <p>
   * @param eventDispatcher as IEventDispatcher
   */
  @Reference(
    cardinality = ReferenceCardinality.MANDATORY, 
    policy = ReferencePolicy.STATIC 
  )
  synchronized public void bindEventDispatcher(IEventDispatcher eventDispatcher) {
    // Same binding rules; the dispatcher is stored statically and handed to every job created
    // afterwards.
    W3Watcher.eventDispatcher = eventDispatcher;
    log.info("W3Watcher - EventDispatcher bound");
  }

  synchronized public void unbindEventDispatcher(IEventDispatcher eventDispatcher) {
    W3Watcher.eventDispatcher = null;
    log.info("W3Watcher - EventDispatcher unbound");
  }

  /**
   * Binds the IPersistenceService to the W3Watcher on watcher activation
   * <p>
   * @param persistenceService as IPersistenceService
   */
  @Reference(
    cardinality = ReferenceCardinality.MANDATORY, 
    policy = ReferencePolicy.STATIC 
  )
  synchronized public void bindPersistenceMethod(IPersistenceService persistenceService) {
    // Same binding rules; the persistence service is stored statically and handed to every job
    // created afterwards.
    W3Watcher.persistenceService = persistenceService;
    log.info("W3Watcher - PersistenceService bound");
  }

  synchronized public void unbindPersistenceMethod(IPersistenceService persistenceService) {
    W3Watcher.persistenceService = null;
    log.info("W3Watcher - PersistenceService unbound");
  }
}
