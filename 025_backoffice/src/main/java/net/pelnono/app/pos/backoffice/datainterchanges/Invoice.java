/*
 * Runs one import or one export of invoice head records between files and the database as a worker
 * thread task. run takes the running flag and calls init, which reads the interchange
 * configuration, opens an entity manager and opens the mapping configuration for the direction. An
 * import then processes every file that matches the configured pattern, and an export pages
 * through all Invoicehead rows and writes one file per page. Imported covers must go through
 * startDatabaseTransaction, then one doDatabaseTransactionStep per cover, then
 * finishDatabaseTransaction, because the first call begins the transaction the other two use. The
 * entity manager, streams, mapping handle and cover list are instance state shared by these
 * methods and released in run's finally block.
 */
package net.pelnono.app.pos.backoffice.datainterchanges;

import com.google.common.base.Objects;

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
import java.util.Set;
import java.util.Vector;
import java.util.function.Consumer;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.TypedQuery;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Root;
import javax.validation.ConstraintViolation;
import javax.validation.ConstraintViolationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;

import net.pelnono.app.pos.backoffice.datainterchange.covers.InvoicePositionCover;
import net.pelnono.app.pos.backoffice.datainterchange.covers.InvoiceheadCover;
import net.pelnono.app.pos.common.entities.Invoicehead;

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
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

/** 
 * Executable for Invoice 
 */
@SuppressWarnings("all")
public class Invoice extends WorkerThreadRunnable {
  /**
   * Serves as the thread name, as the key for per-interchange settings asked of the interchange
   * service (block size, report directory, superindex option) and as the prefix of log lines.
   */
  private static final String DATA_INTERCHANGE_NAME = "Invoice";
  
  /**
   * Names the worker thread after the interchange, so log lines that print the thread name show
   * which interchange they belong to.
   */
  public Invoice() {
    super();
    log.debug("instantiated");
    setName(DATA_INTERCHANGE_NAME);
  }
  
  /** 
   * this value is the entity name on which a import may be triggered
   * by an incoming notification;
   */
  private static String MAIN_ENTITY_NAME = "Invoicehead";
  
  /** 
   * "MERGE" or "PERSIST" or "REMOVE"
   */
  private static String importMode = "MERGE";
  
  /** 
   * Slf4j Log
   */
  private static final Logger log = LoggerFactory.getLogger(Invoice.class);
  
  /** 
   * holds the property name that has to be set when the entity is
   * being freshly imported so the marker can be set.
   * AFTER!!! the transaction of deleting all of the same marked entries.
   */
  private static String markerPropertyForLatestImport = "";
  
  /** 
   * holds the property name that has to be set when the entity is
   * being freshly exported so the marker can be set
   */
  private static String markerPropertyForLatestExport = "";
  
  /**
   * init opens this from the "businessdata" persistence unit on each run. run's finally block
   * closes it, or the guard around init does when init returns null or throws. Every database step
   * of a run goes through it.
   */
  private EntityManager em;
  
  /**
   * file is the raw stream and out is the stream written to for the current export page. Both come
   * from createExportFileComponents and are closed after each page, and again in run's finally
   * block when file is set.
   */
  private OutputStream file;
  
  private OutputStream out;
  
  /**
   * Holds the path of the latest export file as created, before its rename. getExportPath reads
   * it, and deleteFile receives it when a page query returns no rows.
   */
  private Path exportPath;
  
  private TransformerFactory transformerFactory = TransformerFactory.newInstance();
  
  /**
   * init configures this for indented, UTF-8, standalone XML output with an indent of four.
   */
  private Transformer transformer;
  
  /**
   * Holds the handle that dataInterchange.open returned for the direction's mapping file. It is
   * passed to every import, export, report and close call on the interchange service.
   */
  private Object smooks;
  
  private WorkerThreadRunnable.Status exportStatus = WorkerThreadRunnable.Status.IDLE;
  
  /**
   * Refilled for each export page with one cover per queried entity. exportSource receives a copy
   * of it, and the list is cleared at the end of every run and in finalize.
   */
  private List<IEntityCover> entityCoverList = new ArrayList<IEntityCover>();
  
  public WorkerThreadRunnable.Status getExportStatus() {
    return this.exportStatus;
  }
  
  public void setExportStatus(final WorkerThreadRunnable.Status exportStatus) {
    this.exportStatus = exportStatus;
  }
  
  public String getMarkerPropertyForLatestImport() {
    return markerPropertyForLatestImport;
  }
  
