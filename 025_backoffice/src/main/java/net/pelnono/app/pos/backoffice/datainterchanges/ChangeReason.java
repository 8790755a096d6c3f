/*
 * Imports or exports ChangeReason business entities between files and the "businessdata"
 * persistence unit through an IDataInterchange service driven by a smooks mapping file. run first
 * claims the running flag, then init loads the configuration, opens the entity manager and the
 * smooks handle; a null from init aborts with cleanup. On import, each file matching the
 * configured pattern is parsed into an array of entity covers, which are stored in a transaction
 * committed every configured number of entries. On export, entities are read in id order, one page
 * of the configured block size at a time, and createExportFileComponents is called for each page.
 * The entity manager, smooks handle and output streams are instance fields shared by init, run and
 * the transaction helpers, and run's finally closes them.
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
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;

import net.pelnono.app.pos.backoffice.datainterchange.covers.ChangeReasonCover;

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

/**
 * Runs as a worker thread; a new run is refused while the shared running flag is set, so one
 * instance performs one import or export at a time.
 */
@SuppressWarnings("all")
public class ChangeReason extends WorkerThreadRunnable {
  /**
   * Used as the entity label in import error logs and as the only event type reactsToEventType
   * accepts.
   */
  private static String MAIN_ENTITY_NAME = "ChangeReason";
  
  /**
   * Selects the storage action in doDatabaseTransactionStep and persistAndMarkAsLatestImport:
   * PERSIST, MERGE or REMOVE; any other value stores nothing, but the record is still counted.
   */
  private static String importMode = "MERGE";
  
  private static final Logger log = LoggerFactory.getLogger(ChangeReason.class);
  
  /**
   * Property that persistAndMarkAsLatestImport flags on the latest imported row; its marker
   * queries run only when this is non-null and non-empty.
   */
  private static String markerPropertyForLatestImport = "";
  
  private static String markerPropertyForLatestExport = "";
  
  /**
   * Opened by init for each run and closed in run's finally, or in the cleanup after init when
   * init returns null.
   */
  private EntityManager em;
  
  /**
   * Stream returned by createExportFileComponents; run's finally closes out and then this whenever
   * it is non-null.
   */
  private OutputStream file;
  
  private OutputStream out;
  
  /**
   * Path of the export file created for the latest non-empty page; it is passed to deleteFile when
   * a page comes back empty.
   */
  private Path exportPath;
  
  private TransformerFactory transformerFactory = TransformerFactory.newInstance();
  
  private Transformer transformer;
  
  /**
   * Opaque handle returned by dataInterchange.open; it is passed back to importSource,
   * exportSource, enableReport and close.
   */
  private Object smooks;
  
  private Status exportStatus = Status.IDLE;
  
  /**
   * Reused for each export page: cleared, filled with covers and copied into a Vector for
   * exportSource; it is cleared again in the finally and in finalize.
   */
  private List<IEntityCover> entityCoverList = new ArrayList<IEntityCover>();
  
  public Status getExportStatus() {
    return this.exportStatus;
  }
  
  public void setExportStatus(final Status _exportStatus) {
    this.exportStatus = _exportStatus;
  }
  
  public String getMarkerPropertyForLatestImport() {
    return ChangeReason.markerPropertyForLatestImport;
  }
  
  public ChangeReason() {
    super();
    log.debug("instantiated");
    // The thread name doubles as the interchange name in logs such as
    // Thread.currentThread().getName().
    setName("ChangeReason");
  }
  
  /**
   * Releases the cover list and removed-entity bookkeeping when the object is garbage collected.
   */
  protected void finalize() {
    entityCoverList.clear();
    clearRemovedEntities();
    log.debug("finalize called");
    
  }
  
  public void run() {
    // Runs without an initialization listener, so every importListener notification below is
    // skipped.
    run(null);
  }
  
