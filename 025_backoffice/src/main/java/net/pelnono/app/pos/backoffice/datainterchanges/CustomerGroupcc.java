/*
 * Moves CustomerGroup records between the "businessdata" persistence unit and files, in the
 * direction given by getDirection(), through a smooks configuration opened via IDataInterchange.
 * run first claims the running flag, then init loads the interchange configuration, opens the
 * entity manager and sets the file URL and smooks handle; if init yields null, run releases what
 * was opened and stops. Import turns each file matching the pattern into an array of entity covers
 * and writes them in one transaction, calling commitToDatabase every block of entries. Export
 * pages through the entities ordered by id and writes each page to its own file. The finally block
 * of run closes streams, smooks and the entity manager and resets the flags, so the same instance
 * can run again.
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
import java.util.Set;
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.CustomerGroupCover;
import net.pelnono.app.pos.common.entities.CustomerGroup;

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
public class CustomerGroupcc extends WorkerThreadRunnable {
	{
		// The static logger and the constant name are set up when the class loads, so both are
		// ready when this initializer runs for each new instance.
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

	/**
	 * Used as the thread name, the log prefix, the key for per-interchange settings on
	 * IDataInterchange, and to build the smooks file name, e.g.
	 * "smooks/CustomerGroupcc-import.xml".
	 */
	private static final String DATA_INTERCHANGE_NAME = "CustomerGroupcc";
  /**
   * Gives the root element name "CustomerGroupList" passed to importSource and the only event type
   * reactsToEventType accepts.
   */
  private static String MAIN_ENTITY_NAME = "CustomerGroup";

  /**
   * Chooses among PERSIST, MERGE and REMOVE when writing imported entities; with any other value
   * no write call is made for an entity, though the counter still advances.
   */
  private static String importMode = "MERGE";
  private static final Logger log = LoggerFactory.getLogger(CustomerGroupcc.class);

  /**
   * When empty, persistAndMarkAsLatestImport skips its second transaction that moves the
   * latest-import marker.
   */
  private static String markerPropertyForLatestImport = "";
  private static String markerPropertyForLatestExport = "";

  /**
   * Opened in init and closed in the finally block of run, or by run right after init when init
   * yields no configuration.
   */
  private EntityManager em;
  /**
   * Set per export page from createExportFileComponents; the finally block of run closes it and
   * out whenever it is non-null.
   */
  private OutputStream file;
	private OutputStream out;
 	/**
 	 * Path of the page file being written; it is renamed after writing, and getExportPath exposes
 	 * it.
 	 */
 	private Path exportPath;

  /**
   * Configured in init for XML output with an indent of 4, UTF-8 encoding, standalone and the
   * text/xml media type.
   */
  private TransformerFactory transformerFactory = TransformerFactory.newInstance();
  private Transformer transformer;
	/**
	 * Handle returned by dataInterchange.open; each importSource, exportSource, setEntityManager
	 * and close call gets it back.
	 */
	private Object smooks;
  private WorkerThreadRunnable.Status exportStatus = WorkerThreadRunnable.Status.IDLE;

  public Status getExportStatus() {
    return exportStatus;
  }

  public void setExportStatus(Status exportStatus) {
    this.exportStatus = exportStatus;
  }
  
  	/**
	 * returns the markerPropertyForLatestImport
	 * 
	 * @return markerPropertyForLatestImport
	 */
	public String getMarkerPropertyForLatestImport() {
		return markerPropertyForLatestImport;
	}   

	/**
	 * A list for holding all intermediate results...
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<IEntityCover>();

  /**
   * Clears the intermediate results and the removed entities.
   */
  @Override
  protected void finalize() {
		entityCoverList.clear();
    clearRemovedEntities();
    log.debug("finalize called");
  }

  @Override
  public void run() {
    // Runs without a listener, so import sends no initialization-step notifications.
    run(null);
  }

	public void run(IEntityImportInitializationListener importListener) {
		IDataInterchange dataInterchange = getDataInterchange();
		// Returns before the running flag is claimed, so there is nothing to reset here.
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.vendor.example");
			return;
		}

  	// A second concurrent call returns here and leaves the entity manager and flags of the active
  	// run untouched; it only removes the progress bar.
  	if (!setExportRunningIfIdle()) {
    	log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
    	removeProgressBar();
    	return;
    }

    DataInterchangeConfiguration configuration = null;
    try {
      configuration = init(getDirection());
    } finally {
      // init also returns null when setup fails or no import file matches; in the latter case the
      // entity manager is already open, so it is closed here.
      if (configuration == null) {
        if (em != null && em.isOpen()) {
          em.close();
        }
        removeProgressBar();
        setExportIdle();
      }
    }

		// The finally block above cannot return from run, so the null check is repeated.
		if (configuration == null) {
			return;
		}

		Instant startTask = Instant.now();

    monitorStart();
    try {
      if (log.isDebugEnabled()) log.debug("{}: {} - START - Task execution on [{}] ...",DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath());
      log.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);

      if (getDirection() == IDataInterchange.Direction.IMPORT) {
        // IMPORT
        if (importListener != null) importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME + " load.", 0.40, 0.45, 0, 0);

        Object result = null;
        // Each matching file gets its own transaction; the URL is replaced by the file's absolute
        // path so later getFileURL and getFilePath calls refer to the current file.
        for (File f : getFilesMatchingThePattern(getFileURL())) {
          setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());

          // Lookup caches are prepared again for every file with the same entity manager.
          setLookupCaches(em);
          result = null;

          Instant start = Instant.now();
          if (log.isDebugEnabled()) log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
          InputStream contents = dataInterchange.openStream(getFileURL());
          setLength(contents.available());
          setAvgElementSize(10); // constant estimate of the average element size
          monitorProgress("going to import "+contents.available()+" Bytes from file "+getFileURL().getPath());
          // The result is expected to be an IEntityCover array; it is cast below without a type
          // check.
          result = dataInterchange.importSource(smooks, contents, MAIN_ENTITY_NAME + "List", "UTF-8");

          if (log.isDebugEnabled()) {
            Instant end = Instant.now();
            log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(), Duration.between(start, end));
          }

          // A null result skips the transaction, but post functions and the error or delete step
          // still run for the file.
          if (result != null) {
	          final int resultLength = ((IEntityCover[]) result).length;
	          DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);
	
	          for (int index = 0; index < resultLength; index++) {
	           doDatabaseTransactionStep(em, ((IEntityCover[]) result)[index], counter, importListener, dataInterchange);
	          }
	
	          finishDatabaseTransaction(em, counter, importListener);
					}
	
          executePostFunctions(IDataInterchange.Direction.IMPORT, em);
          // Any remembered exception keeps the file in place and reports errors; otherwise the
          // file is deleted only when configured.
          if (!getExceptions().isEmpty()) {
          	reportErrors();
          } else if (isDeleteFileAfterImport()) {
          	deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
          }
        }
      } else {
        // EXPORT
        Object[] data;
        String newname;
        Path targetExportPath;
        int cnt = 0;
        int count;

        if (log.isDebugEnabled()) log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
        CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
        CriteriaQuery<CustomerGroup> criteriaQuery = criteriaBuilder.createQuery(CustomerGroup.class);
        Root<CustomerGroup> beanRoot = criteriaQuery.from(CustomerGroup.class);

        // Ordering by id keeps the pages read with setFirstResult stable from one query to the
        // next.
        CriteriaQuery<CustomerGroup> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));

        List<CustomerGroup> allResults = null;
        // E.g. a block size of 100 with 250 rows yields pages of 100, 100 and 50 records, three
        // files, and a fourth query that returns nothing and ends the loop.
        int numOfEntries = configuration.getExportBlocksize();
        monitorProgress("going to export in blocks of "+numOfEntries+" records");
        
        do {
          TypedQuery<CustomerGroup> typedQuery = em.createQuery(select);
          typedQuery.setFirstResult(cnt);
          typedQuery.setMaxResults(numOfEntries);
          allResults = typedQuery.getResultList();
          if (allResults != null && !allResults.isEmpty()) {
            count = allResults.size();
            // cnt is the offset of the next page and the running total reported to the monitor.
            cnt = cnt + count;
            // Element 0 is the target path, element 1 the file stream and element 2 the stream
            // written to.
            data = createExportFileComponents();
            exportPath = (Path) data[0];
            file = (OutputStream) data[1];
            out = (OutputStream) data[2];
            // The list is reused, so it is cleared before it takes this page's covers.
            entityCoverList.clear();
            for (IEntity entity : allResults) {
              if (log.isTraceEnabled()) log.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(entity), EntityUtils.getDomainKeyValue(entity));
              entityCoverList.add(wrapInCover(entity));
            }

            // update progress monitor
            if (log.isDebugEnabled()) log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
						// E.g. 50 records give a length of 500 with an element size of 1.
						setLength(count * 10); // constant estimate of 10 per record
						setAvgElementSize(1);
            if (log.isDebugEnabled()) log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
            StringWriter writer = new StringWriter();
            // The whole page is rendered into memory first, then written to out as UTF-8 bytes.
            if (dataInterchange != null)
              dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
            out.write(writer.toString().getBytes("UTF-8"));
            // Both streams are closed before the rename so that the renamed file is complete.
            out.close();
            file.close();
            newname = exportPath.getFileName().toString();
            // The written file's name carries a three-character suffix that the rename removes;
            // the returned path is reported below.
            targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));
            executePostFunctions(IDataInterchange.Direction.EXPORT, em);
            monitorProgress("exported "+cnt+" records so far to file "+targetExportPath.toAbsolutePath().toString());
            updateProgressBar(count);
          } else {
          	// Reached by the query that ends the loop; no file is created for an empty page.
          	if (exportPath != null) {
          		deleteFile(exportPath, "EXPORT - ");
          		String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME, exportPath.getFileName());
          		log.info(msg);
          		monitorProgress(msg);
          	}
          }
        } while (allResults != null && allResults.size() > 0);
        log.info("{}: export finished", DATA_INTERCHANGE_NAME);
        monitorProgress("finally exported "+cnt+" records");
      }

      Instant endTask = Instant.now();
      log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(), Duration.between(startTask, endTask));
    } catch (FileNotFoundException ex) {
      log.error("{} Execution of {}: failed due missing file {}", getDirection().name(), DATA_INTERCHANGE_NAME, getFileURL(), ex);
      monitorError(ex);
    } catch (Exception ex) {
      log.error("{} Execution of {}: failed due to: ", getDirection().name(), DATA_INTERCHANGE_NAME, ex);
      monitorError(ex);
      rememberException(ex);
      reportErrors();
      setExecutionFailed(true);
    } finally {
			// file is non-null only after an export page was started, and out is assigned in the
			// same step.
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException ex) {
					log.error("{} exception:\n", DATA_INTERCHANGE_NAME, ex);
				}
			}
			if (dataInterchange != null)
      	dataInterchange.close(smooks);
      if (em != null)
      em.close();
      if (log.isDebugEnabled()) log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);

      // Resetting the running flag here lets a later call pass setExportRunningIfIdle again.
      removeProgressBar();
      setExecutionDone(true);
    	setExportIdle();
			entityCoverList.clear();
			clearRemovedEntities();
      monitorEnd();
      if (log.isDebugEnabled()) {
        Instant endTask = Instant.now();
        log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath(), Duration.between(startTask, endTask));
      }
    }
  }

  /**
   * Initializes the transformer, the entity manager, the file URL and the smooks
   * instance for the given direction.
   * 
   * @param direction
   * @return the configuration, or null if initialization failed or no import file exists
   */
  protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
    // Base paths default to empty, so the file URL then becomes "/" followed by the configured
    // file name.
    DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration("CUSTOMERGROUPCC", null);
    String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
    String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");

		try {
			// Pauses half a second on each init; an interrupt during the pause is ignored.
			Thread.sleep(500);
		} catch (InterruptedException ex) {
		}
    try {
      transformerFactory.setAttribute("indent-number", 4);
      transformer = transformerFactory.newTransformer();
      transformer.setOutputProperty(OutputKeys.INDENT, "yes");
      transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
      transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
      transformer.setOutputProperty(OutputKeys.MEDIA_TYPE, "text/xml");

      setProgressIndeterminated(true);
      if (log.isDebugEnabled()) log.debug("initializing datainterchange factory");

      // open em instance
      if (log.isDebugEnabled()) log.debug("opening entity manager to persist results");
      // Any failure up to here returns null; the entity manager is opened last, so it is not open
      // when this block fails.
      em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
    } catch (Exception ex) {
      log.error("", ex);
      return null;
    }
    // Export sets the target URL without checking whether anything exists there.
    if (direction == IDataInterchange.Direction.EXPORT) {
      setFileURL(expBasePath+"/"+configuration.getExportFilename());
    } else if (direction == IDataInterchange.Direction.IMPORT) {
      // A URISyntaxException is only logged; init then goes on and returns the configuration.
      try {
        setFileURL(impBasePath+"/"+configuration.getImportFilename());
				File[] list = getFilesMatchingThePattern(getFileURL());
				// No matching import file yields null, and run then closes the entity manager
				// opened above.
				if (list == null || list.length == 0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null;
				}
      } catch (URISyntaxException ex) {
        log.error("", ex);
      }
    }

    IDataInterchange dataInterchange = getDataInterchange();
    if (dataInterchange != null) {
      ((ICustomEntityManager) em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
      try {
        smooks = dataInterchange.open(FrameworkUtil.getBundle(getClass()), "smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml");
        if(direction == IDataInterchange.Direction.IMPORT) {
        	// Only imports register this instance for events; reactsToEventType filters them by
        	// entity name.
        	dataInterchange.setEventListener(this);
        }
				dataInterchange.setEntityManager(smooks, em);
        if (log.isDebugEnabled()) {
        	// Reporting is set up only with debug logging and a non-empty directory, e.g.
        	// "<dir>/CustomerGroupcc-export-report.html".
        	String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
        	if (!directory.equals("")) {
        		log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
        		String filename = directory + "/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + "-report.html";
	          dataInterchange.enableReport(smooks, filename);
	          log.debug("Reportfile:" + filename);
        	}
        }
      } catch (IOException | SAXException ex) {
        log.error("", ex);
        // Thrown from init before run enters its try block, so run closes the entity manager and
        // resets the running flag itself before passing it on.
        throw new RuntimeException("The smooks configuration file smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml seems to contain an error.");
      }
    }
    return configuration;
  }
  
   	public Path getExportPath() {
		return exportPath;
	}

  /**
   * Executes post export/import functions.
   */
  protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager em) {
  }

  /**
   * Creates a logger message to be written out via monitoring and user
   * interface.
   * 
   * @param entityCover
   * @param exception
   */
  protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords, int totalNumberOfRecords) {
    String message = null;
    // The record number is shown 1-based, e.g. the first of 20 records logs "CustomerGroup #1/20".
    log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentNumberOfRecords+1, totalNumberOfRecords, exception);
    if (exception instanceof ConstraintViolationException) {
      ConstraintViolationException constraintViolationException = (ConstraintViolationException) exception;
      Set<ConstraintViolation<?>> set = constraintViolationException.getConstraintViolations();
            for (ConstraintViolation<?> violation : set) {
          		// Each violation overwrites message, so the text logged below comes from the last
          		// violation iterated.
          		Object value = violation.getInvalidValue();
              if (log.isErrorEnabled()) 
              	message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}",
                     violation.getLeafBean(),violation.getPropertyPath(),value,violation.getMessage());
           }
    } else if (exception instanceof MissingReferenceException) {
      if (log.isErrorEnabled())
        message = MessageFormat.format("" //
            + "The following entity could not be imported. Reason: {0}" //
            + System.lineSeparator() //
            + "{1}" //
            + System.lineSeparator(), //
            exception.getMessage(), //
            entityCover.getClass().getCanonicalName());
    } else {
      if (log.isErrorEnabled())
        message = MessageFormat.format("" //
            + "The following entity could not be imported. A possible reason is that the entity appears twice." //
            + System.lineSeparator() //
            + "{0}" //
            + System.lineSeparator(), //
             entityCover.getClass().getCanonicalName());
    }
  	// message stays null when error logging is disabled, so the monitor then gets no text either.
  	if (message != null) {
  		log.error(message);
  		monitorError(message);
  	}
  	// Remembering every failure makes run report errors and keep the import file afterwards.
  	rememberException(exception);
  }
  
  /**
   * Override/implement for blobs.
   */
  protected void addBlobs(IEntityCover entityCover) {
  }
  
  protected DataInterchangeCounter startDatabaseTransaction(EntityManager em, int size, IEntityImportInitializationListener importListener) {

    // Clearing first detaches entities left over from a previous file before the new transaction
    // begins.
    em.clear();
    em.getTransaction().begin();
    if (log.isDebugEnabled()) log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);

    DataInterchangeCounter counter = new DataInterchangeCounter();
    counter.total = size;
    // An empty result is reported, but the transaction is still begun and later committed by
    // finishDatabaseTransaction.
    if(counter.total == 0) {
    	monitorError("no data found after import!");
    }
    counter.lastStepTime = System.currentTimeMillis();
    monitorProgress("found "+counter.total+" entries to persist..");
    
    if (importListener != null)
      importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.40, 0.50, counter.current, counter.total);

    return counter;
  }

  protected void doDatabaseTransactionStep(EntityManager em, IEntityCover entityCover, DataInterchangeCounter counter, IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
    int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
    // E.g. with a block size of 500, the commit runs before entries 500, 1000 and so on are
    // processed, never before the first one.
    if((counter.current % blocksize) == 0 && counter.current > 0) {
        if (log.isDebugEnabled())
          log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
        commitToDatabase(em, false, counter.current);
      if (log.isInfoEnabled())
        log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
    }
        
    addBlobs(entityCover);
    // A failing entity is logged and remembered, and the caller's loop goes on with the next one.
    try {
      validateEntity(entityCover);
      
      if (importMode.equals("PERSIST")) {
    	  em.persist(entityCover.getEntity());
      } else if (importMode.equals("MERGE")) {
    	  dataInterchange.mergeIntoExistingEntities(em, entityCover);
      } else if (importMode.equals("REMOVE")) {
    	  removeEntity(em, entityCover.getEntity());
      }
    } catch (Exception ex) {
       logImportException(entityCover, ex, counter.current, counter.total);
    }
    // The counter advances even for failed entities, so it counts processed, not stored, entries.
    counter.current++;

    // E.g. 420 entries cause 10 pauses of 200 ms, two seconds in total.
    if (counter.current % 42 == 0) {
      try {
				Thread.sleep(200);
      } catch (InterruptedException ex) {
      }
    }

    long thisStepTime = System.currentTimeMillis();
    // Notifies when the count reaches a multiple of the listener's sub-step size or more than 2.5
    // seconds have passed since the last notification.
    if (importListener != null
    		&& (counter.current % importListener.getInitializationSubStepNotifySize() == 0 
    		||  thisStepTime - counter.lastStepTime > 2500)) {
    	counter.lastStepTime = System.currentTimeMillis();
      importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.40, 0.50, counter.current, counter.total);
    }
  }

  protected void finishDatabaseTransaction(EntityManager em, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
    if (importListener != null) {
      importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.40, 0.50, counter.current, counter.total);
    }
    // The final commit passes true and covers the entries since the last block commit.
    commitToDatabase(em, true, counter.current);
  }
  
  /**
   * Hook for validating the entity cover; no checks apply to this type.
   */
  protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
    boolean isCustomerGroupCover = (entityCover instanceof CustomerGroupCover); 
  }

  /**
   * Save the entity and mark it as the last import.
   * @param entityManager
   * @param rootentity
   */
  protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity rootentity, IDataInterchange dataInterchange) {
    // Uses its own transaction, separate from the block-wise import in doDatabaseTransactionStep.
    entityManager.getTransaction().begin();
    if (log.isDebugEnabled()) log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
    if (importMode.equals("PERSIST")) {
      entityManager.persist(rootentity);
    } else if (importMode.equals("MERGE")) {
      dataInterchange.mergeIntoExistingEntities(entityManager, rootentity);
    } else if (importMode.equals("REMOVE")) {
      // remove needs a managed instance, so the entity is merged first.
      entityManager.remove(entityManager.merge(rootentity));
    }
    if (log.isDebugEnabled()) log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
    entityManager.getTransaction().commit();
    // This local variable shadows the static field with the same value, read through the getter.
    String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
    if (! importMode.equals("REMOVE") && markerPropertyForLatestImport!=null && ! markerPropertyForLatestImport.isEmpty()) {
      if (log.isDebugEnabled()) log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
      entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
      entityManager.getTransaction().begin();
      // All rows are reset from 1 to 0 before this entity is set to 1, so afterwards only this row
      // carries the marker.
      entityManager.createQuery("update " + rootentity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 0 WHERE " + markerPropertyForLatestImport + " = 1").executeUpdate();
      entityManager.createQuery("update " + rootentity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 1 where id= :id").setParameter("id", getId(rootentity)).executeUpdate();
      if (log.isDebugEnabled()) log.debug("{}: committing mark", DATA_INTERCHANGE_NAME);
      entityManager.getTransaction().commit();
    }
    if (log.isDebugEnabled()) log.debug("{}: results persisted", DATA_INTERCHANGE_NAME);
  }

  /**
   * Returns the ID of the rootEntity.
   * 
   * @return The ID of the rootEntity
   */
  protected String getId(IEntity rootEntity) {
    // The id value must be a String, or the cast throws ClassCastException.
    return (String) EntityUtils.getIdValue(rootEntity);
  }

  /**
   * Wraps the rootEntity in a cover.
   * 
   * @param rootEntity
   * @return the cover wrapping the entity
   */
  protected IEntityCover wrapInCover(IEntity rootEntity) {
    // The entity must be a CustomerGroup, or the cast throws ClassCastException.
    return new CustomerGroupCover((CustomerGroup) rootEntity);
  }

  /**
   * Override to implement additional lookup cache functions!
   */
  protected void setLookupCaches(EntityManager em) {
  }
  
  /**
   * Tells whether the instance reacts to the given event type.
   *
   * @return true if the event type is the main entity name
   */
  public boolean reactsToEventType(String eventType) {
  	// A null event type yields false, since equals is called on the constant.
  	return MAIN_ENTITY_NAME.equals(eventType);
  }
}
