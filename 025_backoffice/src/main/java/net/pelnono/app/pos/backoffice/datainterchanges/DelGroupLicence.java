/*
 * Runs the GroupLicence data interchange as a worker thread. In the import direction it takes each
 * file that matches the configured import pattern, has a Smooks configuration turn the file into
 * entity covers, and applies importMode ("REMOVE" here) to each cover's entity inside chunked
 * transactions. In the export direction it pages through all GroupLicence rows ordered by id and
 * writes each page to its own file. Every run needs init first, which sets the entity manager and
 * the Smooks handle that the rest of run shares through fields. The finally block of run releases
 * them and resets the export status so the next run can start.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.GroupLicenceCover;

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

public class DelGroupLicence extends WorkerThreadRunnable {

	/**
	 * Used as the thread name and log prefix, and as the key passed to getNumberOfEntriesToImport
	 * to look up the commit block size.
	 */
	private static final String DATA_INTERCHANGE_NAME = "DelGroupLicence";

	public DelGroupLicence() {
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

	/**
	 * Compared against incoming event types in reactsToEventType and used as the prefix for
	 * per-record import errors.
	 */
	private static String MAIN_ENTITY_NAME = "GroupLicence";

	/**
	 * valid values are "MERGE", "PERSIST", "REMOVE"
	 */
	private static String importMode = "REMOVE";

	private static final Logger log = LoggerFactory.getLogger(DelGroupLicence.class);

	// if not empty the property for the latest import will be marked
	// this property has to be of type boolean in the main entity
	private static String markerPropertyForLatestImport = "";

	private static String markerPropertyForLatestExport = "";

	/**
	 * Opened by init for the "businessdata" unit and closed in the finally block of run, so each
	 * run works with a fresh manager.
	 */
	private EntityManager em;
	/**
	 * Streams of the current export block, set from createExportFileComponents; a non-null file
	 * makes the finally block of run close both streams again.
	 */
	private OutputStream file;
	private OutputStream out;
	/**
	 * Path of the export file that was last created; it is used for the rename and for the delete
	 * in the empty-result branch.
	 */
	private Path exportPath;
	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;
	/**
	 * Opaque handle returned by the data interchange service's open; it is passed to every import,
	 * export, report and close call on that service.
	 */
	private Object smooks;
	private Status exportStatus = Status.IDLE;
	/**
	 * Reused for each export block and cleared before refilling, so each file only holds the
	 * covers of its own block.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<>();

	public Status getExportStatus() {
		return exportStatus;
	}

	public void setExportStatus(Status exportStatus) {
		this.exportStatus = exportStatus;
	}

	public String getMarkerPropertyForLatestImport() {
		return markerPropertyForLatestImport;
	}

	/**
	 * Releases the cover list and the removed-entity bookkeeping on garbage collection; run's
	 * finally block already does the same after each run.
	 */
	@Override
	protected void finalize() {
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	/**
	 * Delegates with no listener, so no initialization progress is reported to any caller.
	 */
	@Override
	public void run() {
		run(null);
	}

	/**
	 * Claims the export slot, initializes, then either imports the matching files or exports in
	 * blocks; every exit path after init returns the slot through setExportIdle.
	 */
	public void run(IEntityImportInitializationListener importListener) {
		IDataInterchange dataInterchange = getDataInterchange();
		// The check comes before the export slot is claimed, so this early return leaves no state
		// to reset.
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.pelnono.org");
			return;
		}
		// Only one run at a time may pass this guard; a second caller just drops its progress bar
		// and returns without touching the running job's fields.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}

		DataInterchangeConfiguration configuration = null;
		// init can return null or throw; this finally handles both cases before the main try is
		// entered, by closing any entity manager opened so far, removing the progress bar and
		// making the slot idle again.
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
		Instant startTask = Instant.now();
		monitorStart();
		try {
			if (log.isDebugEnabled()) {
				log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(), getFilePath());
			}
			log.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);
			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange DelGroupLicence load.", 0.40, 0.45, 0, 0);
				}
				// getFileURL() value may contain wildcards, so we retrieve the
				// files to be processed
				File[] files;
				// The pattern may match several files; setFileURL then swaps the pattern for the
				// concrete file, so later getFileURL and getFilePath calls refer to the file being
				// processed.
				for (File f : files = getFilesMatchingThePattern(getFileURL())) {
					// the current file becomes the file URL to be processed
					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
					// Hook that runs once per file with the shared entity manager; it is empty in
					// this class.
					setLookupCaches(em);
					Object result = null;
					Instant start = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					}

					InputStream contents = dataInterchange.openStream(getFileURL());
					// The byte count from available() becomes the progress length, with 10 as the
					// average element size for the estimate.
					setLength(contents.available());
					setAvgElementSize(10);
					monitorProgress("going to import " + contents.available() + " Bytes from file "
							+ getFileURL().getPath());
					// The Smooks filter reads the stream with "GroupLicenceList" as the root name
					// and UTF-8 encoding; a non-null result is handled as an IEntityCover array.
					result = dataInterchange.importSource(smooks, contents, "GroupLicenceList", "UTF-8");
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(),
								Duration.between(start, end));
					}
					// A null result skips the database work, but the post functions and the error
					// check below still run for this file.
					if (result != null) {
						int entityCoverListSize = ((IEntityCover[]) result).length;
						// Perform persisting in chunks
						DataInterchangeCounter counter = startDatabaseTransaction(em, entityCoverListSize,
								importListener);
						// Each cover goes through the transaction opened above;
						// doDatabaseTransactionStep commits intermediate chunks and
						// finishDatabaseTransaction commits the rest.
						for (int index = 0; index < entityCoverListSize; index++) {
							IEntityCover entityCover = ((IEntityCover[]) result)[index];
							doDatabaseTransactionStep(em, entityCover, counter, importListener, dataInterchange);
						}
						finishDatabaseTransaction(em, counter, importListener);
					}
					executePostFunctions(IDataInterchange.Direction.IMPORT, em);
					// A file is deleted only when no exception has been remembered and deletion
					// after import is configured; otherwise the errors are reported and the file
					// stays.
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
				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();
				CriteriaQuery<net.pelnono.app.pos.common.entities.GroupLicence> criteriaQuery = criteriaBuilder
						.createQuery(net.pelnono.app.pos.common.entities.GroupLicence.class);
				Root<net.pelnono.app.pos.common.entities.GroupLicence> beanRoot = criteriaQuery
						.from(net.pelnono.app.pos.common.entities.GroupLicence.class);
				// Ordering by id gives the offset paging below a stable row order, so consecutive
				// blocks neither overlap nor skip rows while the table is unchanged.
				CriteriaQuery<net.pelnono.app.pos.common.entities.GroupLicence> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));

				int cnt = 0;
				List<net.pelnono.app.pos.common.entities.GroupLicence> allResults = null;
				// Example: a block size of 500 with 1200 rows gives queries at offsets 0, 500,
				// 1000 and 1200, which return 500, 500, 200 and 0 rows, so three files are written
				// and the empty fourth query ends the loop.
				int numOfEntries = configuration.getExportBlocksize();
				monitorProgress("going to export in blocks of " + numOfEntries + " records");
				do {
					// A new query is built for each block because first result and max results are
					// set per block from the running count cnt.
					TypedQuery<net.pelnono.app.pos.common.entities.GroupLicence> typedQuery = em.createQuery(select);

					/////////////////////////////
					// limiting the result list
					/////////////////////////////
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();
					 if (allResults != null && !allResults.isEmpty()) {
						int count = allResults.size();
						cnt += count;

						// create export file
						// ------------------
						Object[] data = createExportFileComponents();
						exportPath = (Path) data[0];
						file = (OutputStream) data[1];
						out = (OutputStream) data[2];

						// re-using the list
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
						// The progress length is ten units per record at element size 1, e.g. 500
						// records give a length of 5000.
						setLength(count * 10);
						setAvgElementSize(1);
						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}
						StringWriter writer = new StringWriter();
						if (dataInterchange != null) {
							dataInterchange.exportSource(smooks, new Vector<>(entityCoverList), writer);
						}
						// The exported text is written as UTF-8 bytes, and the output stream is
						// closed before the underlying file stream.
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();
						String newname = exportPath.getFileName().toString();
						// The final name is the written file name without its last three
						// characters, and the renamed path is the one reported in progress.
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));
						executePostFunctions(IDataInterchange.Direction.EXPORT, em);
						monitorProgress("exported " + cnt + " records so far to file "
								+ targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
					} else if (exportPath != null) {
						deleteFile(exportPath, "EXPORT - ");
						String msg = MessageFormat.format(
								"{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME,
								exportPath.getFileName());
						log.info(msg);
						monitorProgress(msg);
					}
					// The loop's only exit: the first null or empty block ends the export, and cnt
					// then holds the total number of exported records.
					if (allResults == null || allResults.size() == 0) {
						log.info("{}: export finished", DATA_INTERCHANGE_NAME);
						monitorProgress("finally exported " + cnt + " records");
						break;
					}
				} while (true);
			}
			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(),
					Duration.between(startTask, endTask));
		} catch (FileNotFoundException e) {
			log.error(getDirection().name() + " Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME,
					getFileURL(), e);
			monitorError(e);
		} catch (Exception e) {
			log.error(getDirection().name() + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// Closes the streams of the last export block once more, which also covers a block
			// that was interrupted by an exception between open and close.
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					log.error("{} exception:\n", DATA_INTERCHANGE_NAME, e);
				}
			}
			// The Smooks handle and the entity manager are closed after every run, so the next run
			// depends on init to create new ones.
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
			setExecutionDone(true);
			// Frees the slot that setExportRunningIfIdle claimed at the start of run.
			setExportIdle();
			entityCoverList.clear();
			clearRemovedEntities();
			monitorEnd();
			if (log.isDebugEnabled()) {
				Instant endTask = Instant.now();
				log.debug("{}: {} - END - Task execution on [{}]. Duration: {}", DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(), getFilePath(),
						Duration.between(startTask, endTask));
			}
		}
	}

	/**
	 * Returns null if transformer or entity manager setup fails or no import file matches; throws
	 * a RuntimeException if the Smooks configuration cannot be read or parsed.
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction dir) {
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder
				.getInterchangeConfiguration("DELGROUPLICENCE", null);
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");

		try {
			// Pauses for half a second before setup; an interruption is ignored and setup goes on.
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

			if (log.isDebugEnabled()) {
				log.debug("opening entity manager to persist results");
			}
			em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();
		} catch (Exception e1) {
			log.error("", e1);
			return null;
		}

		if (dir == IDataInterchange.Direction.EXPORT) {
			// The URL is base path plus "/" plus the configured name, so an empty base path gives
			// a name directly under the root.
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (dir == IDataInterchange.Direction.IMPORT) {
			try {
				setFileURL(impBasePath + "/" + configuration.getImportFilename());
				// Checking for matches here means run only reaches its import loop when at least
				// one file exists; a URISyntaxException is logged and init carries on.
				File[] files = getFilesMatchingThePattern(getFileURL());
				if (files == null || files.length == 0) {
					log.error("datainterchange - IMPORT Execution skipped due to missing file {}", getFileURL());
					return null;
				}
			} catch (URISyntaxException e) {
				log.error("", e);
			}
		}
		IDataInterchange dataInterchangeService = getDataInterchange();
		if (dataInterchangeService != null) {
			((ICustomEntityManager) em).setUpdateSuperindexes(dataInterchangeService.isOmitSuperindex("DelGroupLicence"));
			try {
				// The Smooks file name follows the direction, e.g.
				// "smooks/DelGroupLicence-import.xml" for an import.
				smooks = dataInterchangeService.open(FrameworkUtil.getBundle(getClass()), "smooks/DelGroupLicence-" + dir.toString().toLowerCase() + ".xml");
				if (dir == IDataInterchange.Direction.IMPORT) {
					// Only imports register this instance as event listener; reactsToEventType
					// then limits it to GroupLicence events.
					dataInterchangeService.setEventListener(this);
				}
				dataInterchangeService.setEntityManager(smooks, em);
				if (log.isDebugEnabled()) {
					String directory = dataInterchangeService.getReportfileDirectory("DelGroupLicence");
					// An HTML report is written only when debug logging is on and the service
					// returns a non-empty report directory.
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory + "/" + "DelGroupLicence" + "-"
								+ dir.toString().toLowerCase() + "-report.html";
						dataInterchangeService.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}
			} catch (IOException | SAXException e) {
				log.error("", e);
				throw new RuntimeException("The smooks configuration file " + "smooks/DelGroupLicence-" + dir.toString().toLowerCase()
						+ ".xml seems to contain an error.");
			}
		}
		return configuration;
	}

	public Path getExportPath() {
		return exportPath;
	}

	/**
	 * Hook called after each imported file and each exported block; empty in this class.
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager manager) {
	}

	/**
	 * Logs a per-record failure, builds a message that depends on the exception type, and always
	 * remembers the exception, which keeps the import file from being deleted.
	 */
	protected void logImportException(IEntityCover entityCover, Exception e, int currentNumberOfRecords,
			int totalNumberOfRecords) {
		// The record number is shown 1-based, e.g. current 0 of 20 is logged as "#1/20".
		log.error("{} #{}/{}: ", MAIN_ENTITY_NAME, (currentNumberOfRecords + 1), totalNumberOfRecords, e);
		String message = null;
		if (e instanceof ConstraintViolationException) {
			for (ConstraintViolation<?> violation : ((ConstraintViolationException) e).getConstraintViolations()) {
				Object invalidValue = violation.getInvalidValue();
				if (log.isErrorEnabled()) {
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}",
							violation.getLeafBean(), violation.getPropertyPath(), invalidValue, violation.getMessage());
				}
			}
		} else if (e instanceof MissingReferenceException) {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format("The following entity could not be imported. Reason: {0}"
						+ System.lineSeparator() + "{1}" + System.lineSeparator(), e.getMessage(),
						entityCover.getClass().getCanonicalName());
			}
		} else {
			if (log.isErrorEnabled()) {
				message = MessageFormat.format("The following entity could not be imported. "
						+ "A possible reason is that the entity appears twice." + System.lineSeparator() + "{0}"
						+ System.lineSeparator(), entityCover.getClass().getCanonicalName());
			}
		}
		if (message != null) {
			log.error(message);
			monitorError(message);
		}
		rememberException(e);
	}

	/**
	 * Hook called before each record is validated; empty in this class.
	 */
	protected void addBlobs(IEntityCover entityCover) {
	}

	/**
	 * Clearing the manager detaches entities left over from an earlier file before the new
	 * transaction begins; the counter it returns carries progress through the steps.
	 */
	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize,
			IEntityImportInitializationListener importListener) {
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
		monitorProgress("found " + counter.total + " entries to persist..");

		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange DelGroupLicence",
					0.40, 0.50, counter.current, counter.total);
		}
		return counter;
	}

	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover,
			DataInterchangeCounter counter, IEntityImportInitializationListener importListener,
			IDataInterchange dataInterchange) {
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		// Commits before each record whose zero-based index is a positive multiple of the block
		// size, e.g. with 100 this happens before records 100, 200 and so on; the final commit is
		// done in finishDatabaseTransaction.
		if (counter.current % blocksize == 0 && counter.current > 0) {
			if (log.isDebugEnabled()) {
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			}
			commitToDatabase(entityManager, false, counter.current);
			if (log.isInfoEnabled()) {
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
			}
		}
		addBlobs(entityCover);
		// A failing record is logged and remembered while the loop goes on with the next one; the
		// counter still advances for it.
		try {
			validateEntity(entityCover);
			if (importMode.equals("PERSIST")) {
				entityManager.persist(entityCover.getEntity());
			} else if (importMode.equals("MERGE")) {
				dataInterchange.mergeIntoExistingEntities(entityManager,  entityCover);
			} else if (importMode.equals("REMOVE")) {
				removeEntity(entityManager,  entityCover.getEntity());
			}
		} catch (Exception e) {
			logImportException(entityCover, e, counter.current, counter.total);
		}
		counter.current++;
		// sleep a while before processing the next record
		if ((counter.current % 42) == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
			}
		}

		long thisStepTime = System.currentTimeMillis();
		// notify the listener only every sub step notify size records
		// or when more than 2.5 secs have passed since the last notification
		if (importListener != null) {
			// The listener is notified whenever the count is a multiple of its sub-step size, or
			// when more than 2.5 seconds have passed since the last notification.
			if (counter.current % importListener.getInitializationSubStepNotifySize() == 0
					|| (thisStepTime - counter.lastStepTime) > 2500) {
				counter.lastStepTime = System.currentTimeMillis();
				importListener.notifyInitializationStep("datainterchange DelGroupLicence",
						0.40, 0.50, counter.current, counter.total);
			}
		}
	}

	/**
	 * Sends a final progress notification, then commits whatever is left since the last chunk
	 * commit, with the final flag set.
	 */
	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange DelGroupLicence",
					0.40, 0.50, counter.current, counter.total);
		}
		commitToDatabase(entityManager, true, counter.current);
	}

	/**
	 * Performs no checks for GroupLicenceCover, so no cover is rejected at this point.
	 */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		if (entityCover instanceof GroupLicenceCover) {
			;
		}
	}

	/**
	 * Handles one entity in its own transaction, then optionally sets the latest-import marker in
	 * a second transaction.
	 */
	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity,
			IDataInterchange dataInterchange) {
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled()) {
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
		}
		if (importMode.equals("PERSIST")) {
			entityManager.persist(entity);
		} else if (importMode.equals("MERGE")) {
			dataInterchange.mergeIntoExistingEntities(entityManager, entity);
		} else if (importMode.equals("REMOVE")) {
			// Merging first attaches a detached entity, which remove requires.
			entityManager.remove(entityManager.merge(entity));
		}
		if (log.isDebugEnabled()) {
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		}
		entityManager.getTransaction().commit();
		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		// The marker step is skipped in REMOVE mode and when no marker property is configured.
		if (!importMode.equals("REMOVE") && markerPropertyForLatestImport != null
				&& !markerPropertyForLatestImport.isEmpty()) {
			if (log.isDebugEnabled()) {
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			}
			// The pessimistic-lock property is set before the marker transaction begins; that
			// transaction clears the flag on every row set to 1, then sets it for this entity's
			// id.
			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");
			entityManager.getTransaction().begin();
			entityManager.createQuery(
					"update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport
							+ " = 0 WHERE " + markerPropertyForLatestImport + " = 1")
					.executeUpdate();
			entityManager.createQuery(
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
	 * The id value is cast to String, so the entity's id must be a String.
	 */
	protected String getId(IEntity entity) {
		  return (String) EntityUtils.getIdValue(entity);
	}

	/**
	 * The cast requires every exported entity to be a GroupLicence, which the typed export query
	 * provides.
	 */
	protected IEntityCover wrapInCover(IEntity entity) {
		  return new GroupLicenceCover((net.pelnono.app.pos.common.entities.GroupLicence)entity);
	}

	/**
	 * Hook called once per import file; empty in this class.
	 */
	protected void setLookupCaches(EntityManager entityManager) {
	}

    /**
     * Returns true only for the event type "GroupLicence".
     */
    public boolean reactsToEventType(String eventType) {
        return MAIN_ENTITY_NAME.equals(eventType);
    }

}