  public void run(IEntityImportInitializationListener importListener) {
    IDataInterchange dataInterchange = getDataInterchange();
    if (dataInterchange == null) {
      log.error("dataInterchange is not present - download from www.pelnono.org");
      return;
    }
    
    // The flag guards imports as well as exports; a second concurrent call only removes its
    // progress bar and returns.
    if (!setExportRunningIfIdle()) {
      // Export is already running
      log.info("{}: export is already active - restart when current call has finished!",
        ChangeReason.class.getSimpleName());
      removeProgressBar();
      return;
    }
    
    DataInterchangeConfiguration configuration = null;
    // The finally also runs when init throws, for example the RuntimeException for a faulty smooks
    // file, so the entity manager is closed and the idle flag reset before the exception leaves
    // run.
    try {
      configuration = init(getDirection());
    } finally {
      if (configuration == null) {
        if (em != null && em.isOpen()) {
          em.close();
        }
        removeProgressBar();
        setExportIdle();
      }
    }
    // Returning here skips the try and finally below, so the cleanup is done in the finally above.
    if (configuration == null) { 
      // datainterchange is not correctly configured - some exceptions take place
      return;
    }
    
    // Shared by the success log and the debug duration in the finally.
    Instant startTask = Instant.now();
    monitorStart();
    try {
      if (log.isDebugEnabled()) {
        log.debug(ChangeReason.class.getSimpleName() + ": {} - START - Task execution on [{}] ...",
          Thread.currentThread().getName().toUpperCase(), getFilePath());
      }
      log.info(getDirection().name() + " - Start of {}.", ChangeReason.class.getSimpleName());

      if (getDirection() == IDataInterchange.Direction.IMPORT) {
        if (importListener != null) {
          importListener.notifyInitializationStep("datainterchange " + ChangeReason.class.getSimpleName() + " load.", 0.4, 0.45, 0, 0);
        }
        // many files may be specified with patterns
        for (File f : getFilesMatchingThePattern(getFileURL())) {
          // Each matching file replaces the file URL, so getFileURL and getFilePath below refer to
          // the file being processed.
          setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());

          // Hook called once per file, before parsing; it does nothing here.
          setLookupCaches(em);
          
          Object result = null;
          Instant start = Instant.now();
          if (log.isDebugEnabled()) {
            log.debug(ChangeReason.class.getSimpleName() + ": filtering starts on {}", getFileURL());
          }
          InputStream contents = dataInterchange.openStream(getFileURL());
          
          // The number of available bytes serves as the progress length estimate, with an assumed
          // 10 bytes per element.
          setLength(contents.available());
          setAvgElementSize(10L);
          monitorProgress("going to import " + contents.available() + " Bytes from file " + getFileURL().getPath());
          // The parsed result is expected to be an IEntityCover array, which is cast below.
          result = dataInterchange.importSource(smooks, contents,
            "ChangeReasonList", "UTF-8");
          
          if (log.isDebugEnabled()) {
            Instant end = Instant.now();
            log.debug(ChangeReason.class.getSimpleName() + ": filtering finished for {}. Duration: {}", getFileURL(),
              Duration.between(start, end));
          }

          // A null result skips persistence, but post functions and the exception check still run
          // for this file.
          if (result != null) {
            int resultLength = ((IEntityCover[])result).length;
            // Each file gets its own sequence: start clears and begins a transaction, each cover
            // is one step, and finish commits.
            DataInterchangeCounter databaseTransactionCounter = startDatabaseTransaction(em, resultLength, importListener);
            for (int i = 0; i < resultLength; i++) {
              IEntityCover entityCover = ((IEntityCover[])result)[i];
              doDatabaseTransactionStep(em, entityCover, databaseTransactionCounter, importListener, dataInterchange);
            }
            finishDatabaseTransaction(em, databaseTransactionCounter, importListener);
          }
          executePostFunctions(IDataInterchange.Direction.IMPORT, em);
          
          // A file is deleted only when no exception has been recorded and deletion after import
          // is configured.
          if (!getExceptions().isEmpty()) {
            // there are exceptions - no deletion
            reportErrors();
          } else if (isDeleteFileAfterImport()) {
            deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
          }
        }
      } else {
        if (log.isDebugEnabled()) {
          log.debug("{}: prepare export", ChangeReason.class.getSimpleName()); //$NON-NLS-1$
        }
        CriteriaBuilder cb = em.getCriteriaBuilder();
        CriteriaQuery<net.pelnono.app.pos.common.entities.ChangeReason> query = cb.createQuery(net.pelnono.app.pos.common.entities.ChangeReason.class);
        Root<net.pelnono.app.pos.common.entities.ChangeReason> beanRoot = query.from(net.pelnono.app.pos.common.entities.ChangeReason.class);
        // Ordering by id keeps the pages stable between the separate offset queries.
        CriteriaQuery<net.pelnono.app.pos.common.entities.ChangeReason> all = query.select(beanRoot).orderBy(cb.asc(beanRoot.get("id")));

        // The query is processed in blocks of the configured export block size
        // until a block returns no results.
        List<net.pelnono.app.pos.common.entities.ChangeReason> allResults = null;
        // Serves as both the offset of the next page and the running total of exported records.
        int cnt = 0;
        int numOfEntries = configuration.getExportBlocksize();
        monitorProgress("going to export in blocks of " + numOfEntries + " records");
        
        // With a block size of 100 and 250 rows, pages start at offsets 0, 100, 200 and 250; the
        // fourth page is empty and ends the loop with cnt at 250.
        do {
          // A new typed query is built for each page because the first result changes.
          final TypedQuery<net.pelnono.app.pos.common.entities.ChangeReason> typedQuery = em.createQuery(all);
          typedQuery.setFirstResult(cnt);
          typedQuery.setMaxResults(numOfEntries);
          allResults = typedQuery.getResultList();
          
          if (allResults == null || allResults.isEmpty()) {
            if (exportPath != null) {
              deleteFile(exportPath, "EXPORT - ");
              String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!",
                ChangeReason.class.getSimpleName(), exportPath.getFileName());
              log.info(msg);
              monitorProgress(msg);
            }
          } else {
            int count = allResults.size();
            cnt += count;
            
            // Element 0 is the export path, 1 the file stream and 2 the stream the XML is written
            // to.
            Object[] data = createExportFileComponents();
            exportPath = (Path) data[0];
            file = (OutputStream) data[1];
            out = (OutputStream) data[2];       
            
            entityCoverList.clear();

            // convert query results to entity covers
            for (IEntity entity: allResults) {
              if (log.isTraceEnabled()) {
                log.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(entity), EntityUtils.getDomainKeyValue(entity));
              }
              entityCoverList.add(wrapInCover(entity));
            }
            if (log.isDebugEnabled()) {
              log.debug("{}: evaluate root entity count", ChangeReason.class.getSimpleName());
            }
            
            // The progress length is ten units per record at one unit per element, so 100 records
            // give a length of 1000.
            setLength(count * 10);
            setAvgElementSize(1);
            if (log.isDebugEnabled()) {
              log.debug("{}: root entity count is {}", ChangeReason.class.getSimpleName(), Integer.toString(count));
            }
            // The whole page is serialized into memory first and then written as UTF-8 bytes.
            StringWriter writer = new StringWriter();				
            if (dataInterchange != null) {
              dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
            }
            out.write(writer.toString().getBytes("UTF-8"));
            // Both streams are closed before the rename so the renamed file holds the complete
            // page.
            out.close();
            file.close();
            
            // rename filename from ....xml.tmp to ....xml
            String newname = exportPath.getFileName().toString();
      	    Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));
            executePostFunctions(IDataInterchange.Direction.EXPORT, em);
            monitorProgress("exported " + cnt + " records so far to file " + targetExportPath.toAbsolutePath().toString());
            updateProgressBar(count);
          }
          // continue while last result is not empty
        } while (allResults != null && allResults.size() != 0);
        log.info("{}: export finished", ChangeReason.class.getSimpleName());
        monitorProgress("finally exported " + cnt + " records");
      }
      Instant endTask = Instant.now();
      log.info(ChangeReason.class.getSimpleName() + ":{} successfully ended! Duration: {}", getDirection().name(),
        Duration.between(startTask, endTask));
    } catch (FileNotFoundException e) {
       // A missing file is logged and reported to the monitor, but unlike other exceptions it is
       // not remembered and does not mark the execution as failed.
       log.error(getDirection().name() + " Execution of {}: failed due missing file {}", ChangeReason.class.getSimpleName(), getFileURL(), e);
       monitorError(e);
    } catch (Exception e) {
       log.error(getDirection().name() + " Execution of {}: failed due to: ", ChangeReason.class.getSimpleName(), e);
       monitorError(e);
       rememberException(e);
       reportErrors();
       setExecutionFailed(true);
    } finally {
      // Closes the export streams again in case an exception interrupted a page before its own
      // close.
      if (file != null) {
        try {
          out.close();
          file.close();
        } catch (IOException e) {
          log.error("{} exception:\n", ChangeReason.class.getSimpleName(), e);
        }
      }
      if (dataInterchange != null) {
        // Releases the smooks handle whether the run succeeded or failed.
        dataInterchange.close(smooks);
      }
      if (em != null) {
        em.close();
      }
        
      if (log.isDebugEnabled()) {
        log.debug("{}: datainterchange finished", ChangeReason.class.getSimpleName());
      }
        
      // The progress bar is removed and the done and idle flags are set, so a later run can claim
      // the flag again.
      removeProgressBar();
      setExecutionDone(true);
      setExportIdle();
      entityCoverList.clear();
      clearRemovedEntities();
      monitorEnd();
  
      if (log.isDebugEnabled()) {
        Instant endTask = Instant.now();
        log.debug(ChangeReason.class.getSimpleName() + ": {} - END - Task execution on [{}]. Duration: {}",
          Thread.currentThread().getName().toUpperCase(), getFilePath(), Duration.between(startTask, endTask));
      }
    }
  }
  
  private static final String DATA_INTERCHANGE_NAME = "ChangeReason";
  
  
  /**
   * Returns null, after logging, when the transformer or entity manager cannot be set up or when
   * no import file matches; run treats null as an aborted call.
   */
  protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
    DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration(
          DATA_INTERCHANGE_NAME.toUpperCase(), null);
    // Both base paths default to empty, and the file URL is the base path, a slash and the
    // configured file name.
    String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
    String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");
    
    // short pause before initializing
    try {
      // An interrupt during the pause is ignored and initialization continues.
      Thread.sleep(500);
    } catch (InterruptedException e1) {
    }
    try {
      // initialize general transformer objects
      transformerFactory.setAttribute("indent-number", 4);
      transformer = transformerFactory.newTransformer();
      transformer.setOutputProperty(OutputKeys.INDENT, "yes");
      transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
      transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
      transformer.setOutputProperty(OutputKeys.MEDIA_TYPE, "text/xml");
      setProgressIndeterminated(true);
      if (log.isDebugEnabled()) {
        log.debug("initializing datainterchange factory");
      }
      // get an entitymanager to read/persist the data
      if (log.isDebugEnabled()) {
        log.debug("opening entity manager to persist results");
      }
      // Any exception up to here makes init return null, and run then closes whatever manager was
      // opened.
      em = getPersistenceService()
        .getEntityManagerFactory("businessdata").createEntityManager();
    } catch (Exception e) {
      log.error("", e);
      return null;
    }

    // Export only sets the target path; import also requires at least one file to match the
    // pattern.
    if (direction == IDataInterchange.Direction.EXPORT) {
      setFileURL(expBasePath + "/" + configuration.getExportFilename());
    } else if (direction == IDataInterchange.Direction.IMPORT) {
      try {
        setFileURL(impBasePath + "/" + configuration.getImportFilename());
        File[] files = getFilesMatchingThePattern(getFileURL());
        if (files == null || files.length == 0) {
          log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
          return null;
        }
      } catch (URISyntaxException e) {
        // A malformed import path is only logged, and init goes on to return the configuration.
        log.error("", e);
      }
    }

    IDataInterchange dataInterchange = getDataInterchange();
    if (dataInterchange != null) {
      ((ICustomEntityManager)em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
      try {
         // The mapping resource is loaded from this class's bundle, for example
         // smooks/ChangeReason-import.xml on import.
         smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()),
                                       "smooks/" + DATA_INTERCHANGE_NAME + "-" +
                                       direction.toString().toLowerCase() + ".xml");
         if (direction == IDataInterchange.Direction.IMPORT) {
           // Only imports register this object as the event listener.
           dataInterchange.setEventListener(this);
         }
         dataInterchange.setEntityManager(smooks, em);
         
         if (log.isDebugEnabled()) {
           // A report is written only with debug logging on and a non-empty directory; the
           // directory "/r" on import gives "/r/ChangeReason-import-report.html".
           String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
           if (!directory.equals("")) {
             // enable smooks report
             log.debug("{}: Reporting is on - impacting performance!", ChangeReason.class.getSimpleName());
             String filename = directory + "/" + DATA_INTERCHANGE_NAME + "-" +
                               direction.toString().toLowerCase() + "-report.html";
             dataInterchange.enableReport(smooks, filename);
             log.debug("Reportfile:" + filename);
           }
         }
      } catch (IOException | SAXException e) {
         log.error("", e);

         // The wrapped error propagates out of init, and run's cleanup after init closes the
         // entity manager.
         throw new RuntimeException("The smooks configuration file smooks/" + DATA_INTERCHANGE_NAME + "-" + 
                direction.toString().toLowerCase() + ".xml seems to contain an error.");
      }
      
    }
    return configuration;
  }
  
  public Path getExportPath() {
    return exportPath;
  }  
  
  /**
   * Hook called after each imported file and each exported page; it does nothing here.
   */
  protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager entityManager) {
  }
  
  protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords, int totalNumberOfRecords) {
      // The plus one makes the record number one-based, so current 0 of 5 logs as #1/5.
      log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentNumberOfRecords + 1, totalNumberOfRecords, exception);
      
      String message = null;
      if (exception instanceof javax.validation.ConstraintViolationException) {
        // The message is rebuilt for every violation, so only the one built for the last violation
        // is logged below.
        for (ConstraintViolation<?> v : ((javax.validation.ConstraintViolationException) exception).getConstraintViolations()) {
          Object value = v.getInvalidValue();
          if (log.isErrorEnabled()) {message = 
            MessageFormat.format(
               "- Property: {0}.{1}; Value: {2}; Violation: {3}",
                v.getLeafBean(),
                v.getPropertyPath(),
                value,
                v.getMessage());}
        }
      } else if (exception instanceof MissingReferenceException) {
        if (log.isErrorEnabled()) {message = 
          MessageFormat.format(
            "The following entity could not be imported. Reason: {0}" + System.lineSeparator() + "{1}" + System.lineSeparator(),
            exception.getMessage(),
            entityCover.getClass().getCanonicalName());}
      } else {
        if (log.isErrorEnabled()) {message = 
          MessageFormat.format(
            "The following entity could not be imported. A possible reason is that the entity appears twice." + System.lineSeparator() + "{0}" + System.lineSeparator(),
            entityCover.getClass().getCanonicalName());}
      }

      if (message != null) {
        log.error(message);
        monitorError(message);
      }

      // Remembered exceptions make run skip deleting the import file and report the errors.
      rememberException(exception);
  }
  
  
  /**
   * Hook called for each cover before validation; it does nothing here.
   */
  protected void addBlobs(IEntityCover entityCover) {
  }
  
  protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize, IEntityImportInitializationListener importListener) {
    // start new empty transaction
    entityManager.clear();
    entityManager.getTransaction().begin();
    if (log.isDebugEnabled()) {
      log.debug("{}: persisting results", ChangeReason.class.getSimpleName()); //$NON-NLS-1$
    }
    
    DataInterchangeCounter counter = new DataInterchangeCounter();
    counter.total = entityCoverListSize;
    // An empty result is reported to the monitor, but the counter is still returned and the empty
    // transaction is committed.
    if (counter.total == 0) {
      monitorError("no data found after import!");
    }
    counter.lastStepTime = System.currentTimeMillis();
    monitorProgress("found " + counter.total + " entries to persist..");
    
    // report progress
    if (importListener != null) importListener.notifyInitializationStep("datainterchange " + ChangeReason.class.getSimpleName(), 0.4, 0.5, counter.current, counter.total);
    return counter;
  }

  protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover, DataInterchangeCounter counter, 
		  IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
    // With a block size of 100, commits happen before the records with index 100, 200 and so on;
    // index 0 never commits, and a block size of zero makes the modulo throw outside the try
    // below.
    int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
    if (((counter.current % blocksize) == 0) && counter.current > 0) {
      // commit results so far and start new transaction
      if (log.isDebugEnabled()) {
        log.debug("{}: going to store next results.", ChangeReason.class.getSimpleName());
      }
      commitToDatabase(entityManager, false, counter.current);
      if (log.isInfoEnabled()) {
        log.info("{}: Up to {} stored now", ChangeReason.class.getSimpleName(), counter.current);
      }
    }

    addBlobs(entityCover);
    
    // Any failure in validation or storage is logged and remembered, and the import continues with
    // the next cover.
    try {
      validateEntity(entityCover);
      if (importMode.equals("PERSIST")) {
        entityManager.persist(entityCover.getEntity());
      } else if (importMode.equals("MERGE")) {
    	dataInterchange.mergeIntoExistingEntities(entityManager, entityCover);
      } else if (importMode.equals("REMOVE")) {
        removeEntity(entityManager, entityCover.getEntity());
      }
    } catch (Exception e) {
      // do not stop here, any non-stored entity is reported as exception
      logImportException(entityCover, e, counter.current, counter.total);
    }
    // Counted even on failure, so the counter always matches the position in the cover array.
    counter.current++;

    // After every 42nd record the thread pauses for 200 ms.
    if (counter.current%42 == 0) {
      try {
        Thread.sleep(200); // Give chance for UI access occasionally.
      } catch (InterruptedException e) {
      }
    }

    long thisStepTime = System.currentTimeMillis();
    // The listener is notified each time the count reaches a multiple of its sub-step size, or
    // once more than 2500 ms have passed since the last notice.
    if (importListener != null && ((counter.current % importListener.getInitializationSubStepNotifySize() == 0)
        || (thisStepTime - counter.lastStepTime > 2500))) {
      counter.lastStepTime = System.currentTimeMillis();
      importListener.notifyInitializationStep("datainterchange " +
            ChangeReason.class.getSimpleName(), 0.4, 0.5, counter.current, counter.total);
    }
  }
  
  /**
   * Sends the final progress notice and then commits the remaining records with commitToDatabase's
   * final flag set.
   */
  protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
    if (importListener != null) {
      // give some output on the final step
      importListener.notifyInitializationStep("datainterchange " + ChangeReason.class.getSimpleName(), 0.4, 0.5, counter.current, counter.total);
    }
    
    // commit changes
    commitToDatabase(entityManager, true, counter.current);
  }
  
  /**
   * Hook that does nothing here; a MissingReferenceException thrown from it gets its own message
   * in logImportException.
   */
  protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
  }
	
  /**
   * Stores a single entity in its own committed transaction, then, outside REMOVE mode and with a
   * marker property set, moves the marker in a second transaction: every row marked 1 is reset to
   * 0, and then the row with this entity's id is set to 1.
   */
  protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity, IDataInterchange dataInterchange) {
    entityManager.getTransaction().begin();
    if (log.isDebugEnabled()) {
      log.debug("{}: storing results", ChangeReason.class.getSimpleName()); //$NON-NLS-1$
    }
    
    if (importMode.equals("PERSIST")) {
      entityManager.persist(entity);
    } else if (importMode.equals("MERGE")) {
  	  dataInterchange.mergeIntoExistingEntities(entityManager, entity);
    } else if (importMode.equals("REMOVE")) {
      // Merging first gives a managed instance, which remove requires when the entity is detached.
      entityManager.remove(entityManager.merge(entity));
    }
    
    // write database
    if (log.isDebugEnabled()) {
      log.debug("{}: committing results", ChangeReason.class.getSimpleName()); //$NON-NLS-1$
    }
    entityManager.getTransaction().commit();
    
    // mark as latest import
    String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();

     // within import mode
    if (!importMode.equals("REMOVE")) {
      // or entity contains property to set a latest marker
      if (markerPropertyForLatestImport != null && !markerPropertyForLatestImport.isEmpty()) {
        if (log.isDebugEnabled()) {
          log.debug("{}: mark results as latest import in a new transaction", ChangeReason.class.getSimpleName());
        }
        // reset any previous marker
        entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
        entityManager.getTransaction().begin();
        entityManager.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 0 WHERE " + markerPropertyForLatestImport + " = 1").executeUpdate();
        entityManager.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 1 where id= :id" )
        .setParameter("id", getId(entity))
        .executeUpdate();
       
        // write database
        if (log.isDebugEnabled()) {
          log.debug("{}: committing mark", ChangeReason.class.getSimpleName()); //$NON-NLS-1$
        }
        entityManager.getTransaction().commit();
      }
    }
    if (log.isDebugEnabled()) {
      log.debug("{}: results persisted", ChangeReason.class.getSimpleName());
    }
  }
  
  protected String getId(IEntity entity) {
    // The id value is cast to String, so a non-string id throws ClassCastException.
    return (String) EntityUtils.getIdValue(entity);
  }
  
  protected IEntityCover wrapInCover(IEntity entity) {
    // Used for export pages; the entity must be a ChangeReason, or the cast throws.
    return new ChangeReasonCover((net.pelnono.app.pos.common.entities.ChangeReason)entity);
    
  }
  
  protected void setLookupCaches(EntityManager entityManager) {
  }
  
  public boolean reactsToEventType(String eventType) {
  	// The match is exact and case-sensitive.
  	return MAIN_ENTITY_NAME.equals(eventType);
  }
}
