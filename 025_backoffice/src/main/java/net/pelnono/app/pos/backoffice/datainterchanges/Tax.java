/*
 * Moves SalesTaxCode records between the business-data database and files as a worker thread,
 * importing or exporting depending on the inherited direction. run first claims the running flag,
 * then calls init to load the TAX configuration, open the entity manager, resolve the file URL and
 * open the interchange handle kept in smooks. On import, every file matching the configured
 * pattern is parsed into covers, which are written in one transaction with intermediate commits.
 * On export, rows are read in id order, page by page, and each page is written to its own file.
 * The fields em, file, out, exportPath, smooks and entityCoverList are shared between init, the
 * export loop and run's finally block, which releases them and resets the running state.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.SalesTaxCodeCover;
import net.pelnono.app.pos.backoffice.datainterchange.covers.SalesTaxCover;
import net.pelnono.app.pos.common.entities.SalesTaxCode;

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
 * Runnable for the Tax interchange; direction, file URL, progress, error and transaction helpers
 * are inherited from WorkerThreadRunnable.
 */
@SuppressWarnings("all")
public class Tax extends WorkerThreadRunnable {

	/**
	 * Used as the thread name, the log prefix, the key for per-interchange settings, and part of
	 * the smooks configuration and report file names.
	 */
	private static final String DATA_INTERCHANGE_NAME = "Tax";

	/**
	 * Only names the worker; configuration, entity manager and file handles are not created until
	 * run calls init.
	 */
	public Tax() {
		super();
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

	/**
	 * Compared in reactsToEventType and used as the prefix of per-record import error logs.
	 */
	private static String MAIN_ENTITY_NAME = "SalesTaxCode";

	/**
	 * Chooses the write in doDatabaseTransactionStep and persistAndMarkAsLatestImport; with a
	 * value other than PERSIST, MERGE or REMOVE those methods write nothing.
	 */
	private static String importMode = "MERGE";

	private static final Logger log = LoggerFactory.getLogger(Tax.class);

	/**
	 * While this stays empty, persistAndMarkAsLatestImport skips its marking transaction.
	 */
	private static String markerPropertyForLatestImport = "";

	private static String markerPropertyForLatestExport = "";

	/**
	 * Created in init from the "businessdata" factory, used by both directions and closed in run's
	 * finally block.
	 */
	private EntityManager em;

	/**
	 * The file stream and out stream come from createExportFileComponents for the current export
	 * page; both are closed after each page and again in run's finally block if a file was opened.
	 */
	private OutputStream file;

	private OutputStream out;

	/**
	 * Path of the most recent export block file, read by getExportPath and by the empty-page
	 * branch of the export loop.
	 */
	private Path exportPath;

	private TransformerFactory transformerFactory = TransformerFactory.newInstance();

	private Transformer transformer;

	/**
	 * Handle returned by dataInterchange.open; passed to every import, export and report call and
	 * closed in run's finally block.
	 */
	private Object smooks;

	private Status exportStatus = Status.IDLE;

	public Status getExportStatus() {
		return exportStatus;
	}

	public void setExportStatus(Status exportStatus) {
		this.exportStatus = exportStatus;
	}

	/**
	 * Read by persistAndMarkAsLatestImport to decide whether to run the latest-import marking
	 * update.
	 */
	public String getMarkerPropertyForLatestImport() {
		return markerPropertyForLatestImport;
	}

	/**
	 * Releases the same per-run collections that run's finally block clears.
	 */
	@Override
	protected void finalize() {
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}
	
	/**
	 * Holds the covers of the current export page only; it is cleared before each page is filled.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<IEntityCover>();

	/**
	 * Runs without a listener, so every importListener notification is skipped.
	 */
	public void run() {
		run(null);
	}

	/**
	 * Drives one complete run: guard, init, import or export, then cleanup that runs even after a
	 * failure.
	 */
	public void run(IEntityImportInitializationListener importListener) {
		// INITIALIZING
		// ------------
		
		IDataInterchange dataInterchange = getDataInterchange();
		// Returning before the running flag is claimed means nothing has to be reset on this path.
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.vendor.example");
			return;
		}
		// A second concurrent call stops here and leaves the state of the run in progress
		// untouched.
		if(!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}
		DataInterchangeConfiguration configuration = null;
		// configuration stays null both when init returns null and when it throws, so this finally
		// block closes the entity manager and resets the running state in both cases before any
		// exception propagates.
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
		// The finally block cannot end a normal return on its own, so the null check is repeated
		// here.
		if (configuration == null) {
			return;
		}
		Instant startTask = Instant.now();
		monitorStart();
		// EXECUTION
		// ---------
		try {
			if (log.isDebugEnabled()) {
				log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(), getFilePath());
			}
			log.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);
			if (getDirection() == IDataInterchange.Direction.IMPORT) {

				// notify the listener that loading starts
				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange Tax load.", 0.40, 0.45, 0, 0);
				}
				// init has already rejected an empty match list; each matching file is handled in
				// turn, and setting its absolute path lets getFileURL and getFilePath refer to the
				// current file.
				File[] list = getFilesMatchingThePattern(getFileURL());
				for (File f : list) {
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());

