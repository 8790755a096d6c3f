/*
 * Moves Imports entities between the business-data database and files, in either direction, as a
 * WorkerThreadRunnable. run() first claims the idle flag. init() then loads the PSIMPORTS
 * configuration, opens an entity manager and a smooks handle for the chosen direction, and
 * resolves the file URL. run() then either feeds each matching file through importSource inside
 * its own transaction, or pages the Imports table into one export file per block. The entity
 * manager, smooks handle, export streams and cover list are instance state shared by these steps
 * and released in run's finally block, while the protected transaction helpers persist, merge or
 * remove single records with intermediate commits and progress notification.
 */
package net.pelnono.app.pos.backoffice.datainterchanges;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.URISyntaxException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.MessageFormat;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.persistence.EntityManager;
import javax.persistence.TypedQuery;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Root;
import javax.validation.ConstraintViolation;
import javax.validation.ConstraintViolationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;

import net.pelnono.app.pos.backoffice.datainterchange.covers.ImportsCover;
import net.pelnono.app.pos.common.entities.Imports;

import org.eclipse.osbp.core.api.persistence.ICustomEntityManager;
import org.eclipse.osbp.datainterchange.api.DataInterchangeCounter;
import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.entities.EntityUtils;
import org.eclipse.osbp.system.configuration.api.ConfigurationServiceBinder;
import org.eclipse.osbp.system.configuration.api.DataInterchangeConfiguration;
import org.eclipse.osbp.xtext.datainterchange.common.MissingReferenceException;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadRunnable;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.eclipse.osbp.xtext.entitymock.common.IEntityImportInitializationListener;
import org.osgi.framework.FrameworkUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

@SuppressWarnings("all")
public class PSImports extends WorkerThreadRunnable {
  /**
   * Used as the worker name, as the key for per-interchange settings queried from
   * IDataInterchange, in log lines and in the smooks and report file names.
   */
  private final static String DATA_INTERCHANGE_NAME = "PSImports";
  
  /**
   * The worker takes the interchange name, so thread-based log output identifies this job.
   */
  public PSImports() {
    log.debug("instantiated");
    setName(DATA_INTERCHANGE_NAME);
  }
  
  private Status exportStatus = Status.IDLE;
  
  public Status getExportStatus() {
    return exportStatus;
  }
  
  public void setExportStatus(final Status status) {
    exportStatus = status;
  }
  
  private final static String MAIN_ENTITY_NAME = "Imports";
  
  /**
   * Selects the write action in doDatabaseTransactionStep and persistAndMarkAsLatestImport; only
   * PERSIST, MERGE and REMOVE are acted on, any other value writes nothing, and being static it is
   * shared by all instances.
   */
  private static String importMode = "PERSIST";
  
  private final static Logger log = LoggerFactory.getLogger(PSImports.class);
  
  /**
   * Name of an entity property used as a latest-import flag; persistAndMarkAsLatestImport sets
   * flags only when this name is non-null and non-empty.
   */
  private static String markerPropertyForLatestImport = "";
  
  private static String markerPropertyForLatestExport = "";
  
  /**
   * Opened by init(), handed to the smooks handle via setEntityManager, and closed by run() on
   * every exit path after init.
   */
  private EntityManager em;
  
  /**
   * file and out are the streams of the current export block's file, created together; out writes
   * into file, so out is closed first.
   */
  private OutputStream file;
  
  private OutputStream out;
  
  /**
   * Path of the latest block's export file before renaming; it stays set across blocks and is
   * exposed by getExportPath.
   */
  private Path exportPath;
  
  private TransformerFactory transformerFactory = TransformerFactory.newInstance();
  
  private Transformer transformer;
  
  /**
   * Opaque handle returned by IDataInterchange.open in init(); each later import, export, report
   * and close call on the interchange passes it back.
   */
  private Object smooks;
  
  /**
   * Holds the covers of the current export block only; cleared before each block is filled and
   * again when run ends.
   */
  private List<IEntityCover> entityCoverList = new ArrayList<IEntityCover>();
  
