/*
 * Runs the DelCustomerNote data interchange as a worker. init reads the interchange configuration,
 * opens an entity manager on the "businessdata" unit and opens a smooks resource for the chosen
 * direction; run then processes the data. On import, each file matching the configured name is
 * parsed into CustomerNote covers, and because importMode is fixed to REMOVE, each cover's entity
 * is removed within one transaction per file, committed in blocks. On export, CustomerNote rows
 * are read page by page in id order, and each page is written to its own file, which is then
 * renamed. The entity manager, smooks resource, output streams and cover list are instance state
 * set during init and run and released in run's finally block, and the inherited running state
 * lets only one execution proceed at a time.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.CustomerNoteCover;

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

public class DelCustomerNote extends WorkerThreadRunnable {

	private static final String DATA_INTERCHANGE_NAME = "DelCustomerNote";

	public DelCustomerNote() {
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

	/**
	 * Compared against incoming event types in reactsToEventType and used as the record label in
	 * import error logs.
	 */
	private static String MAIN_ENTITY_NAME = "CustomerNote";



    /**
     * Selects the per-record action in doDatabaseTransactionStep and persistAndMarkAsLatestImport:
     * PERSIST persists, MERGE merges into existing entities and REMOVE deletes, while any other
     * value does nothing for a record. It is fixed to REMOVE here, so imports delete the parsed
     * notes.
     */
    private static String importMode = "REMOVE";

	// logger
	private static final Logger log = LoggerFactory.getLogger(DelCustomerNote.class);

	// remember the last import to - e.g. - deactivate the records afterwards
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";

	/**
	 * Opened in init for each execution and closed in run's finally block, or in run's init guard
	 * when init fails, so it lives for one run.
	 */
	private EntityManager em;
	/**
	 * file is the underlying export stream and out is the stream actually written. Both come from
	 * createExportFileComponents for each export block, are closed after each block, and are
	 * closed again in run's finally block when file was set.
	 */
	private OutputStream file;
	private OutputStream out;
	private Path exportPath;

	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;

	/**
	 * Handle returned by dataInterchange.open for the direction-specific smooks configuration. It
	 * is passed back to importSource, exportSource, setEntityManager and close.
	 */
	private Object smooks;

	/**
	 * Read and written only through its getter and setter; run itself uses the inherited running
	 * state.
	 */
	private WorkerThreadRunnable.Status exportStatus = Status.IDLE;

	/**
	 * Reused buffer of covers for the current export block; it is cleared before each block is
	 * filled and again after the run.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<IEntityCover>();

	public WorkerThreadRunnable.Status getExportStatus() {
		return exportStatus;
	}

	public void setExportStatus(WorkerThreadRunnable.Status exportStatus) {
		this.exportStatus = exportStatus;
	}

	/**
	 * The static field starts empty and nothing here reassigns it, so the marking step in
	 * persistAndMarkAsLatestImport is skipped unless this getter is overridden.
	 */
	public String getMarkerPropertyForLatestImport() {
		return markerPropertyForLatestImport;
	}

	@Override
	protected void finalize() {
		// Clears the cover buffer and the inherited removed-entity tracking when the object is
		// collected, the same cleanup run performs at its end.
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run() {
		// Runs without an initialization listener, so no progress steps are reported to one.
		run(null);
	}

	/**
	 * Executes one import or export according to getDirection(). It returns early without work
	 * when no data interchange service is bound, when another execution is already running, or
	 * when init returns null; otherwise every exit passes through the finally block that releases
	 * resources and marks the worker done and idle.
	 */
	public void run(final IEntityImportInitializationListener importListener) {
		final IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.vendor.example");
			return;
		}

		// The check and the switch to running happen in one call; returning here without
		// setExportIdle leaves the running execution's state untouched.
		if (!setExportRunningIfIdle()) {
			// allow only one active export per data interchange
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}

		// perform necessary initializations but break if not succeeded
		DataInterchangeConfiguration configuration = null;
		try {
			// init runs inside try/finally so that a null result and a RuntimeException from init
			// both close the entity manager and reset the idle state before run leaves.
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
		// This second check is needed because the finally block above only cleans up; it does not
		// stop control from continuing.
		if (configuration == null) {
			return;
		}

		// express starting of task
		final Instant startTask = Instant.now();

		// start remote monitoring
		monitorStart();

		// now run the thread for execution of the requested task
		try {
			if (log.isDebugEnabled()) {
				log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath());
			}
			log.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);

			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange DelCustomerNote load.", 0.40, 0.45, 0, 0);
				}
				// init has already checked that at least one file matches. Each match is processed
				// in turn, and setFileURL is updated so later calls such as getFilePath and
				// deleteFile refer to the current file.
				for (File f : getFilesMatchingThePattern(getFileURL())) {
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());

					// Hook called once per file before parsing; empty here.
					setLookupCaches(em);
					
					// data is prepared outside of the main transaction
					Object result = null;
					final Instant start = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					}
					final InputStream contents = dataInterchange.openStream(getFileURL());
					// setLength and setAvgElementSize feed the inherited progress estimate, using
					// the stream's available byte count as the length.
					setLength(contents.available());
					setAvgElementSize(10L);
					monitorProgress("going to import " + contents.available() + " Bytes from file " + getFileURL().getPath());

					// Parses the stream with the import smooks configuration under the root name
					// "CustomerNoteList"; the result is expected to be an IEntityCover array,
					// which is cast below.
					result = dataInterchange.importSource(smooks, contents, "CustomerNoteList", "UTF-8");
					if (log.isDebugEnabled()) {
						final Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(), Duration.between(start, end));
					}
					
					// record data now
					if (result != null) {
						// All covers of one file share one transaction: it is started once, each
						// cover is handled as a step that commits at every block boundary, and
						// finishDatabaseTransaction commits the rest.
						final int resultLength = ((IEntityCover[]) result).length;
						final DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);
						for (int j = 0; j < resultLength; j++) {
							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[j], counter, importListener, dataInterchange);
						}
						finishDatabaseTransaction(em, counter, importListener);
					}

					executePostFunctions(IDataInterchange.Direction.IMPORT, em);
					// A file is deleted only when no exception has been remembered and deletion is
					// configured; with errors, the file is kept and the errors are reported
					// instead.
					if (!getExceptions().isEmpty()) {
						reportErrors();
					} else if (isDeleteFileAfterImport()) {
						deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
					}
				}
			}

			else /* EXPORT */ {
				if (log.isDebugEnabled()) {
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				}
				final CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();

				final CriteriaQuery<net.pelnono.app.pos.common.entities.CustomerNote> criteriaQuery = criteriaBuilder.createQuery(net.pelnono.app.pos.common.entities.CustomerNote.class);

				final Root<net.pelnono.app.pos.common.entities.CustomerNote> beanRoot = criteriaQuery.from(net.pelnono.app.pos.common.entities.CustomerNote.class);
				// Ordering by id keeps the pages below stable, so setFirstResult can step through
				// all rows without skipping or repeating any while no rows change.
				final CriteriaQuery<net.pelnono.app.pos.common.entities.CustomerNote> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));

				int cnt = 0;
				List<net.pelnono.app.pos.common.entities.CustomerNote> allResults = null;
				// Page size for each export block and therefore the number of records per output
				// file.
				int numOfEntries = configuration.getExportBlocksize();

				monitorProgress("going to export in blocks of " + numOfEntries + " records");

				do {
					final TypedQuery<net.pelnono.app.pos.common.entities.CustomerNote> typedQuery = em.createQuery(select);

					// Pages by offset: with a block size of 500 and 1200 rows, the queries start
					// at 0, 500 and 1000 and return 500, 500 and 200 rows; the fourth query, at
					// 1200, is empty and ends the loop.
					typedQuery.setFirstResult(cnt); 
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();

					if (allResults != null && !allResults.isEmpty()) {
						final int count = allResults.size();
						cnt += count;

						// prepare the export file 
						final Object[] data = createExportFileComponents();
						// Each non-empty page gets its own file; the array holds the target path,
						// the file stream and the stream to write into, in that order.
						exportPath = (Path) data[0];
						file = (OutputStream) data[1];
						out = (OutputStream) data[2];

						// prepare row entity
						entityCoverList.clear();
						// Each entity is wrapped in a CustomerNoteCover via wrapInCover, so
						// exportSource receives covers rather than entities.
						for (IEntity entity : allResults) {
							if (log.isTraceEnabled()) {
								log.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(entity), EntityUtils.getDomainKeyValue(entity));
							}
							entityCoverList.add(wrapInCover(entity));
						}

						if (log.isDebugEnabled()) {
							log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
						}

						// progress is estimated from the record count
						setLength(count*10);
						setAvgElementSize(1);

						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}
						
						// write export lines for each main Entity
						final StringWriter writer = new StringWriter();

						if (dataInterchange != null) {
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
						}
						// The whole block is rendered into memory first and then written as UTF-8
						// in one call before both streams are closed.
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();

						// rename the written file
						final String newname = exportPath.getFileName().toString();
						// The final name is the written name with its last three characters
						// removed; for example, a written file named "notes.xmlabc" becomes
						// "notes.xml". renameFile returns the path used in the progress message.
						final Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));

						executePostFunctions(IDataInterchange.Direction.EXPORT, em);

						monitorProgress("exported " + cnt + " records so far to file " + targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
					} else {
						// no data - delete created file
						if (exportPath != null) {
							deleteFile(exportPath, "EXPORT - ");
							final String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME, exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					}
				} while (allResults != null && allResults.size() != 0);
				log.info("{}: export finished", DATA_INTERCHANGE_NAME);
				monitorProgress("finally exported " + cnt + " records");
			}

			// express success of task
			final Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(), Duration.between(startTask, endTask));

		}

		// in case of missing file, provide a meaningful error message
		catch (FileNotFoundException e) {
			log.error(getDirection().name() + " Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME, getFileURL(), e);
			monitorError(e);
		}
		
		// if something bad happens
		catch (Exception e) {
			log.error(getDirection().name() + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		}
		finally {
			// Applies only when an export block created streams; both are closed again here, so an
			// exception in the middle of a block still releases them.
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					log.error("{} exception:\n", DATA_INTERCHANGE_NAME, e);
				}
			}
			// close the smooks resource, because with every execution of the
			// data interchange a new smooks resource is created
			if (dataInterchange != null) {
				dataInterchange.close(smooks);
			}
			if (em != null) {
				em.close();
			}
			if (log.isDebugEnabled()) {
				log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);
			}
			removeProgressBar();
			// These state resets run on success and on failure alike, so a later call to run can
			// start again.
			setExecutionDone(true);
			setExportIdle();
			entityCoverList.clear();
			clearRemovedEntities();
			monitorEnd();
			if (log.isDebugEnabled()) {
				final Instant endTask = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", DATA_INTERCHANGE_NAME, Thread.currentThread().getName().toUpperCase(), getFilePath(), Duration.between(startTask, endTask));
			}
		}
	}

	/**
	 * This method prepares the force start of the data interchange.
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		// access the configuration for this data interchange as specified by a
		// configuration file
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration("DELCUSTOMERNOTE", null);
		
		// read the export and import base paths from the configuration
		final String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		final String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");

		// -----
		// just sleep a bit to get all DS services registered
		// -----
		try {
			// Waits half a second before creating the transformer and the entity manager; an
			// interrupt during the wait is ignored and init continues.
			Thread.sleep(500);
		} 
		catch (InterruptedException e1) {
		}
		// -----
		
		// create xml transformer
		try {
			// The transformer is configured for indented, standalone UTF-8 XML output. Any failure
			// here or in opening the entity manager is logged and makes init return null, which
			// run treats as a stop.
			transformerFactory.setAttribute("indent-number", 4);
			transformer = transformerFactory.newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
			transformer.setOutputProperty(OutputKeys.MEDIA_TYPE, "text/xml");

			// progress indication is indeterminate at the beginning
			setProgressIndeterminated(true);

			if (log.isDebugEnabled()) {
				log.debug("initializing datainterchange factory");
			}

			if (log.isDebugEnabled()) { 
				log.debug("opening entity manager to persist results");
			}
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e) {
			log.error("", e);
			return null;
		}

		// The file URL is the configured base path joined with the configured file name by "/".
		// For import it is matched with getFilesMatchingThePattern, and init returns null when no
		// file matches.
		if (direction == IDataInterchange.Direction.EXPORT) {
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
			try {
				setFileURL(impBasePath + "/" + configuration.getImportFilename());
	
				// check for files available for import
				File[] list = getFilesMatchingThePattern(getFileURL());
				if (list == null || list.length == 0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null;
				}
			} catch (URISyntaxException e) {
				log.error("", e);
			}
		}

		// The entity manager is cast to ICustomEntityManager to pass the superindex setting, and
		// smooks is opened from this bundle as smooks/DelCustomerNote-import.xml or
		// smooks/DelCustomerNote-export.xml, depending on the direction.
		final IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange != null) {
			// apply superindex parameter
			((ICustomEntityManager) em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			
			try {
				smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()), "smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase()
				+ ".xml");
				if (direction == IDataInterchange.Direction.IMPORT) {
					// Only imports register this worker as an event listener; reactsToEventType
					// then decides which event types it handles.
					dataInterchange.setEventListener(this);
				}
				// set current entitymanager to be used by converter
				dataInterchange.setEntityManager(smooks, em);
				if (log.isDebugEnabled()) {
					// check for activation of report function to be used for execute
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					// A report file is enabled only with debug logging on and a non-empty report
					// directory, and it is written as DelCustomerNote-<direction>-report.html in
					// that directory.
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename =  directory  + "/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + "-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}
			} catch (IOException | SAXException e) {
				log.error("", e);
				// Configuration read errors become unchecked; init is called before run's try block,
				// so run closes the entity manager and resets the running flag before rethrowing.
				throw new RuntimeException("The smooks configuration file smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase()
				+ ".xml seems to contain an error.");
			}
		}
		// A non-null result is run's signal to proceed.
		return configuration;
	}

	public Path getExportPath() {
		return exportPath;
	}

	/**
	 * Hook called after each import file and after each export block; empty here.
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager entityManager) {

	}

	/**
	 * Logs the failure of one cover as "CustomerNote #n/total" with a 1-based position, so a
	 * current of 4 out of 10 logs "#5/10". It then builds a detail message by exception type and
	 * remembers the exception, so run reports errors and keeps the file.
	 */
	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords, int totalNumberOfRecords) {
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, currentNumberOfRecords + 1, totalNumberOfRecords, exception);
		
		String message = null;
		// A constraint violation is described by property, value and constraint; a missing
		// reference by its reason and the cover class; any other exception as a possible
		// duplicate. Messages are built only when error logging is enabled.
		if (exception instanceof ConstraintViolationException) {
			final ConstraintViolationException cve = (ConstraintViolationException) exception;
			for (final ConstraintViolation<?> cv : cve.getConstraintViolations()) {
				final Object value = cv.getInvalidValue();
				if (log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}", cv.getLeafBean(),
							cv.getPropertyPath(), value, cv.getMessage());
				}
			}
		} else if (exception instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format("The following entity could not be imported. Reason: {0}" + System.lineSeparator()
						+ "{1}" + System.lineSeparator(), exception.getMessage(), entityCover.getClass().getCanonicalName());
			}
		} else {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format("The following entity could not be imported. A possible reason is that the entity appears twice."
						+ System.lineSeparator() + "{0}" + System.lineSeparator(), entityCover.getClass().getCanonicalName());
			}			
		}
		if (message != null) {
			log.error(message);
			monitorError(message);
		}
		// Remembered regardless of log level, so getExceptions in run sees every failed record.
		rememberException(exception);
	}

	/**
	 * Hook called before each record is validated and stored; empty here.
	 */
	protected void addBlobs(IEntityCover entityCover) {
	}

	/**
	 * Clears the persistence context so entities from a previous file are detached, opens the
	 * transaction used by all steps of this file, and returns a counter whose total is the cover
	 * count. A total of zero is reported as a monitor error, but the transaction is still begun.
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize, IEntityImportInitializationListener importListener) {
		entityManager.clear();
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		if(counter.total==0) {
			monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + counter.total + " entries to persist..");
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.40, 0.50, counter.current, counter.total);
		}
		return counter;
	}

	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover, DataInterchangeCounter counter, IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		// The block size is read on each step. When current is a positive multiple of it, the
		// records so far are committed before this one is handled; with a block size of 100,
		// commits happen before the records at positions 100, 200 and so on, counting from 0.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		if ((counter.current % blocksize == 0) && (counter.current > 0)) {
			if (log.isDebugEnabled()) {
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			}
			commitToDatabase(entityManager, false, counter.current);
			if (log.isInfoEnabled()) {
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
			}
		}

		// Failures in validation or storing are caught per record, logged and remembered, so one
		// bad record does not stop the rest of the file.
		addBlobs(entityCover);
		try {
			validateEntity(entityCover);
			if (importMode.equals("PERSIST")) {
				entityManager.persist(entityCover.getEntity());
			}
			else if (importMode.equals("MERGE")) {
				dataInterchange.mergeIntoExistingEntities(entityManager, entityCover);
			}
			else if (importMode.equals("REMOVE")) {
				removeEntity(entityManager, entityCover.getEntity());
			}
		} catch (Exception e) {
			logImportException(entityCover, e, counter.current, counter.total);
		}

		// Counted whether or not the record succeeded, so progress includes failed records too.
		counter.current++;
		// release CPU time every once in a while
		if (counter.current % 42 == 0) {
			// Pauses 200 ms after every 42nd record, for example after records 42, 84 and 126; an
			// interrupt just ends the pause.
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
			}
		}
		// The listener is notified when current is a multiple of its sub-step size or when more
		// than 2.5 seconds have passed since the last notification.
		final long thisStepTime = System.currentTimeMillis();
		if ((importListener != null ) && 
			((counter.current % importListener.getInitializationSubStepNotifySize() == 0) || (thisStepTime - counter.lastStepTime > 2500l))) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.40, 0.50, counter.current, counter.total);
		}
	}

	/**
	 * Sends a final progress notification and commits what remains after the last block, passing
	 * true where the intermediate commits in doDatabaseTransactionStep pass false.
	 */
	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.40, 0.50, counter.current, counter.total);
		}
		commitToDatabase(entityManager, true, counter.current);
	}

	/**
	 * No checks are made here, so validation never throws and every cover proceeds to storing.
	 */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		boolean isCustomerNoteCover = entityCover instanceof CustomerNoteCover;
		
	}

	/**
	 * Stores a single entity in its own transaction using importMode, then may mark it as the
	 * latest import in a second transaction. REMOVE merges the entity first so that a detached
	 * instance can be removed.
	 */
	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity, IDataInterchange dataInterchange) {
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
		}
		if (importMode.equals("PERSIST")) {
			entityManager.persist(entity);
		}
		else if (importMode.equals("MERGE")) {
			dataInterchange.mergeIntoExistingEntities(entityManager, entity);
		}
		else if (importMode.equals("REMOVE")) {
			entityManager.remove(entityManager.merge(entity));
		}
		if (log.isDebugEnabled()) {
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		}
		entityManager.getTransaction().commit();

		// mark latest import                    
		final String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		// Marking is skipped for REMOVE and when no marker property is set; the property must
		// exist on the entity type named by the entity's simple class name.
		if (!importMode.equals("REMOVE") && markerPropertyForLatestImport != null && !markerPropertyForLatestImport.isEmpty()) {
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}
			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
			entityManager.getTransaction().begin();
			// The first update resets the marker from 1 to 0 on every row of the entity's type,
			// and the second sets it to 1 for this entity's id, leaving this entity as the marked
			// row after the commit.
			entityManager
			.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 0 WHERE " + markerPropertyForLatestImport
			+ " = 1")
			.executeUpdate();
			entityManager
			.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 1 where id= :id")
			.setParameter("id", getId(entity))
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
	 * Casts the id value to String; the result is used as the id parameter of the marker update.
	 */
	protected String getId(IEntity entity) {
		return (String) EntityUtils.getIdValue(entity);
	}

	protected IEntityCover wrapInCover(IEntity entity) {
		return new CustomerNoteCover((net.pelnono.app.pos.common.entities.CustomerNote) entity);
	}

	protected void setLookupCaches(EntityManager entityManager) {
		// please override and provide here attributes to be shared
		// with all binding operations for one import block

	}

	/**
	 * Matches the event type exactly against "CustomerNote"; a null event type returns false.
	 */
	@Override
	public boolean reactsToEventType(String eventType) {
		// the current worker handles the MAIN entity type
		return MAIN_ENTITY_NAME.equals(eventType);
	}
}