  /**
   * Releases held covers and removed-entity records if the object is collected without a run
   * having cleared them.
   */
  protected void finalize() {
    this.entityCoverList.clear();
    this.clearRemovedEntities();
    Invoice.log.debug("finalize called");
  }
  
  /**
   * Runs with no initialization listener, so every listener notification on the import path is
   * skipped.
   */
  public void run() {
    this.run(null);
  }
  
  public void run(IEntityImportInitializationListener importListener) {
    IDataInterchange dataInterchange = this.getDataInterchange();
    // Without an interchange service there is nothing to open, so the run ends before it takes the
    // running flag.
    if ((dataInterchange == null)) {
      Invoice.log.error("dataInterchange is not present - download from www.vendor.example");
      return;
    }
    // The call returns false when another call already holds the running state. That call is left
    // alone, and only the progress bar is removed here.
    boolean _exportRunningIfIdle = this.setExportRunningIfIdle();
    boolean _not = (!_exportRunningIfIdle);
    if (_not) {
      Invoice.log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
      this.removeProgressBar();
      return;
    }
    // pre execution and definition of export/import path
    DataInterchangeConfiguration configuration = null;
    // init returns null when it cannot open the entity manager or finds no import file, and throws
    // when the mapping file is broken. In both cases configuration stays null, so this finally
    // block closes the entity manager and resets the idle state before run returns or the
    // exception propagates.
    try {
      configuration = this.init(this.getDirection());
    } finally {
      if ((configuration == null)) {
        if (((this.em != null) && this.em.isOpen())) {
          this.em.close();
        }
        this.removeProgressBar();
        this.setExportIdle();
      }
    }
    if ((configuration == null)) {
      return;
    }
    // startTask is kept for the duration shown in the success log and in the debug log of the
    // finally block.
    final Instant startTask = Instant.now();
    this.monitorStart();
    try {
      if (Invoice.log.isDebugEnabled()) {
        Invoice.log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), this.getFilePath());
      }
      Invoice.log.info((this.getDirection().name() + " - Start of {}."), DATA_INTERCHANGE_NAME);
      if ((this.getDirection() == IDataInterchange.Direction.IMPORT)) {
        if ((importListener != null)) {
          importListener.notifyInitializationStep("datainterchange Invoice load.", 0.4, 0.45, 0, 0);
        }
        // The pattern in the file URL that init set can match several files. Each file is imported
        // in turn with its own transaction sequence, and the file URL is replaced by that file's
        // absolute path so that logging, deletion and error reports refer to that file.
        File[] _filesMatchingThePattern = this.getFilesMatchingThePattern(this.getFileURL());
        File[] _x = _filesMatchingThePattern;
        for (final File f : _x) {
          {
            String _absolutePath = Paths.get(f.toURI()).toAbsolutePath().toString();
            this.setFileURL(_absolutePath);
            // An empty hook here, called once per file before its stream is opened.
            this.setLookupCaches(this.em);
            Object result = null;
            final Instant start = Instant.now();
            if (Invoice.log.isDebugEnabled()) {
              Invoice.log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, this.getFileURL());
            }
            final InputStream contents = dataInterchange.openStream(this.getFileURL());
            int _available = contents.available();
            // For import, the progress length is the byte count available on the stream with an
            // element size of 10. Export instead uses ten units per row with an element size of 1.
            this.setLength(_available);
            this.setAvgElementSize(10L);
            String _path = this.getFileURL().getPath();
            String _plus = ("going to import " + Integer.valueOf(contents.available()));
            String _plus_1 = (_plus + " Bytes from file ");
            String _plus_2 = (_plus_1 + _path);
            this.monitorProgress(_plus_2);
            // The mapping handle parses the stream as ISO-8859-1 and returns the "InvoiceheadList"
            // result, which is cast to an array of covers. A null result skips the database work,
            // but post functions and the delete-or-report step still run.
            result = dataInterchange.importSource(this.smooks, contents, "InvoiceheadList", "ISO-8859-1");
            if (Invoice.log.isDebugEnabled()) {
              final Instant end = Instant.now();
              Invoice.log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, this.getFileURL(), Duration.between(start, end));
            }
            if ((result != null)) {
              int _length_1 = ((IEntityCover[])result).length;
              // All covers of one file share one counter. doDatabaseTransactionStep commits
              // intermediate blocks, and finishDatabaseTransaction handles the rest.
              final DataInterchangeCounter counter = this.startDatabaseTransaction(this.em, _length_1, importListener);
              int _length_2 = ((IEntityCover[])result).length;
              for (int i = 0; (i < _length_2); i++) {
                this.doDatabaseTransactionStep(this.em, ((IEntityCover[])result)[i], counter, importListener, dataInterchange);
              }
              this.finishDatabaseTransaction(this.em, counter, importListener);
            }
            this.executePostFunctions(IDataInterchange.Direction.IMPORT, this.em);
            // The input file is deleted only when no exception has been remembered and the delete
            // flag is set. Otherwise the collected errors are reported and the file stays in
            // place.
            boolean _isEmpty = this.getExceptions().isEmpty();
            if (_isEmpty) {
              boolean _isDeleteFileAfterImport = this.isDeleteFileAfterImport();
              if (_isDeleteFileAfterImport) {
                this.deleteFile(Paths.get(this.getFilePath()), "DeleteFileAfterImport -");
              }
            } else {
              this.reportErrors();
            }
          }
        }
      } else {
        if (Invoice.log.isDebugEnabled()) {
          Invoice.log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
        }
        final CriteriaBuilder criteriaBuilder = this.em.getCriteriaBuilder();
        final CriteriaQuery<Invoicehead> criteriaQuery = criteriaBuilder.createQuery(Invoicehead.class);
        final Root<Invoicehead> beanRoot = criteriaQuery.<Invoicehead>from(Invoicehead.class);
        // Rows are ordered by id, so the offset-based pages below return each row once as long as
        // the table does not change during the export.
        final CriteriaQuery<Invoicehead> select = criteriaQuery.<Invoicehead>select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
        int cnt = 0;
        List<Invoicehead> allResults = null;
        // numOfEntries is the page size for the export queries and comes from the interchange
        // configuration.
        final int numOfEntries = configuration.getExportBlocksize();
        String _plus_3 = ("going to export in blocks of " + Integer.valueOf(numOfEntries));
        String _plus_4 = (_plus_3 + " records");
        this.monitorProgress(_plus_4);
        // Each pass reads up to numOfEntries rows starting at offset cnt. Example with a block
        // size of 500 and 1200 rows: offsets 0, 500 and 1000 return 500, 500 and 200 rows and
        // write three files, and offset 1200 returns none and ends the loop.
        do {
          {
            final TypedQuery<Invoicehead> typedQuery = this.em.createQuery(select);
            typedQuery.setFirstResult(cnt);
            typedQuery.setMaxResults(numOfEntries);
            allResults = typedQuery.getResultList();
            boolean _and = false;
            boolean _and_1 = false;
            // _and is true only when the page is both non-null and non-empty.
            boolean _notEquals = (!Objects.equal(allResults, null));
            if (!_notEquals) {
              _and_1 = false;
            } else {
              boolean _isEmpty_1 = allResults.isEmpty();
              boolean _not_1 = (!_isEmpty_1);
              _and_1 = _not_1;
            }
            if (!_and_1) {
              _and = false;
            } else {
              _and = true;
            }
            if (_and) {
              final int count = allResults.size();
              cnt = (cnt + count);
              // Each non-empty page gets a new file. data holds the path, the underlying stream
              // and the stream to write to, in that order.
              Object[] data = this.createExportFileComponents();
              Path _get = ((Path) data[0]);
              this.exportPath = _get;
              Object _get_1 = data[1];
              this.file = ((OutputStream) _get_1);
              Object _get_2 = data[2];
              this.out = ((OutputStream) _get_2);
              this.entityCoverList.clear();
              // Wraps each entity in a cover for the exporter and traces its id and domain key
              // when trace logging is on.
              final Consumer<IEntity> _function = new Consumer<IEntity>() {
                @Override
                public void accept(final IEntity entity) {
                  boolean _isTraceEnabled = Invoice.log.isTraceEnabled();
                  if (_isTraceEnabled) {
                    Invoice.log.trace("prepare record id: \'{}\', domainkey: \'{}\'", EntityUtils.getIdValue(entity), EntityUtils.getDomainKeyValue(entity));
                  }
                  IEntityCover _wrapInCover = Invoice.this.wrapInCover(entity);
                  Invoice.this.entityCoverList.add(_wrapInCover);
                }
              };
              allResults.forEach(_function);
              if (Invoice.log.isDebugEnabled()) {
                Invoice.log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
              }
              // The export progress length is ten units per root entity with an element size of 1,
              // so 500 rows give 5000.
              final int entityCount = (count * 10);
              this.setLength(entityCount);
              this.setAvgElementSize(1L);
              if (Invoice.log.isDebugEnabled()) {
                String _string = Integer.toString(count);
                Invoice.log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, _string);
              }
              StringWriter writer = new StringWriter();
              if ((dataInterchange != null)) {
                // The exporter writes into an in-memory writer. Its text is then encoded as
                // ISO-8859-1 and written to the file in one call.
                dataInterchange.exportSource(this.smooks, new Vector<IEntityCover>(this.entityCoverList), writer);
              }
              this.out.write(writer.toString().getBytes("ISO-8859-1"));
              // Both streams are closed before the rename, so the file is complete when it appears
              // under its final name.
              this.out.close();
              this.file.close();
              String _string_1 = this.exportPath.getFileName().toString();
              // The final name drops the last three characters of the created file's name, so a
              // 15-character name keeps its first 12.
              String newname = _string_1.substring(0, (_string_1.length() - 3));
              final Path targetExportPath = this.renameFile(this.exportPath, newname);
              this.executePostFunctions(IDataInterchange.Direction.EXPORT, this.em);
              String _string_2 = targetExportPath.toAbsolutePath().toString();
              String _plus_5 = ("exported " + Integer.valueOf(cnt));
              String _plus_6 = (_plus_5 + " records so far to file ");
              String _plus_7 = (_plus_6 + _string_2);
              this.monitorProgress(_plus_7);
              this.updateProgressBar(count);
            } else {
              // This branch runs only for an empty page, which also ends the loop. exportPath then
              // holds the as-created path of the last file written, or null if none was set yet.
              if ((this.exportPath != null)) {
                this.deleteFile(this.exportPath, "EXPORT - ");
                final String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME, this.exportPath.getFileName());
                Invoice.log.info(msg);
                this.monitorProgress(msg);
              }
            }
            if (((allResults == null) || (allResults.size() == 0))) break;
          }
        } while(true);
        Invoice.log.info("{}: export finished", DATA_INTERCHANGE_NAME);
        String _plus_8 = ("finally exported " + Integer.valueOf(cnt));
        String _plus_9 = (_plus_8 + " records");
        this.monitorProgress(_plus_9);
      }
      final Instant endTask = Instant.now();
      Invoice.log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, this.getDirection().name(), Duration.between(startTask, endTask));
    } catch (final Throwable _t) {
      // A missing file is only logged and shown on the monitor. Unlike the generic Exception
      // branch, it is not remembered and does not mark the execution as failed.
      if (_t instanceof FileNotFoundException) {
        final FileNotFoundException e = (FileNotFoundException)_t;
        Invoice.log.error((this.getDirection().name() + " Execution of {}: failed due missing file {}"), 
          new Object[]{DATA_INTERCHANGE_NAME, this.getFileURL(), e});
        this.monitorError(e);
      } else if (_t instanceof Exception) {
        final Exception e_1 = (Exception)_t;
        Invoice.log.error((this.getDirection().name() + " Execution of {}: failed due to: "), DATA_INTERCHANGE_NAME, e_1);
        this.monitorError(e_1);
        this.rememberException(e_1);
        this.reportErrors();
        this.setExecutionFailed(true);
      } else {
        // Errors and other non-Exception throwables pass through unchanged after the finally block
        // runs.
        throw Exceptions.sneakyThrow(_t);
      }
    } finally {
      // A set file means out was set in the same page step, so both streams are closed together
      // here.
      if ((this.file != null)) {
        try {
          this.out.close();
          this.file.close();
        } catch (final Throwable _t_1) {
          if (_t_1 instanceof IOException) {
            final IOException e_2 = (IOException)_t_1;
            Invoice.log.error("{} exception:\n", DATA_INTERCHANGE_NAME, e_2);
          } else {
            throw Exceptions.sneakyThrow(_t_1);
          }
        }
      }
      // Releases the mapping handle and the entity manager, then resets the flags. setExportIdle
      // lets a later call take the running state again.
      if ((dataInterchange != null)) {
        dataInterchange.close(this.smooks);
      }
      if ((this.em != null)) {
        this.em.close();
      }
      if (Invoice.log.isDebugEnabled()) {
        Invoice.log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);
      }
      this.removeProgressBar();
      this.setExecutionDone(true);
      this.setExportIdle();
      this.entityCoverList.clear();
      this.clearRemovedEntities();
      this.monitorEnd();
      if (Invoice.log.isDebugEnabled()) {
        final Instant endTask_1 = Instant.now();
        Invoice.log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), this.getFilePath(), Duration.between(startTask, endTask_1));
      }
    }
  }
  
  /** 
   * returns the configured export names of this instance
   */
  protected DataInterchangeConfiguration init(final IDataInterchange.Direction direction) {
    // Loads the "INVOICE" interchange configuration. The import and export base paths come from
    // the DATAINTERCHANGE section and are joined to the configured file names with a slash.
    DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration("INVOICE", null);
    final String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
    final String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");
    try {
      // Pauses half a second before setup. An interrupt is caught, and setup then continues.
      Thread.sleep(500);
    } catch (final Throwable _t) {
      if (_t instanceof InterruptedException) {
        final InterruptedException e = (InterruptedException)_t;
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
    try {
      this.transformerFactory.setAttribute("indent-number", Integer.valueOf(4));
      this.transformer = this.transformerFactory.newTransformer();
      this.transformer.setOutputProperty(OutputKeys.INDENT, "yes");
      this.transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
      this.transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
      this.transformer.setOutputProperty(OutputKeys.MEDIA_TYPE, "text/xml");
      this.setProgressIndeterminated(true);
      if (Invoice.log.isDebugEnabled()) {
        Invoice.log.debug("initializing datainterchange factory");
      }
      if (Invoice.log.isDebugEnabled()) {
        Invoice.log.debug("opening entity manager to persist results");
      }
      // Any exception while setting up the transformer or opening the entity manager makes init
      // return null, which run treats as "do not execute".
      EntityManagerFactory _entityManagerFactory = this.getPersistenceService().getEntityManagerFactory("businessdata");
      EntityManager _createEntityManager = _entityManagerFactory.createEntityManager();
      this.em = _createEntityManager;
    } catch (final Throwable _t_1) {
      if (_t_1 instanceof Exception) {
        final Exception e_1 = (Exception)_t_1;
        Invoice.log.error("", e_1);
        return null;
      } else {
        throw Exceptions.sneakyThrow(_t_1);
      }
    }
    if ((direction == IDataInterchange.Direction.EXPORT)) {
      this.setFileURL(((expBasePath + "/") + configuration.getExportFilename()));
    } else {
      if ((direction == IDataInterchange.Direction.IMPORT)) {
        try {
          this.setFileURL(((impBasePath + "/") + configuration.getImportFilename()));
          // An import needs at least one matching file, so a null or empty match list makes init
          // return null and the run ends without importing. A malformed URI is only logged, and
          // setup continues.
          File[] list = this.getFilesMatchingThePattern(this.getFileURL());
          boolean _or = false;
          boolean _equals = Objects.equal(list, null);
          if (_equals) {
            _or = true;
          } else {
            int _length = list.length;
            boolean _equals_1 = (_length == 0);
            _or = (_equals || _equals_1);
          }
          if (_or) {
            Invoice.log.error("datainterchange - IMPORT Execution skipped due to missing file {}", this.getFileURL());
            return null;
          }
        } catch (final Throwable _t_2) {
          if (_t_2 instanceof URISyntaxException) {
            final URISyntaxException e_2 = (URISyntaxException)_t_2;
            Invoice.log.error("", e_2);
          } else {
            throw Exceptions.sneakyThrow(_t_2);
          }
        }
      }
    }
    IDataInterchange _dataInterchange = this.getDataInterchange();
    final IDataInterchange dataInterchange = _dataInterchange;
    if ((dataInterchange != null)) {
      ((ICustomEntityManager) this.em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
      try {
        // The mapping file is chosen by direction, "smooks/Invoice-import.xml" or
        // "smooks/Invoice-export.xml", and is loaded from the OSGi bundle of this class.
        final String smooksFilePath = ("smooks/Invoice-" + direction.toString().toLowerCase());
        final String smooksFileName = (smooksFilePath + ".xml");
        Bundle _bundle = FrameworkUtil.getBundle(this.getClass());
        Object _open = dataInterchange.open(_bundle, smooksFileName);
        this.smooks = _open;
        if ((direction == IDataInterchange.Direction.IMPORT)) {
          // Only an import registers this runnable as the event listener of the interchange
          // service.
          dataInterchange.setEventListener(this);
        }
        dataInterchange.setEntityManager(this.smooks, this.em);
        // A report file is enabled only when debug logging is on and the report directory is not
        // empty. For example, directory "reports" and an export give
        // "reports/Invoice-export-report.html".
        if (Invoice.log.isDebugEnabled()) {
          final String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
          String _string = direction.toString();
          final String suffix = _string.toLowerCase();
          boolean _equals_2 = directory.equals("");
          boolean _not = (!_equals_2);
          if (_not) {
            Invoice.log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
            final String filename = ((((((directory + "/") + DATA_INTERCHANGE_NAME) + "-") + suffix) + "-report") + ".html");
            dataInterchange.enableReport(this.smooks, filename);
            String _plus_1 = ("Reportfile:" + filename);
            Invoice.log.debug(_plus_1);
          }
        }
      } catch (final Throwable _t_3) {
        // IO and SAX errors from the mapping file become a RuntimeException that names the file.
        // run's guard around init then closes the entity manager before the exception propagates.
        if (_t_3 instanceof IOException) {
          final IOException e_3 = (IOException)_t_3;
          Invoice.log.error("", e_3);
          String _string_1 = direction.toString();
          final String suffix_1 = _string_1.toLowerCase();
          throw new RuntimeException(((("The smooks configuration file smooks/Invoice-" + suffix_1) + ".xml") + " seems to contain an error."));
        } else if (_t_3 instanceof SAXException) {
          final SAXException e_4 = (SAXException)_t_3;
          Invoice.log.error("", e_4);
          String _string_1 = direction.toString();
          final String suffix_1 = _string_1.toLowerCase();
          throw new RuntimeException(((("The smooks configuration file smooks/Invoice-" + suffix_1) + ".xml") + " seems to contain an error."));
        } else {
          throw Exceptions.sneakyThrow(_t_3);
        }
      }
    }
    return configuration;
  }
  
  public Path getExportPath() {
    return this.exportPath;
  }
  
  /**
   * An empty hook, called after each imported file and after each exported page with the run's
   * entity manager.
   */
  protected void executePostFunctions(final IDataInterchange.Direction direction, final EntityManager entityManager) {
  }
  
  /**
   * Shows the record number 1-based, so current 4 of total 10 logs "#5/10". The message depends on
   * the exception type and is built only when error logging is enabled. The exception is
   * remembered in every case, which stops run from deleting the input file.
   */
  protected void logImportException(final IEntityCover entityCover, final Exception exception, final int currentNumberOfRecords, final int totalNumberOfRecords) {
    Invoice.log.error("{} #{}/{}: ", Invoice.MAIN_ENTITY_NAME, Integer.valueOf((currentNumberOfRecords + 1)), Integer.valueOf(totalNumberOfRecords), exception);
    String message = null;
    if ((exception instanceof ConstraintViolationException)) {
      Set<ConstraintViolation<?>> _constraintViolations = ((ConstraintViolationException)exception).getConstraintViolations();
      for (final ConstraintViolation<?> violation : _constraintViolations) {
        {
          Object value = violation.getInvalidValue();
          if (Invoice.log.isErrorEnabled()) {
            message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}", violation.getLeafBean(), violation.getPropertyPath(), value, violation.getMessage());
          }
        }
      }
    } else {
      if ((exception instanceof MissingReferenceException)) {
        if (Invoice.log.isErrorEnabled()) {
          String _canonicalName = entityCover.getClass().getCanonicalName();
          message = MessageFormat.format((("The following entity could not be imported. Reason: {0}" + System.lineSeparator()) + "{1}" + System.lineSeparator()), exception.getMessage(), _canonicalName);
        }
      } else {
        if (Invoice.log.isErrorEnabled()) {
          String _canonicalName_1 = entityCover.getClass().getCanonicalName();
          message = MessageFormat.format((("The following entity could not be imported. A possible reason is that the entity appears twice." + System.lineSeparator()) + "{0}" + System.lineSeparator()), _canonicalName_1);
        }
      }
    }
    if ((message != null)) {
      Invoice.log.error(message);
      this.monitorError(message);
    }
    this.rememberException(exception);
  }
  
  /**
   * An empty hook, called for each cover before validation and storing.
   */
  protected void addBlobs(final IEntityCover entityCover) {
  }
  
  /**
   * Clearing detaches the entities of an earlier file, so only this file's covers end up managed.
   * The transaction begun here is used by the following steps and by finishDatabaseTransaction.
   */
  protected DataInterchangeCounter startDatabaseTransaction(final EntityManager entityManager, final int entityCoverListSize, final IEntityImportInitializationListener importListener) {
    entityManager.clear();
    entityManager.getTransaction().begin();
    if (Invoice.log.isDebugEnabled()) {
      Invoice.log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
    }
    final DataInterchangeCounter counter = new DataInterchangeCounter();
    counter.total = entityCoverListSize;
    // A total of zero is reported as a monitor error, but the counter is still returned and the
    // finishing call still runs.
    if ((counter.total == 0)) {
      this.monitorError("no data found after import!");
    }
    counter.lastStepTime = System.currentTimeMillis();
    String _plus = ("found " + Integer.valueOf(counter.total));
    String _plus_1 = (_plus + " entries to persist..");
    this.monitorProgress(_plus_1);
    if ((importListener != null)) {
      importListener.notifyInitializationStep("datainterchange Invoice", 0.4, 0.5, counter.current, counter.total);
    }
    return counter;
  }
  
  protected void doDatabaseTransactionStep(final EntityManager entityManager, final IEntityCover entityCover, final DataInterchangeCounter counter, final IEntityImportInitializationListener importListener, final IDataInterchange dataInterchange) {
    int _numberOfEntriesToImport = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
    final int blocksize = _numberOfEntriesToImport;
    // An intermediate commit happens before each cover whose index is a positive multiple of the
    // block size. With a size of 100, it happens before covers 100, 200 and so on, and passes the
    // count stored so far.
    if ((((counter.current % blocksize) == 0) && (counter.current > 0))) {
      if (Invoice.log.isDebugEnabled()) {
        Invoice.log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
      }
      this.commitToDatabase(entityManager, false, counter.current);
      if (Invoice.log.isInfoEnabled()) {
        Invoice.log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, Integer.valueOf(counter.current));
      }
    }
    this.addBlobs(entityCover);
    try {
      this.validateEntity(entityCover);
      // importMode selects between persist, merge into existing entities and remove. Any other
      // value leaves the cover unstored without an error.
      if (importMode.equals("PERSIST")) {
        entityManager.persist(entityCover.getEntity());
      } else {
        if (importMode.equals("MERGE")) {
          dataInterchange.mergeIntoExistingEntities(entityManager, entityCover);
        } else {
          if (importMode.equals("REMOVE")) {
            this.removeEntity(entityManager, entityCover.getEntity());
          }
        }
      }
    } catch (final Throwable _t) {
      // A failing cover is logged and remembered. The loop goes on, and the counter still advances
      // past that cover.
      if (_t instanceof Exception) {
        final Exception e = (Exception)_t;
        this.logImportException(entityCover, e, counter.current, counter.total);
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
    counter.current++;
    // After every 42 covers the thread pauses for 200 ms. An interrupt is caught, and processing
    // continues.
    if (((counter.current % 42) == 0)) {
      try {
        Thread.sleep(200);
      } catch (final Throwable _t_1) {
        if (_t_1 instanceof InterruptedException) {
          final InterruptedException e_1 = (InterruptedException)_t_1;
        } else {
          throw Exceptions.sneakyThrow(_t_1);
        }
      }
    }
    final long thisStepTime = System.currentTimeMillis();
    // The listener is notified when the count reaches a multiple of its sub-step size or when more
    // than 2500 ms have passed since the last notification. With a sub-step size of 50, that means
    // at 50, 100 and so on, plus any gap longer than 2.5 seconds.
    if (((importListener != null) && (((counter.current % importListener.getInitializationSubStepNotifySize()) == 0) || ((thisStepTime - counter.lastStepTime) > 2500)))) {
      counter.lastStepTime = System.currentTimeMillis();
      importListener.notifyInitializationStep("datainterchange Invoice", 0.4, 0.5, counter.current, counter.total);
    }
  }
  
  /**
   * Sends a last progress notice with the final count, then calls commitToDatabase with true,
   * where the intermediate block commits pass false.
   */
  protected void finishDatabaseTransaction(final EntityManager entityManager, final DataInterchangeCounter counter, final IEntityImportInitializationListener importListener) {
    if ((importListener != null)) {
      importListener.notifyInitializationStep("datainterchange Invoice", 0.4, 0.5, counter.current, counter.total);
    }
    this.commitToDatabase(entityManager, true, counter.current);
  }
  
  protected void validateEntity(final IEntityCover entityCover) throws MissingReferenceException {
    boolean _xifexpression = false;
    if ((entityCover instanceof InvoiceheadCover)) {
      _xifexpression = true;
    }
    final boolean isInvoicehead = _xifexpression;
    boolean _xifexpression_1 = false;
    if ((entityCover instanceof InvoicePositionCover)) {
      _xifexpression_1 = true;
    }
    final boolean isInvoicePosition = _xifexpression_1;
  }
  
  /**
   * Stores one entity in its own committed transaction, then moves the latest-import marker in a
   * second transaction. All rows marked 1 are first reset to 0, and only then is this entity's id
   * set to 1, so reversing the two updates would clear the new mark. With a marker named "latest",
   * the first statement is "update Invoicehead set latest = 0 WHERE latest = 1". Marking is
   * skipped in REMOVE mode or when the marker property is null or empty.
   */
  protected void persistAndMarkAsLatestImport(final EntityManager entityManager, final IEntity entity, final IDataInterchange dataInterchange) {
    entityManager.getTransaction().begin();
    if (Invoice.log.isDebugEnabled()) {
      Invoice.log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
    }
    if (importMode.equals("PERSIST")) {
      entityManager.persist(entity);
    } else {
      if (importMode.equals("MERGE")) {
        dataInterchange.mergeIntoExistingEntities(entityManager, entity);
      } else {
        if (importMode.equals("REMOVE")) {
          entityManager.remove(entityManager.merge(entity));
        }
      }
    }
    if (Invoice.log.isDebugEnabled()) {
      Invoice.log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
    }
    entityManager.getTransaction().commit();
    final String markerPropertyForLatestImport = this.getMarkerPropertyForLatestImport();
    boolean _and = false;
    boolean _and_1 = false;
    boolean _notEquals = (!importMode.equals("REMOVE"));
    if (!_notEquals) {
      _and_1 = false;
    } else {
      boolean _notEquals_1 = (!Objects.equal(markerPropertyForLatestImport, null));
      _and_1 = _notEquals_1;
    }
    if (!_and_1) {
      _and = false;
    } else {
      boolean _isEmpty = markerPropertyForLatestImport.isEmpty();
      boolean _not = (!_isEmpty);
      _and = _not;
    }
    if (_and) {
      if (Invoice.log.isDebugEnabled()) {
        Invoice.log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
      }
      // The pessimistic lock property is set on the manager before the marking transaction begins.
      // The JPQL entity name is the entity's simple class name.
      entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
      entityManager.getTransaction().begin();
      Class _class = entity.getClass();
      final String _simpleName = _class.getSimpleName();
      String _plus = ("update " + _simpleName);
      String _plus_1 = (_plus + " set ");
      String _plus_2 = (_plus_1 + markerPropertyForLatestImport);
      String _plus_3 = (_plus_2 + " = 0 WHERE ");
      String _plus_4 = (_plus_3 + markerPropertyForLatestImport);
      String _plus_5 = (_plus_4 + " = 1");
      entityManager.createQuery(_plus_5).executeUpdate();
      Class _class_1 = entity.getClass();
      final String _simpleName_1 = _class_1.getSimpleName();
      String _plus_6 = ("update " + _simpleName_1);
      String _plus_7 = (_plus_6 + " set ");
      String _plus_8 = (_plus_7 + markerPropertyForLatestImport);
      String _plus_9 = (_plus_8 + " = 1 where id= :id");
      entityManager.createQuery(_plus_9).
        setParameter("id", this.getId(entity)).executeUpdate();
      if (Invoice.log.isDebugEnabled()) {
        Invoice.log.debug("{}: committing mark", DATA_INTERCHANGE_NAME);
      }
      entityManager.getTransaction().commit();
    }
    if (Invoice.log.isDebugEnabled()) {
      Invoice.log.debug("{}: results persisted", DATA_INTERCHANGE_NAME);
    }
  }
  
  /**
   * The id value must be a String, otherwise the cast throws ClassCastException.
   */
  protected String getId(final IEntity entity) {
    return ((String) EntityUtils.getIdValue(entity));
  }
  
  /**
   * The cast holds for export because the export query selects only Invoicehead rows.
   */
  protected IEntityCover wrapInCover(final IEntity entity) {
    return new InvoiceheadCover(((Invoicehead) entity));
  }
  
  /**
   * An empty hook, called once per import file before its stream is read.
   */
  protected void setLookupCaches(final EntityManager entityManager) {
  }
  
  /**
   * Returns true only when eventType equals "Invoicehead" exactly, matched case-sensitively.
   */
  public boolean reactsToEventType(final String eventType) {
    return MAIN_ENTITY_NAME.equals(eventType);
  }
}