  /**
   * Reads the static marker name, so all instances see the same value.
   */
  public String getMarkerPropertyForLatestImport() {
    return PSImports.markerPropertyForLatestImport;
  }
  
  /**
   * Releases the cover list and removed-entity bookkeeping if the object is finalized without
   * run's cleanup having cleared them.
   */
  protected void finalize() {
    this.entityCoverList.clear();
    this.clearRemovedEntities();
    log.debug("finalize called");
  }
  
  /**
   * Do the import or export of data using the provided EntityManager.
   * <p>
   * <em>Note: No import or export is done if another call from this instance to one of the run methods of this class is still execution.</em>
   * 
   * @see Runnable#run()
   */
  public void run() {
    // Delegates without a listener, so import progress goes only to the log and monitor.
    this.run(null);
  }
  
  /**
   * Do the import or export of data using the provided EntityManager.
   * <p>
   * <em>Note: No import or export is done if another call from this instance to one of the run methods of this class is still execution.</em>
   * 
   * @see Runnable#run()
   */
  public void run(final IEntityImportInitializationListener importListener) {
    IDataInterchange dataInterchange = this.getDataInterchange();
    // quit if dataInterchange is missing
    if (dataInterchange == null) {
      log.error("dataInterchange is not present - download from www.vendor.example");
      return;
    }
    // When another run on this instance holds the flag, only the progress bar is removed;
    // setExportIdle is not called here, so the flag stays with the run that holds it.
    if (!setExportRunningIfIdle()) {
      //noinspection StringConcatenationArgumentToLogCall
      log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
      removeProgressBar();
      return;
    }
    
    DataInterchangeConfiguration configuration = null;
    // init can return null after opening the entity manager (e.g. no import file matches) or throw
    // a RuntimeException for a broken smooks file; in both cases configuration stays null, so this
    // finally closes the manager and resets the idle flag before the method returns or the
    // exception propagates.
    try {
      configuration = this.init(this.getDirection());
    } finally {
      if (configuration == null) {
        if (em != null && em.isOpen()) {
          em.close();
        }
        removeProgressBar();
        setExportIdle();
      }
    }
    // quit if configuration is missing
    if (configuration == null) {
      return;
    }
    
    // Start instant shared by the success log and the final debug log in the finally block.
    Instant startTask = Instant.now();
    monitorStart();
    try {
      if (log.isDebugEnabled()) {
        log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME, Thread.currentThread().getName()
          .toUpperCase(), this.getFilePath());
      }
      //noinspection StringConcatenationArgumentToLogCall
      log.info((this.getDirection().name()) + " - Start of {}.", DATA_INTERCHANGE_NAME);
      
      if (this.getDirection() == IDataInterchange.Direction.IMPORT) {
        if (importListener != null) {
          importListener.notifyInitializationStep("datainterchange PSImports load.", 0.4, 0.45, 0, 0);
        }
        
        // The configured file URL acts as a pattern; the matches are listed once, and setFileURL
        // then replaces the URL with each file's absolute path so getFileURL inside the loop
        // refers to that single file.
        File[] list = this.getFilesMatchingThePattern(this.getFileURL());
        for (File f : list) {
          
          this.setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
          // Hook that is empty in this class, called once per file before its import.
          this.setLookupCaches(this.em);
          Instant start = Instant.now();
          if (log.isDebugEnabled()) {
            log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, this.getFileURL());
          }
          // call importer
          InputStream contents = dataInterchange.openStream(this.getFileURL());
          
          // available() gives the bytes readable without blocking, used here as the file size; a
          // 2,000-byte file sets length 2000 with an average element size of 10.
          int size = contents.available();
          this.setLength(size);
          // average element size = 10
          this.setAvgElementSize(10L);
          
          monitorProgress("going to import " + contents.available() + " Bytes from file " + this.getFileURL().getPath());
          
          // Each file is imported in its own transaction, so files already committed stay stored
          // if a later file throws; such an exception jumps to the catch below and the remaining
          // files are skipped.
          this.em.getTransaction().begin();
          dataInterchange.importSource(this.smooks, contents, null, "UTF-8");
          this.em.getTransaction().commit();
          
          if (log.isDebugEnabled()) {
            Instant end = Instant.now();
            log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, this.getFileURL(), Duration
              .between(start, end));
          }
          
          // adaptions for newly imported data
          this.executePostFunctions(IDataInterchange.Direction.IMPORT, this.em);
          
          // When any exception has been recorded, errors are reported and the file is kept; the
          // file is deleted only when none are recorded and the delete flag is set.
          if (!this.getExceptions().isEmpty()) {
            this.reportErrors();
          } else {
            // if flag is set: delete import file
            if (this.isDeleteFileAfterImport()) {
              this.deleteFile(Paths.get(this.getFilePath()), "DeleteFileAfterImport -");
            }
          }
          
        }
      } else {
        
        if (log.isDebugEnabled()) {
          log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
        }
        
        // Prepare Streaming
        final CriteriaBuilder criteriaBuilder = this.em.getCriteriaBuilder();
        // All Imports rows are ordered by id ascending, so the offset paging below visits each row
        // once as long as the table is not changed during export.
        CriteriaQuery<Imports> criteriaQuery = criteriaBuilder.createQuery(Imports.class);
        final Root<Imports> beanRoot = criteriaQuery.from(Imports.class);
        CriteriaQuery<Imports> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
        
        int cnt = 0;
        List<Imports> allResults = null;
        int numOfEntries = configuration.getExportBlocksize();
        
        monitorProgress("going to export in blocks of " + numOfEntries + " records");
        // With a block size of 100 and 250 rows, queries start at offsets 0, 100, 200 and 250; the
        // first three fill three files with 100, 100 and 50 records, and the empty fourth result
        // ends the loop.
        do {
          TypedQuery<Imports> typedQuery = this.em.createQuery(select);
          // set range
          typedQuery.setFirstResult(cnt);
          typedQuery.setMaxResults(numOfEntries);
          allResults = typedQuery.getResultList();
          // An empty block ends the export; if a path is remembered from an earlier block, the
          // file at that path is deleted.
          if ((allResults == null) || (allResults.isEmpty())) {
            if (this.exportPath != null) {
              this.deleteFile(this.exportPath, "EXPORT - ");
              String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!",
                DATA_INTERCHANGE_NAME, this.exportPath.getFileName());
              log.info(msg);
              monitorProgress(msg);
            }
          } else {
            int count = allResults.size();
            // cnt is both the offset of the next query and the running total reported to the
            // monitor.
            cnt += count;
            
            // create export file and its streams for this block
            Object[] data = this.createExportFileComponents();
            // The array holds the file path, the file stream and the writing stream, in that
            // order; each non-empty block gets new ones.
            this.exportPath = (Path) data[0];
            this.file = (OutputStream) data[1];
            this.out = (OutputStream) data[2];
            
            // clear covers from before
            this.entityCoverList.clear();
            for (IEntity entity : allResults) {
              if (log.isTraceEnabled()) {
                log.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(entity), EntityUtils
                  .getDomainKeyValue(entity));
              }
              this.entityCoverList.add(this.wrapInCover(entity));
            }
            if (log.isDebugEnabled()) {
              log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
            }
            
            // const size = 10
            this.setLength(count * 10);
            // avgElementSize constant = 1 Byte
            this.setAvgElementSize(1L);
            if (log.isDebugEnabled()) {
              log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
            }
            // call smooks
            StringWriter writer = new StringWriter();
            if (dataInterchange != null) {
              dataInterchange.exportSource(this.smooks, new Vector<IEntityCover>(this.entityCoverList), writer);
            }
            
            this.out.write(writer.toString().getBytes("UTF-8"));
            this.out.close();
            // Both streams are closed before renaming so the renamed file is complete.
            this.file.close();
            // rename file
            String newname = this.exportPath.getFileName().toString();
            // The final name drops the last three characters of the written name, so a name of n
            // characters keeps its first n-3; exportPath still holds the path from before the
            // rename.
            Path targetExportPath = this.renameFile(this.exportPath, newname
              .substring(0, newname.length() - 3));
            
            // call post functions
            this.executePostFunctions(IDataInterchange.Direction.EXPORT, this.em);
            
            monitorProgress("exported " + cnt + " records so far to file "
              + targetExportPath.toAbsolutePath().toString());
            // Advances the progress bar by this block's record count.
            this.updateProgressBar(count);
          }
          // next block
        } while (((allResults != null) && (allResults.size() != 0)));
        log.info("{}: export finished", DATA_INTERCHANGE_NAME);
        monitorProgress("finally exported " + cnt + " records");
      }
      
      Instant endTask = Instant.now();
      //noinspection StringConcatenationArgumentToLogCall
      log.info("{}:" + (this.getDirection().name()) + " successfully ended! Duration: {}", DATA_INTERCHANGE_NAME,
        Duration.between(startTask, endTask));
    } catch (FileNotFoundException e) {
      //noinspection StringConcatenationArgumentToLogCall
      log.error((this.getDirection().name())
        + " Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME, this.getFileURL(), e);
      // A missing file is logged and sent to the monitor only; unlike the general branch below,
      // the exception is not remembered and execution is not marked failed.
      monitorError(e);
    } catch (Exception e) {
      //noinspection StringConcatenationArgumentToLogCall
      log.error((this.getDirection().name()) + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
      monitorError(e);
      // The exception is remembered before reportErrors so it is part of the report, and execution
      // is marked failed.
      this.rememberException(e);
      this.reportErrors();
      this.setExecutionFailed(true);
    } finally {
      // The streams of a block that failed before closing them are closed here. out is closed
      // before the file it writes into.
      if (this.file != null) {
        try {
          this.out.close();
          this.file.close();
        } catch (IOException e) {
          log.error("{} exception:\n", DATA_INTERCHANGE_NAME, e);
        }
      }
      // Closing the smooks handle and the entity manager here covers both success and failure once
      // init has succeeded.
      if (dataInterchange != null) {
        dataInterchange.close(this.smooks);
      }
      if (this.em != null) {
        this.em.close();
      }
      if (log.isDebugEnabled()) {
        log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);
      }
      this.removeProgressBar();
      this.setExecutionDone(true);
      // Resetting the idle flag lets the next call on this instance run.
      this.setExportIdle();
      this.entityCoverList.clear();
      this.clearRemovedEntities();
      monitorEnd();
      if (log.isDebugEnabled()) {
        Instant endTask = Instant.now();
        log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", DATA_INTERCHANGE_NAME, Thread
          .currentThread().getName().toUpperCase(), this.getFilePath(), Duration.between(startTask, endTask));
      }
    }
  }
  
  /**
   * Prepares one run and returns null to tell run() to stop; the entity manager may already be
   * open when null is returned, and run() closes it.
   */
  protected DataInterchangeConfiguration init(final IDataInterchange.Direction direction) {
    DataInterchangeConfiguration configuration = ConfigurationServiceBinder
      .getInterchangeConfiguration("PSIMPORTS", null);
    
    String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath",
      "");
    String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath",
      "");
    try {
      Thread.sleep(500);
    } catch (InterruptedException e) {
      // nothing to do
    }
    
    try {
      // An indent-number of 4 makes the transformer indent nested XML elements by four spaces.
      transformerFactory.setAttribute("indent-number", Integer.valueOf(4));
      this.transformer = this.transformerFactory.newTransformer();
      this.transformer.setOutputProperty("indent", "yes");
      this.transformer.setOutputProperty("encoding", "UTF-8");
      this.transformer.setOutputProperty("standalone", "yes");
      this.transformer.setOutputProperty("media-type", "text/xml");
      this.setProgressIndeterminated(true);
      if (log.isDebugEnabled()) {
        log.debug("initializing datainterchange factory");
      }
      
      if (log.isDebugEnabled()) {
        log.debug("opening entity manager to persist results");
      }
      
      // Any failure up to here, including opening the entity manager, is logged and returns null;
      // em may then be null, which run() checks before closing it.
      this.em = this.getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
    } catch (Exception e) {
      log.error("", e);
      return null;
    }
    
    if (direction == IDataInterchange.Direction.EXPORT) {
      // With export base path /data/out and export filename imp.xml the URL becomes
      // /data/out/imp.xml; an empty base path gives /imp.xml.
      this.setFileURL((expBasePath + "/") + configuration.getExportFilename());
    } else if (direction == IDataInterchange.Direction.IMPORT) {
      try {
        this.setFileURL((impBasePath + "/") + configuration.getImportFilename());
        // No matching file means nothing to import, so null is returned; a URISyntaxException is
        // only logged and setup continues.
        File[] list = this.getFilesMatchingThePattern(this.getFileURL());
        if ((list == null) || (list.length == 0)) {
          log.error("datainterchange - IMPORT Execution skipped due to missing file {}", this.getFileURL());
          return null;
        }
      } catch (URISyntaxException e) {
        log.error("", e);
      }
    }
    
    IDataInterchange dataInterchange = this.getDataInterchange();
    if (dataInterchange != null) {
      ((ICustomEntityManager) this.em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
      
      try {
        // obtain smooks
        this.smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()), ("smooks/" + DATA_INTERCHANGE_NAME
          + "-") + direction.toString().toLowerCase() + ".xml");
        
        if (direction == IDataInterchange.Direction.IMPORT) {
          // Only imports register this object as the interchange's event listener.
          dataInterchange.setEventListener(this);
        }
        
        // set entity manager to smooks
        dataInterchange.setEntityManager(this.smooks, this.em);
        // show reportFile location
        if (log.isDebugEnabled()) {
          // A report is written only when debug logging is on and a report directory is
          // configured; directory /r gives /r/PSImports-import-report.html for a direction whose
          // string form is IMPORT.
          String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
          if (!directory.equals("")) {
            log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
            String filename = (((directory + "/") + DATA_INTERCHANGE_NAME) + "-")
              + direction.toString().toLowerCase() + "-report.html";
            dataInterchange.enableReport(this.smooks, filename);
            //noinspection StringConcatenationArgumentToLogCall
            log.debug("Reportfile:" + filename);
          }
        }
        
      } catch (IOException | SAXException e) {
        log.error("", e);
        // the smooks configuration needs attention
        throw new RuntimeException((((("The smooks configuration file smooks/" + DATA_INTERCHANGE_NAME) + "-") + direction
          .toString().toLowerCase()) + ".xml seems to contain an error."));
      }
    }
    return configuration;
  }
  
  public Path getExportPath() {
    return this.exportPath;
  }
  
  /**
   * Execution of functions after import or export of all data have finished.
   */
  protected void executePostFunctions(final IDataInterchange.Direction direction, final EntityManager entityManager) {
  }
  
  /**
   * Logs one failed record with a one-based position, e.g. current 4 of total 10 prints #5/10,
   * then builds a detail message chosen by the exception type.
   */
  protected void logImportException(final IEntityCover entityCover, final Exception exception, final int currentNumberOfRecords, final int totalNumberOfRecords) {
    log.error("{} #{}/{}: ", PSImports.MAIN_ENTITY_NAME, Integer.valueOf((currentNumberOfRecords + 1)), Integer
      .valueOf(totalNumberOfRecords), exception);
    
    String message = null;
    if (exception instanceof ConstraintViolationException) {
      // Each violation is formatted into message in turn, and the text left after the loop is what
      // gets logged and monitored.
      for (ConstraintViolation<?> violation : ((ConstraintViolationException) exception).getConstraintViolations()) {
        Object value = violation.getInvalidValue();
        if (log.isErrorEnabled()) {
          message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}", violation
            .getLeafBean(), violation.getPropertyPath(), value, violation.getMessage());
        }
      }
    } else if (exception instanceof MissingReferenceException) {
      if (log.isErrorEnabled()) {
        message = MessageFormat.format(("The following entity could not be imported. Reason: {0}"
          + System.lineSeparator())
          + "{1}" + System.lineSeparator(), exception.getMessage(), entityCover.getClass().getCanonicalName());
      }
      
    } else {
      if (log.isErrorEnabled()) {
        message = MessageFormat.format(("The following entity could not be imported. A possible reason is that the entity appears twice."
          + System.lineSeparator())
          + "{0}" + System.lineSeparator(), entityCover.getClass().getCanonicalName());
      }
    }
    // for all exception types
    if (message != null) {
      log.error(message);
      monitorError(message);
    }
    // The exception is remembered in every case, even when no message was built.
    this.rememberException(exception);
  }
  
  /**
   * Override this method to add blobs to the given entity.
   */
  protected void addBlobs(final IEntityCover entityCover) {
  }
  
  /**
   * Clearing first detaches entities left from earlier work, so the new transaction starts with an
   * empty persistence context; a total of zero is reported as an error, but the transaction is
   * still begun and the counter returned.
   */
  protected DataInterchangeCounter startDatabaseTransaction(final EntityManager entityManager, final int entityCoverListSize, final IEntityImportInitializationListener importListener) {
    entityManager.clear();
    entityManager.getTransaction().begin();
    if (log.isDebugEnabled()) {
      log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
    }
    DataInterchangeCounter counter = new DataInterchangeCounter();
    counter.total = entityCoverListSize;
    if (counter.total == 0) {
      monitorError("no data found after import!");
    }
    counter.lastStepTime = System.currentTimeMillis();
    monitorProgress((("found " + Integer.valueOf(counter.total)) + " entries to persist..").toString());
    
    if (importListener != null) {
      importListener.notifyInitializationStep("datainterchange PSImports", 0.4, 0.5, counter.current, counter.total);
    }
    return counter;
  }
  
  /**
   * Handles one record and advances the counter created by startDatabaseTransaction.
   */
  protected void doDatabaseTransactionStep(final EntityManager entityManager, final IEntityCover entityCover, final DataInterchangeCounter counter, final IEntityImportInitializationListener importListener, final IDataInterchange dataInterchange) {
    // commit intermediately control
    int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
    // counter.current counts records already handled, so with a block size of 500 the intermediate
    // commit runs before records 501, 1001 and so on, never before the first; the block size must
    // be positive or the modulo throws ArithmeticException.
    if (((counter.current % blocksize) == 0) && (counter.current > 0)) {
      if (log.isDebugEnabled()) {
        log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
      }
      this.commitToDatabase(entityManager, false, counter.current);
      if (log.isInfoEnabled()) {
        log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, Integer.valueOf(counter.current));
      }
    }
    
    this.addBlobs(entityCover);
    
    // store data
    try {
      this.validateEntity(entityCover);
      if (PSImports.importMode.equals("PERSIST")) {
        // persist data
        entityManager.persist(entityCover.getEntity());
      } else if (PSImports.importMode.equals("MERGE")) {
        // merge data
        dataInterchange.mergeIntoExistingEntities(entityManager, entityCover);
      } else if (PSImports.importMode.equals("REMOVE")) {
        // remove data
        this.removeEntity(entityManager, entityCover.getEntity());
      }
    } catch (Exception e) {
      // A failing record is logged and remembered but not rethrown, so the step completes and the
      // counter still advances past it.
      this.logImportException(entityCover, e, counter.current, counter.total);
    }
    
    counter.current++;
    
    // pause briefly every 42 records
    if ((counter.current % 42) == 0) {
      // Pauses after the 42nd, 84th and later multiples for 200 ms each; an interrupt ends the
      // pause early and is ignored.
      try {
        Thread.sleep(200);
      } catch (InterruptedException e) {
        // do nothing
      }
    }
    // notify listener
    final long thisStepTime = System.currentTimeMillis();
    // With a notify size of 100 the listener hears at 100, 200 and so on, or sooner whenever more
    // than 2.5 seconds have passed since the last notification; the notify size must be positive.
    if ((importListener != null)
      && (((counter.current % importListener.getInitializationSubStepNotifySize()) == 0) || ((thisStepTime
        - counter.lastStepTime) > 2500))) {
      counter.lastStepTime = System.currentTimeMillis();
      importListener.notifyInitializationStep("datainterchange PSImports", 0.4, 0.5, counter.current,
        counter.total);
    }
  }
  
  /**
   * Sends a last notification with the final counts, then commits with the flag set to true,
   * unlike the false used for intermediate commits.
   */
  protected void finishDatabaseTransaction(final EntityManager entityManager, final DataInterchangeCounter counter, final IEntityImportInitializationListener importListener) {
    if (importListener != null) {
      importListener.notifyInitializationStep("datainterchange PSImports", 0.4, 0.5, counter.current,
        counter.total);
    }
    
    this.commitToDatabase(entityManager, true, counter.current);
  }
  
  protected void validateEntity(final IEntityCover entityCover) throws MissingReferenceException {
    boolean isImportsCover = entityCover instanceof ImportsCover;
  }
  
  /**
   * Used to import the entities with a single transaction in a single thread.
   * 
   * @param entityManager
   *          the entity manager
   * @param entity
   *          the entity to persist or merge
   * @param dataInterchange
   *          the data interchanger
   */
  protected void persistAndMarkAsLatestImport(final EntityManager entityManager, final IEntity entity, final IDataInterchange dataInterchange) {
    // The write and the marker update run in two separate transactions, so a failure while marking
    // leaves the written entity committed.
    entityManager.getTransaction().begin();
    if (log.isDebugEnabled()) {
      log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
    }
    if (PSImports.importMode.equals("PERSIST")) {
      // persist data
      entityManager.persist(entity);
    } else if (PSImports.importMode.equals("MERGE")) {
      // merge data
      dataInterchange.mergeIntoExistingEntities(entityManager, entity);
    } else if (PSImports.importMode.equals("REMOVE")) {
      // remove data
      entityManager.remove(entityManager.merge(entity));
    }
    if (log.isDebugEnabled()) {
      log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
    }
    entityManager.getTransaction().commit();
    final String markerPropertyForLatestImport = this.getMarkerPropertyForLatestImport();
    // Marking is skipped for REMOVE and whenever no marker property name is set.
    if ((!PSImports.importMode.equals("REMOVE")) && (markerPropertyForLatestImport != null)
      && (!markerPropertyForLatestImport.isEmpty())) {
      if (log.isDebugEnabled()) {
        log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
      }
      entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
      entityManager.getTransaction().begin();
      // Clears the flag on every row of the entity's class that has it set, then sets it on this
      // entity's row, leaving only this row flagged; the JPQL entity name is the class's simple
      // name.
      entityManager.createQuery(((((("update " + entity.getClass().getSimpleName()) + " set ")
        + markerPropertyForLatestImport) + " = 0 WHERE ") + markerPropertyForLatestImport) + " = 1")
        .executeUpdate();
      entityManager.createQuery((((("update " + entity.getClass().getSimpleName()) + " set ")
        + markerPropertyForLatestImport) + " = 1 where id= :id")).setParameter("id", this.getId(entity))
        .executeUpdate();
      if (log.isDebugEnabled()) {
        log.debug("{}: committing mark", DATA_INTERCHANGE_NAME);
      }
      entityManager.getTransaction().commit();
    }
    if (log.isDebugEnabled()) {
      log.debug("{}: results persisted", DATA_INTERCHANGE_NAME);
    }
  }
  
  /**
   * Requires the id to be a String; any other id type fails the cast with a ClassCastException.
   */
  protected String getId(final IEntity entity) {
    Object idValue = EntityUtils.getIdValue(entity);
    return ((String) idValue);
  }
  
  /**
   * Requires an Imports entity; any other type fails the cast.
   */
  protected IEntityCover wrapInCover(final IEntity entity) {
    return new ImportsCover(((Imports) entity));
  }
  
  protected void setLookupCaches(final EntityManager em) {
  }
  
  /**
   * Answers true only for the event type equal to the main entity name, Imports.
   */
  public boolean reactsToEventType(final String eventType) {
    return PSImports.MAIN_ENTITY_NAME.equals(eventType);
  }
}