					// looking up the data in caches...
					setLookupCaches(em);

					// import the data
					Object result = null;
					Instant start = Instant.now();
					if(log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					}
					InputStream contents = dataInterchange.openStream(getFileURL());
					setLength(contents.available());
					setAvgElementSize(10L);
					monitorProgress("going to import " + contents.available() + " Bytes from file " + getFileURL().getPath());
					// Parses the stream as UTF-8 with "SalesTaxCodeList" as the named element; a
					// non-null result is used as an IEntityCover array.
					result = dataInterchange.importSource(smooks, contents, "SalesTaxCodeList", "UTF-8");
					if(log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(), Duration.between(start, end));
					}
					if (result != null) {

						{
							// All covers of one file share the transaction begun by
							// startDatabaseTransaction and are committed in blocks, with
							// finishDatabaseTransaction making the final commit.
							int len = ((IEntityCover[]) result).length;
							DataInterchangeCounter counter = startDatabaseTransaction(em, len, importListener);
							for (int i = 0; i < len; i++) {
								doDatabaseTransactionStep(em, ((IEntityCover[]) result)[i], counter, importListener, dataInterchange);
							}
							finishDatabaseTransaction(em, counter, importListener);
						}

					}
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);
					
					// The file is kept and errors are reported if any exception has been
					// remembered, for example by logImportException for a single failed record;
					// otherwise it may be deleted.
					if (!getExceptions().isEmpty()) {
						reportErrors();
					} else {
						if (isDeleteFileAfterImport()) {
							deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
						}
					}
				}

			} else {
				if (log.isDebugEnabled()) {
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				}

				// Ordering by id gives stable paging: with a block size of 100 and 250 rows, the
				// queries at offsets 0, 100, 200 and 250 return 100, 100, 50 and 0 rows, so cnt
				// ends at 250.
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<SalesTaxCode> criteriaQuery = criteriaBuilder.createQuery(SalesTaxCode.class);
				Root<SalesTaxCode> beanRoot = criteriaQuery.from(SalesTaxCode.class);
				CriteriaQuery<SalesTaxCode> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));
				int cnt = 0;
				List<SalesTaxCode> allResults = null;
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");
				do {
					TypedQuery<SalesTaxCode> q = em.createQuery(select);
					q.setFirstResult(cnt);
					q.setMaxResults(numOfEntries);
					allResults = (List<SalesTaxCode>) q.getResultList();
					if (allResults != null && !allResults.isEmpty()) {
						int count = allResults.size();
						cnt += count;
						// Each non-empty page gets a new file; the returned array holds the path,
						// the file stream and the output stream, in that order.
						Object[] data = createExportFileComponents();
						exportPath = (Path) data[0];
						file = (OutputStream) data[1];
						out = (OutputStream) data[2];
						entityCoverList.clear();
						for (IEntity entity : allResults) {
							if (log.isTraceEnabled()) {
								log.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(entity),
										EntityUtils.getDomainKeyValue(entity));
							}
							entityCoverList.add(wrapInCover(entity));
						}
						if (log.isDebugEnabled()) {
							log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
						}
						// Progress is estimated at 10 units per record, with an element size of 1.
						setLength(count * 10);
						setAvgElementSize(1L);
						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}
						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							// The page is exported into an in-memory writer as a Vector copy of
							// the cover list, then written to the file as UTF-8 bytes.
							dataInterchange.exportSource(smooks, new Vector(entityCoverList), writer);
						}
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();
						String newname = exportPath.getFileName().toString();
						// Renames the finished block file to its name minus the last three
						// characters, so an 11-character name keeps its first 8.
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));

						// The post-function hook runs once per exported page; it does nothing in
						// this class.
						executePostFunctions(IDataInterchange.Direction.EXPORT, em);
						monitorProgress("exported " + cnt + " records so far to file " + targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
					} else {
						// Reached on the query that returns no rows, which also ends the loop.
						if (exportPath != null) { // remove empty file
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!",
									DATA_INTERCHANGE_NAME, exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					}
				} while (allResults != null && allResults.size() != 0);
				log.info("{}: export finished", DATA_INTERCHANGE_NAME);
				monitorProgress("finally exported " + cnt + " records");
			}
			// EXECUTION FINISHED
			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(), Duration.between(startTask, endTask));
		} catch (FileNotFoundException e) {
			log.error(getDirection().name() + " Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME, getFileURL(), e);
			monitorError(e);
		} catch (Exception e) {
			log.error(getDirection().name() + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// Closes the streams of a page that failed between opening and closing; streams
			// already closed in the loop are closed again here.
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					log.error("{} exception:\n", DATA_INTERCHANGE_NAME, e);
				}
			}
			if(dataInterchange != null) {
				dataInterchange.close(smooks);
			}
			if(em != null) {
				em.close();
			}
			if (log.isDebugEnabled()) {
				log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);
			}
			// These resets let a later run pass setExportRunningIfIdle again and start with no
			// leftover covers.
			removeProgressBar();
			setExecutionDone(true);
			setExportIdle();
			entityCoverList.clear();
			clearRemovedEntities();
			monitorEnd();
			if (log.isDebugEnabled()) {
				Instant endTask = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", DATA_INTERCHANGE_NAME, 
						Thread.currentThread().getName().toUpperCase(), getFilePath(), Duration.between(startTask, endTask));
			}
		}
	}

	/**
	 * Returns the configuration when set-up succeeds, or null when the transformer or entity
	 * manager cannot be created or no import file matches. A smooks configuration error throws a
	 * RuntimeException instead.
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder.getInterchangeConfiguration("TAX", null);

		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");

		// Waits 500 ms before set-up; an interrupt is swallowed and only shortens the wait.
		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
		}
		
		// INITIALIZING DataInterchange FACTORY
		// ---------------------------
		try {
			// Configures XML output with four-space indentation, UTF-8 encoding, standalone="yes"
			// and media type text/xml.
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

			if (log.isDebugEnabled()) {
				log.debug("opening entity manager to persist results");
			}
			// A failure here returns null before any file URL or smooks handle is set, so run only
			// resets its state.
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e1) {
			log.error("", e1);
			return null;// no further execution is necessary
		}

		if (direction == IDataInterchange.Direction.EXPORT) {
			// The export URL is the export base path and the configured file name joined by "/",
			// with "" as the default base.
			setFileURL(expBasePath + "/" + configuration.getExportFilename());

		} else if (direction == IDataInterchange.Direction.IMPORT) {
			try {
				setFileURL(impBasePath + "/" + configuration.getImportFilename());
				// Checking for matching files here keeps run from starting an import with no
				// input; a URISyntaxException is only logged, and set-up continues.
				File[] list = getFilesMatchingThePattern(getFileURL());
				if (list == null || list.length == 0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null; // no further execution is necessary
				}
			} catch (URISyntaxException e) {
				log.error("", e);
			}
		}

		IDataInterchange dataInterchange = getDataInterchange();
		// Passes this interchange's omit-superindex setting to the entity manager's
		// update-superindexes flag, which requires em to be an ICustomEntityManager.
		if (dataInterchange != null) {
			((ICustomEntityManager) em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));

			try {
				// Loads the configuration named after the direction, for example
				// "smooks/Tax-import.xml" for IMPORT.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()), "smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml");
				
				if (direction == IDataInterchange.Direction.IMPORT) {
					// Only imports register this runnable for events; reactsToEventType then
					// limits it to SalesTaxCode.
					dataInterchange.setEventListener(this);
				}
				
				dataInterchange.setEntityManager(smooks, em);
				// A report such as "<dir>/Tax-export-report.html" is written only when debug
				// logging is on and the report directory is not empty.
				if (log.isDebugEnabled()) {
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory + "/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + "-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}
			} catch (IOException | SAXException e) {
				log.error("", e);
				// Because init is called before the try block in run, this exception propagates
				// out of run once the entity manager is closed and the running state reset.
				throw new RuntimeException("The smooks configuration file smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml seems to contain an error.");
			}
		}

		return configuration;
	}

	public Path getExportPath() {
		return exportPath;
	}

	/**
	 * @param direction
	 * @param em
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager em) {
	}
	
	/**
	 * current is zero-based, so the third of ten records logs "#3/10". A formatted message is
	 * built only when error logging is enabled, but the exception is always remembered.
	 */
	protected void logImportException(IEntityCover entityCover, Exception e, int current, int max) {
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, current + 1, max, e);
		String message = null;
		if (e instanceof ConstraintViolationException) {
			// message is overwritten for each violation, so only the last violation is logged and
			// monitored.
			for (ConstraintViolation<?> constraintViolation : ((ConstraintViolationException) e).getConstraintViolations()) {
				Object invalidValue = constraintViolation.getInvalidValue();
				if (log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}",	constraintViolation.getLeafBean(), constraintViolation.getPropertyPath(),
							invalidValue, constraintViolation.getMessage());
				}
			}
		} else if (e instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format(
						"The following entity could not be imported. Reason: {0}" + System.lineSeparator() + "{1}" + System.lineSeparator(), e.getMessage(),
						entityCover.getClass().getCanonicalName());
			}
		} else {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format(
						"The following entity could not be imported. A possible reason is that the entity appears twice." + System.lineSeparator()
								+ "{0}" + System.lineSeparator(),
						entityCover.getClass().getCanonicalName());
			}
		}
		if (message != null) {
			log.error(message);
			monitorError(message);
		}
		rememberException(e);
	}
	
	// empty hook, may be overridden to add blob fields
	protected void addBlobs(IEntityCover entityCover) {
	}

	/**
	 * @param entityManager
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize, IEntityImportInitializationListener importListener) {
		// Clearing detaches entities left from earlier work, so each file's transaction starts
		// with an empty persistence context.
		entityManager.clear();
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}
		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		// An empty result is reported as a monitor error, but the transaction is still begun and
		// the counter returned.
		if (counter.total == 0) {
			monitorError("no data found after import!");
		}
		// This is the starting point for the 2500 ms notification throttle in
		// doDatabaseTransactionStep.
		counter.lastStepTime = System.currentTimeMillis();

		monitorProgress("found " + counter.total + " entries to persist..");
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange Tax", 0.40, 0.50, counter.current, counter.total);
		}
		return counter;
	}

	/**
	 * @param entityManager
	 * @param entityCover
	 * @param counter
	 * @param importListener
	 * @param dataInterchange 
	 */
	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover, DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
		// The commit happens before a record is handled: with a block size of 100, records 0 to 99
		// are committed when current reaches 100. Passing false marks an intermediate commit, and
		// finishDatabaseTransaction passes true.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		if (counter.current % blocksize == 0 && counter.current > 0) { // store after 'blocksize' records
			if (log.isDebugEnabled()) {
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			}
			commitToDatabase(entityManager, false, counter.current);
			if (log.isInfoEnabled()) {
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
			}
		}

		// Runs the blob hook before validation and writing; the hook does nothing in this class.
		addBlobs(entityCover);

		// Any failure is logged and remembered per record, so the loop continues with the next
		// cover.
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
			logImportException(entityCover, e, counter.current, counter.total);
		}
		// The counter advances for failed records too, so current reaches total after the last
		// cover.
		counter.current++;
		// Sleeps 200 ms after every 42nd record, for example after records 42 and 84.
		if (counter.current % 42 == 0) { // brief pause every 42 records
			try {
				Thread.sleep(200);
			} catch (InterruptedException e1) {
			}
		}
		long thisStepTime = System.currentTimeMillis();
		// The listener is notified when current is a multiple of its sub-step size, or when more
		// than 2500 ms have passed since the last notification.
		if (importListener != null && (counter.current % importListener.getInitializationSubStepNotifySize() == 0
				|| thisStepTime - counter.lastStepTime > 2500)) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange Tax", 0.40, 0.5, counter.current, counter.total);
		}
	}

	/**
	 * @param entityManager
	 * @param counter
	 * @param importListener
	 */
	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter, IEntityImportInitializationListener importListener) {
		// Sends a final progress notification, then makes the closing commit for the records left
		// after the last block commit.
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange Tax", 0.40, 0.5, counter.current, counter.total);
		}
		commitToDatabase(entityManager, true, counter.current);
	}

	/**
	 * @param entityCover
	 * @throws MissingReferenceException
	 */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		// Neither branch checks anything, so this method returns normally for every cover.
		if (entityCover instanceof SalesTaxCodeCover) {

		} else if (entityCover instanceof SalesTaxCover) {

		}
	}

	/**
	 * @param entityManager
	 * @param entity
	 */
	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity, IDataInterchange dataInterchange) {
		// Writes one entity in its own transaction and commits it. When a marker property is set
		// and the mode is not REMOVE, a second transaction clears the marker on all rows and then
		// sets it on this entity's id; running the clear first leaves only this row marked.
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
		}
		if (importMode.equals("PERSIST")) {
			entityManager.persist(entity);
		} else if (importMode.equals("MERGE")) {
			dataInterchange.mergeIntoExistingEntities(entityManager, entity);
		} else if (importMode.equals("REMOVE")) {
			// Merging first makes a detached entity managed, which remove requires.
			entityManager.remove(entityManager.merge(entity));
		}

		if (log.isDebugEnabled()) {
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		}
		entityManager.getTransaction().commit();

		// mark as latest
		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		if (!importMode.equals("REMOVE") && markerPropertyForLatestImport != null && !markerPropertyForLatestImport.isEmpty()) {
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}

			// Sets the EclipseLink pessimistic-lock property on the entity manager before the
			// marker updates run.
			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock"); //$NON-NLS-1$

			entityManager.getTransaction().begin();

			entityManager
					.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 0 WHERE " + markerPropertyForLatestImport + " = 1")
					.executeUpdate();

			// Mark selected entity as latest import
			entityManager.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 1 where id= :id").setParameter("id", getId(entity))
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
	 * Requires the entity's id value to be a String; any other type makes the cast throw.
	 */
	protected String getId(IEntity entity) {
		return (String) EntityUtils.getIdValue(entity);
	}

	protected IEntityCover wrapInCover(IEntity entity) {
		// The cast matches the export query, which selects only SalesTaxCode rows.
		return new net.pelnono.app.pos.backoffice.datainterchange.covers.SalesTaxCodeCover((net.pelnono.app.pos.common.entities.SalesTaxCode) entity);
	}

	// empty hook, may be overridden to fill lookup caches
	protected void setLookupCaches(EntityManager em) {
	}

	/**
	 * Case-sensitive match against "SalesTaxCode"; a null name gives false.
	 */
	public boolean reactsToEventType(String entityName) {
		return MAIN_ENTITY_NAME.equals(entityName);
	}

}
