/*
 * Deletes Mdependent records listed in every import file matching a configured pattern, or writes
 * all Mdependent records to export files in blocks, as a worker runnable. run() first claims the
 * running flag, then init() loads the interchange configuration, opens the entity manager and the
 * smooks configuration, and sets the file URL; run() then takes the import or the export path. On
 * import, each file is parsed into covers that go through startDatabaseTransaction,
 * doDatabaseTransactionStep and finishDatabaseTransaction in that order. The entity manager,
 * smooks handle, export streams and cover list are instance state shared by these steps, and
 * run()'s finally block releases them.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.MdependentCover;
import net.pelnono.app.pos.common.entities.Mdependent;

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
 * Datainterchangeklasse zur Löschung eines Satzes in Mdependent.
 */

@SuppressWarnings("restriction")
public class DelDependent extends WorkerThreadRunnable {

	/**
	 * Used as the worker name, in log messages, as the key for per-interchange settings such as
	 * blocksize and report directory, and to build the smooks file name, e.g.
	 * "smooks/DelDependent-import.xml".
	 */
	private static final String DATA_INTERCHANGE_NAME = "DelDependent";
	{
		// Instance initializer runs for every new object before any constructor body, so the
		// worker carries its name from creation on.
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

	// this entity's name
	private static String MAIN_ENTITY_NAME = "Mdependent";

	/**
	 * Chooses the branch in doDatabaseTransactionStep and persistAndMarkAsLatestImport; with
	 * "REMOVE" each imported record is deleted rather than stored, and the latest-import marking
	 * is skipped.
	 */
	private static String importMode = "REMOVE"; // REMOVE-Anpassungen
	private static final Logger log = LoggerFactory.getLogger(DelDependent.class);
	/**
	 * Returned by getMarkerPropertyForLatestImport; persistAndMarkAsLatestImport runs its marker
	 * updates only when this is non-null and non-empty.
	 */
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";

	/**
	 * Opened in init for the "businessdata" unit, used by both directions and by the smooks
	 * handle, and closed in run's finally block.
	 */
	private EntityManager em;

	/**
	 * Raw stream of the current export file, taken from createExportFileComponents together with
	 * out; both are closed after each block and again in run's finally block.
	 */
	private OutputStream file;

	private OutputStream out;

	/**
	 * Path of the most recently created export file; an empty query page deletes the file at this
	 * path.
	 */
	private Path exportPath;

	private TransformerFactory transformerFactory = TransformerFactory.newInstance();

	/**
	 * Built in init with 4-space indentation, UTF-8 encoding and standalone output.
	 */
	private Transformer transformer;

	/**
	 * Handle returned by dataInterchange.open; passed to importSource, exportSource,
	 * setEntityManager and enableReport, and closed in run's finally block.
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
	 * Rebuilt for each export block from the page of entities; cleared in run's finally block and
	 * in finalize so the beans are not held on to.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<IEntityCover>();

	public String getMarkerPropertyForLatestImport() {
		return markerPropertyForLatestImport;
	}

	/**
	 * Runs when the object is garbage collected and drops cover and removed-entity references.
	 */
	@Override
	protected void finalize() {
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	/**
	 * Entry point without an initialization listener, so no listener notifications are sent.
	 */
	public void run() {
		run(null);
	}

	public void run(IEntityImportInitializationListener importListener) {

		IDataInterchange dataInterchange = getDataInterchange();

		// Without the interchange service nothing can be parsed or written, so this returns before
		// the running flag is claimed.
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.pelnono.org");
			return;
		}

		// Only one execution may run at a time; a second call just removes its own progress bar
		// and leaves the active run untouched.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}

		DataInterchangeConfiguration configuration = null;
		// The finally block also runs when init throws, e.g. the RuntimeException for a broken
		// smooks file, so the entity manager is closed and the idle flag reset before the
		// exception propagates; otherwise later runs would stay blocked.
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
		if (configuration == null) {
			return;
		}

		// Start time for the durations logged at success and at the end of the finally block.
		Instant startTask = Instant.now();
		// begin a monitoring istance for each task started
		monitorStart();

		try {
			if (log.isDebugEnabled()) {
				log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(), getFilePath());
			}
			log.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);
			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME + " load.", 0.40,
							0.45, 0, 0);
				}

				// The import file name may match several files; each is handled in turn, and the
				// file URL is reset to that file's absolute path so openStream, the logs and
				// deleteFile refer to it.
				File[] files = getFilesMatchingThePattern(getFileURL());
				for (File file : files) {
					setFileURL(Paths.get(file.toURI()).toAbsolutePath().toString());
					setLookupCaches(em);

					Object result = null;
					Instant start = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					}

					InputStream contents = dataInterchange.openStream(getFileURL());
					// Progress sizing for import: length is the byte count the stream reports as
					// available and the average element size is 10, so a 5,000-byte file gives a
					// length of 5000.
					setLength(contents.available() * 1);
					setAvgElementSize(10);
					monitorProgress("going to import " + contents.available() + " Bytes from file "
							+ getFileURL().getPath());

					// importSource default-encoding MUS zu UTF-8 sein
					result = dataInterchange.importSource(smooks, contents, "MdependentList", "UTF-8");

					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(),
								Duration.between(start, end));
					}

					if (result != null) {
						// The parsed result is an IEntityCover array; all of its entries run in
						// order inside one transaction opened by startDatabaseTransaction, with
						// intermediate commits at blocksize and a final commit in
						// finishDatabaseTransaction.
						int resultLength = ((IEntityCover[]) result).length;
						DataInterchangeCounter counter = startDatabaseTransaction(em, resultLength, importListener);

						for (int entryIndex = 0; entryIndex < resultLength; entryIndex++) {
							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[entryIndex], counter, importListener,
									dataInterchange);
						}
						finishDatabaseTransaction(em, counter, importListener);
					}

					// Call post execution code
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);

					// if exceptions occurred, report them and keep the file
					if (!getExceptions().isEmpty()) {
						// Exceptions remembered by logImportException keep the file in place and
						// are reported; the file is deleted only when no exception was recorded
						// and DeleteFileAfterImport is set.
						reportErrors();
					}
					// delete original file - if configured via
					// "DeleteFileAfterImport"
					else if (isDeleteFileAfterImport()) {
						deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
					}
				}
			} else {
				if (log.isDebugEnabled()) {
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);
				}
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<Mdependent> criteriaQuery = criteriaBuilder.createQuery(Mdependent.class);
				Root<Mdependent> beanRoot = criteriaQuery.from(Mdependent.class);
				// Ordering by id keeps the rows in a fixed order, so setFirstResult/setMaxResults
				// paging neither repeats nor skips rows between blocks.
				CriteriaQuery<Mdependent> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));

				int cnt = 0;
				List<Mdependent> allResults = null;
				int numOfEntries = configuration.getExportBlocksize();

				monitorProgress("going to export in blocks of " + numOfEntries + " records");

				// Each pass reads one page of numOfEntries rows starting at offset cnt; with
				// blocksize 100 and 250 rows the pages are 0–99, 100–199 and 200–249, each written
				// to its own new file, and the empty page at offset 250 ends the loop.
				do {

					TypedQuery<Mdependent> typedQuery = em.createQuery(select);
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);

					allResults = typedQuery.getResultList();
					// An empty page deletes the file at exportPath when one is set, logs it and
					// reports it to the monitor.
					if ((allResults == null) || allResults.isEmpty()) {
						// no data in resultset -> delete created file - if present !!
						if (exportPath != null) {
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat.format(
									"{0}: no data in resultset -> created file [{1}] has been deleted!",
									DATA_INTERCHANGE_NAME, exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					} else {

						int count = allResults.size();
						cnt += count;

						// create real physical file
						Object[] data = createExportFileComponents();

						// The array order is path, underlying file stream, then the stream the
						// data is written to.
						exportPath = (Path) data[0];
						file = (OutputStream) data[1];
						out = (OutputStream) data[2];

						// now we have to wrap the EntityList into an EntityCover[]
						entityCoverList.clear();
						for (IEntity entity : allResults) {
							if (log.isTraceEnabled()) {
								log.trace("prepare record id: '{}', domainkey: '{}'", EntityUtils.getIdValue(entity),
										EntityUtils.getDomainKeyValue(entity));
							}
							entityCoverList.add(wrapInCover(entity));
						}

						// Evaluate the count of root entities for progress bar
						if (log.isDebugEnabled()) {
							log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
						}

						// count of database records: count * multiplier

						// length of datainterchange-data in bytes: length * avgElementSize

						setLength(count * 10);
						// Progress sizing for export is ten units per record with an average
						// element size of 1, so a page of 100 records sets a length of 1000.
						setAvgElementSize(1);
						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}

						// exportSource writes the whole block into memory first; the text is then
						// encoded as UTF-8 and written to the file in one call.
						StringWriter writer = new StringWriter();

						if (dataInterchange != null) {
							dataInterchange.exportSource(smooks, new Vector<IEntityCover>(entityCoverList), writer);
						}

						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();

						// rename the file, dropping the last three characters of its name
						String newname = exportPath.getFileName().toString();
						// Requires a name of at least three characters, otherwise substring
						// throws; a 12-character name is renamed to its first 9 characters.
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));

						// Call post export code
						executePostFunctions(IDataInterchange.Direction.EXPORT, em);

						monitorProgress("exported " + cnt + " records so far to file "
								+ targetExportPath.toAbsolutePath().toString());

						// Advances the progress bar by the number of records in this page.
						updateProgressBar(count);
					}

				} while ((allResults != null) && (allResults.size() != 0));
				log.info("{}: export finished", DATA_INTERCHANGE_NAME);
				monitorProgress("finally exported " + cnt + " records");

			}
			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(),
					java.time.Duration.between(startTask, endTask));
		} catch (FileNotFoundException e) {
			log.error(getDirection().name() + " Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME,
					getFileURL(), e);
			monitorError(e);
		} catch (Exception e) {
			// Any other failure is logged, remembered, reported and marks the execution as failed.
			log.error(getDirection().name() + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			// no additional message due exception msg will be collected for report and
			// monitor
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// Closes the last export file's streams again so an exception in the middle of a block
			// does not leave them open.
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					log.error("{} exception:\n", DATA_INTERCHANGE_NAME, e);
				}
			}
			if (dataInterchange != null) {
				dataInterchange.close(smooks);
			}
			if (em != null) {
				em.close();
			}
			if (log.isDebugEnabled()) {
				log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);
			}

			// Resets the progress bar and the running flag so the next call to run can start.
			removeProgressBar();
			setExecutionDone(true);
			setExportIdle();
			// clear ref lists with beans
			entityCoverList.clear();
			clearRemovedEntities();

			// finish monitoring
			monitorEnd();

			if (log.isDebugEnabled()) {
				Instant endTask = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(), getFilePath(),
						java.time.Duration.between(startTask, endTask));
			}
		}
	}

	/**
	 * Reads the "DELDEPENDENT" interchange configuration and the base paths, opens the entity
	 * manager and the smooks handle, and sets the file URL; returns null when setup fails or no
	 * import file matches, and run then cleans up and stops. The entity manager is opened before
	 * the smooks steps because they cast it and hand it to the smooks handle.
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {

		DataInterchangeConfiguration configuration = ConfigurationServiceBinder
				.getInterchangeConfiguration("DELDEPENDENT", null);
		String expBasePath = ConfigurationServiceBinder
				.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder
				.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");

		// Waits 500 ms before setup; an interruption is ignored and setup continues.
		try {
			// give some time to startup
			Thread.sleep(500);
		} catch (InterruptedException e1) {
		}

		try {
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

			// get entity manager
			if (log.isDebugEnabled()) {
				log.debug("opening entity manager to persist results");
			}
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();

		} catch (Exception e) {
			// A null return makes run close the entity manager and reset the running flag.
			log.error("", e);
			return null;
		}

		if (direction == IDataInterchange.Direction.EXPORT) {
			// The export URL is the base path joined with the configured file name, e.g.
			// "/data/out" and "dep.xml" give "/data/out/dep.xml".
			setFileURL(expBasePath + "/" + configuration.getExportFilename());

		} else if (direction == IDataInterchange.Direction.IMPORT) {
			try {

				setFileURL(impBasePath + "/" + configuration.getImportFilename());
				File[] files = getFilesMatchingThePattern(getFileURL());
				// With no matching file the import is skipped with null; a URISyntaxException is
				// only logged and setup continues.
				if (files == null || files.length == 0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null;
				}

			} catch (URISyntaxException e) {
				log.error("", e);
			}
		}

		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange != null) {
			// check for superindex
			((ICustomEntityManager) em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));

			try {
				// The smooks file is chosen by direction, e.g. "smooks/DelDependent-export.xml"
				// for export.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()),
						"smooks/" + DATA_INTERCHANGE_NAME + "-" + direction.toString().toLowerCase() + ".xml");
				if (direction == IDataInterchange.Direction.IMPORT) {
					// Listen for logging events during import execution
					dataInterchange.setEventListener(this);
				}
				dataInterchange.setEntityManager(smooks, em);

				// write an html report to the configured directory, if any
				if (log.isDebugEnabled()) {
					// A report is written only while debug logging is on and a report directory is
					// configured, to "<directory>/DelDependent-import-report.html" for an import.
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory + "/" + DATA_INTERCHANGE_NAME + "-"
								+ direction.toString().toLowerCase() + "-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}

			} catch (IOException | SAXException e) {
				log.error("", e);
				// The parse error is logged, then rethrown unchecked with the smooks file name so
				// run's finally block cleans up.
				throw new RuntimeException("The smooks configuration file smooks/" + DATA_INTERCHANGE_NAME + "-"
						+ direction.toString().toLowerCase() + ".xml" + " seems to contain an error.");
			}
		}

		return configuration;
	}

	public Path getExportPath() {
		return exportPath;
	}

	/*
	 * Post import and export function.
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager em) {
	}

	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords,
			int totalNumberOfRecords) {
		// The record position is shown 1-based, so current 0 with total 20 logs "#1/20".
		log.error("{} #{}/{}: ", new Object[] { MAIN_ENTITY_NAME, currentNumberOfRecords + 1, totalNumberOfRecords,
				exception });

		// The extra message is built only while error logging is enabled; the exception is
		// remembered for reporting either way.
		String message = null;
		if (exception instanceof ConstraintViolationException) {
			for (ConstraintViolation<?> violation : ((ConstraintViolationException) exception)
					.getConstraintViolations()) {
				Object value = violation.getInvalidValue();
				if (log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}",
							violation.getLeafBean(), violation.getPropertyPath(), value, violation.getMessage());
				}
			}
		} else if (exception instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format(
						"The following entity could not be imported. Reason: {0}" + System.lineSeparator() + "{1}"
								+ System.lineSeparator(),
						exception.getMessage(), entityCover.getClass().getCanonicalName());
			}
		} else {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format(
						"The following entity could not be imported. A possible reason is that the entity appears twice."
								+ System.lineSeparator() + "{0}" + System.lineSeparator(),
						entityCover.getClass().getCanonicalName());
			}
		}
		if (message != null) {
			log.error(message);
			monitorError(message);
		}

		// store exception for reporting
		rememberException(exception);

	}

	/**
	 * Hook with no body, called by doDatabaseTransactionStep before each entity is validated and
	 * stored.
	 */
	protected void addBlobs(IEntityCover entityCover) {
		// if entity has a blob it must been added here in a generated and adjusted copy
		// of this entityTemplate
	}

	/*
	 * Start the database transaction and inform the progress bar
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize,
			IEntityImportInitializationListener importListener) {
		// Clearing detaches entities from earlier work before the new transaction begins.
		entityManager.clear();
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);
		}

		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		if (counter.total == 0) {
			// An empty parse result is reported to the monitor as an error, but the transaction is
			// still opened and later committed.
			monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();

		monitorProgress("found " + counter.total + " entries to persist..");

		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.40, 0.50,
					counter.current, counter.total);
		}

		return counter;
	}

	/*
	 * Store one entity, committing whenever the blocksize is reached, and inform
	 * the progress bar at least every 2500ms.
	 */
	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover,
			DataInterchangeCounter counter, IEntityImportInitializationListener importListener, IDataInterchange dataInterchange) {
	
		// Commits before handling an entry whenever current is a positive multiple of blocksize;
		// with blocksize 500 this happens before the 501st and 1001st entries, and the final
		// remainder is committed by finishDatabaseTransaction.
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		if (counter.current % blocksize == 0 && counter.current > 0) {
			// if you get an OufOfMemory here adjust the breaksize to the level below
			if (log.isDebugEnabled()) {
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			}
			commitToDatabase(entityManager, false, counter.current);
			
			if (log.isInfoEnabled()) {
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
			}
		}

		// If entity has a blob add its data here 
		addBlobs(entityCover);

		// A failure in validation or storage is logged per record, so one bad entry does not stop
		// the rest of the list.
		try {
			validateEntity(entityCover);

			// REMOVE-Anpassungen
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

		counter.current++;
		// Every 42nd entry pauses for 200 ms; an interruption is ignored.
		if ((counter.current % 42) == 0) {
			// rest a little between the tons of work ;-)
			try {
				Thread.sleep(200);
			} catch (InterruptedException e1) {
			}
		}

		long thisStepTime = System.currentTimeMillis();
		// The listener is notified when current is a multiple of its notify size or more than 2500
		// ms have passed since the last notification.
		if (importListener != null && ((counter.current % importListener.getInitializationSubStepNotifySize()) == 0
				|| thisStepTime - counter.lastStepTime > 2500)) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.40, 0.50,
					counter.current, counter.total);
		}
	}

	/*
	 * Finalize the persist step.
	 */
	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener) {
		// Sends the final counts before the last commit.
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.40, 0.50,
					counter.current, counter.total);
		}

		// finally commit remaining data
		commitToDatabase(entityManager, true, counter.current);
	}

	/*
	 * Validate the entity.
	 */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		// Callers treat a MissingReferenceException from here as a per-record failure that
		// logImportException logs and remembers.
		boolean isMdependentCover = entityCover instanceof MdependentCover;
		// references can be validated here; throw a MissingReferenceException
		// for a missing value or false data
	}

	/**
	 * Stores, merges or removes a single entity in its own transaction; in REMOVE mode the entity
	 * is merged first so a detached instance becomes managed before removal.
	 */
	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity, IDataInterchange dataInterchange) {
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
		}
		if (importMode.equals("PERSIST")) {
			entityManager.persist(entity);
		} else if (importMode.equals("MERGE")) {
			dataInterchange.mergeIntoExistingEntities(entityManager, entity);
		} else if (importMode.equals("REMOVE")) {
			entityManager.remove(entityManager.merge(entity));
		}

		if (log.isDebugEnabled()) {
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		}
		entityManager.getTransaction().commit();

		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		if (!importMode.equals("REMOVE") && markerPropertyForLatestImport != null
				&& !markerPropertyForLatestImport.isEmpty()) {
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}

			// Sets the EclipseLink pessimistic-lock property before the marker transaction.
			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
			entityManager.getTransaction().begin();
			// Clears the marker on every row that has it, then sets it only on this entity's id,
			// so at most that row keeps marker 1 after commit.
			entityManager
					.createQuery("update " + entity.getClass().getSimpleName() + " set "
							+ markerPropertyForLatestImport + " = 0 WHERE " + markerPropertyForLatestImport + " = 1")
					.executeUpdate();
			entityManager
					.createQuery(
							"update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport
									+ " = 1 where id= :id")
					.setParameter("id", getId(entity)).executeUpdate();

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
	 * Requires a String id value; any other id type fails the cast.
	 */
	protected String getId(IEntity entity) {
		return (String) EntityUtils.getIdValue(entity);
	}

	protected IEntityCover wrapInCover(IEntity entity) {
		// Requires an Mdependent; any other entity type fails the cast.
		return new MdependentCover((Mdependent) entity);
	}

	/*
	 * Create and inject needed lookup caches before mapping.
	 */
	protected void setLookupCaches(EntityManager entityManager) {
		// insert the lines of generated coding here
	}

	public boolean reactsToEventType(String eventType) {
		// True only for the event type "Mdependent".
		return MAIN_ENTITY_NAME.equals(eventType);
	}
}
