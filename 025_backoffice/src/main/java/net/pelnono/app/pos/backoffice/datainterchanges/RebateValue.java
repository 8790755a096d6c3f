/*
 * Moves MgroupRebate records between files and the "businessdata" persistence unit, in whichever
 * direction getDirection reports, as a worker thread. run first claims the idle-to-running status.
 * init then reads the REBATEVALUE interchange configuration, opens an entity manager and opens a
 * mapping handle from the bundle's direction-specific configuration file; a null configuration
 * ends the run early. Import parses each file matching the configured name into covers and writes
 * them in one transaction per file, committed in blocks. Export pages through the rows ordered by
 * id and writes each page to its own file, and the closing finally block releases streams, handle
 * and entity manager and returns the status to idle.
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

import net.pelnono.app.pos.backoffice.datainterchange.covers.MgroupRebateCover;
import net.pelnono.app.pos.common.entities.MgroupRebate;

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
 * Keeps one run's state in instance fields (entity manager, streams, export path, mapping handle);
 * run returns without touching them when setExportRunningIfIdle reports that a run is already
 * active.
 */
public class RebateValue extends WorkerThreadRunnable {

	/**
	 * Starts at IDLE and changes only through setExportStatus.
	 */
	private RebateValue.Status exportStatus = RebateValue.Status.IDLE;

	/**
	 * Covers for the current export page; cleared before each page is filled and again at the end
	 * of a run, so no record is carried into the next page.
	 */
	private List<IEntityCover> entityCoverList = new ArrayList<>();

	public RebateValue.Status getExportStatus() {
		return exportStatus;
	}

	public void setExportStatus(RebateValue.Status exportStatus) {
		this.exportStatus = exportStatus;
	}

	private static final String DATA_INTERCHANGE_NAME = "RebateValue";

	/**
	 * Used both to filter events in reactsToEventType and as the prefix of per-record import error
	 * logs.
	 */
	private static String MAIN_ENTITY_NAME = "MgroupRebate";

	/**
	 * Selects how each imported cover is written: PERSIST inserts it, MERGE merges it into
	 * existing rows, REMOVE deletes it, and any other value writes nothing.
	 */
	private static String importMode = "MERGE";

	public RebateValue() {
		super();
		log.debug("instantiated");
		setName(DATA_INTERCHANGE_NAME);
	}

	private static final Logger log = LoggerFactory.getLogger(RebateValue.class);

	/**
	 * Both are empty, so persistAndMarkAsLatestImport never runs its marking step.
	 */
	private static String markerPropertyForLatestImport = "";
	private static String markerPropertyForLatestExport = "";

	@Override
	public String getMarkerPropertyForLatestImport() {
		return markerPropertyForLatestImport;
	}

	private EntityManager em;

	/**
	 * Raw stream of the current export file; closed after each page and, when non-null, again
	 * together with out in run's finally block.
	 */
	private OutputStream file;

	private OutputStream out;

	/**
	 * Path of the most recently created export file as created, before the rename step; returned
	 * by getExportPath.
	 */
	private Path exportPath;

	private TransformerFactory transformerFactory = TransformerFactory.newInstance();

	/**
	 * Built in init for indented, UTF-8, standalone XML output.
	 */
	private Transformer transformer;

	/**
	 * Handle returned by dataInterchange.open in init; passed to every import, export and entity
	 * manager call and closed in run's finally block.
	 */
	private Object smooks;

	/**
	 * Empties the cover list and the removed-entity bookkeeping when the instance is collected.
	 */
	@Override
	protected void finalize() {
		entityCoverList.clear();
		clearRemovedEntities();
		log.debug("finalize called");
	}

	@Override
	public void run() {
		// Runs without an import listener, so no initialization steps are reported.
		run(null);
	}

	/**
	 * The optional listener receives progress notifications only on the import path; export
	 * ignores it.
	 */
	public void run(IEntityImportInitializationListener importListener) {
		IDataInterchange dataInterchange = getDataInterchange();
		if (dataInterchange == null) {
			log.error("dataInterchange is not present - download from www.vendor.example");
			return;
		}
		// Leaves without touching the entity manager or streams when another run owns the status,
		// so that run's resources stay intact.
		if (!setExportRunningIfIdle()) {
			log.info("{}: export is already active - restart when current call has finished!", DATA_INTERCHANGE_NAME);
			removeProgressBar();
			return;
		}
		DataInterchangeConfiguration configuration = null;
		try {
			configuration = init(getDirection());
		} finally {
			// configuration is null both when init returns null and when it throws; either way the
			// entity manager and status are released here, and a thrown exception still propagates
			// out of run.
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
		DataInterchangeCounter counter = null;
		// From here on, the finally block below takes care of every cleanup step.
		monitorStart();
		try {
			if (log.isDebugEnabled()) {
				log.debug("{}: {} - START - Task execution on [{}] ...", DATA_INTERCHANGE_NAME,
						Thread.currentThread().getName().toUpperCase(), getFilePath());
			}

			log.info(getDirection().name() + " - Start of {}.", DATA_INTERCHANGE_NAME);

			if (getDirection() == IDataInterchange.Direction.IMPORT) {
				if (importListener != null) {
					importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME + " load.", 0.4,
							0.45, 0, 0);
				}

				// setFileURL replaces the pattern with each concrete file's absolute path, so
				// every file is opened, parsed and committed on its own.
				File[] files = getFilesMatchingThePattern(getFileURL());
				for (File f : files) {

					setFileURL(Paths.get(f.toURI()).toAbsolutePath().toString());
					setLookupCaches(em);
					Object result = null;

					Instant start = Instant.now();
					if (log.isDebugEnabled()) {
						log.debug("{}: filtering starts on {}", DATA_INTERCHANGE_NAME, getFileURL());
					}
					InputStream is = dataInterchange.openStream(getFileURL());
					// Progress is estimated from the stream's available byte count with an assumed
					// average element size of 10.
					setLength(is.available());
					setAvgElementSize(10);
					monitorProgress("going to import " + is.available() + " Bytes from file " + getFileURL().getPath());
					// Yields an array of covers for the MgroupRebateList root; a null result skips
					// the transaction steps but still runs the post functions.
					result = dataInterchange.importSource(smooks, is, "MgroupRebateList", "UTF-8");
					if (log.isDebugEnabled()) {
						Instant end = Instant.now();
						log.debug("{}: filtering finished for {}. Duration: {}", DATA_INTERCHANGE_NAME, getFileURL(),
								Duration.between(start, end));
					}

					if (result != null) {

						int resultLength = ((IEntityCover[]) result).length;

						// One transaction per file, started only when parsing produced a result.
						counter = startDatabaseTransaction(em, resultLength, importListener);

						for (int j = 0; j < resultLength; ++j) {
							doDatabaseTransactionStep(em, ((IEntityCover[]) result)[j], counter, importListener,
									dataInterchange);
						}

						finishDatabaseTransaction(em, counter, importListener);
					}

					executePostFunctions(IDataInterchange.Direction.IMPORT, this.em);

					// The source file is deleted only when no exception has been remembered, so a
					// file with rejected records stays in place.
					if (!getExceptions().isEmpty()) {
						reportErrors();
					} else {
						if (isDeleteFileAfterImport()) {
							deleteFile(Paths.get(getFilePath()), "DeleteFileAfterImport -");
						}
					}

				}
			} else {
				if (log.isDebugEnabled())
					log.debug("{}: prepare export", DATA_INTERCHANGE_NAME);

				CriteriaBuilder criteriaBuilder = em.getCriteriaBuilder();

				CriteriaQuery<MgroupRebate> criteriaQuery = criteriaBuilder.createQuery(MgroupRebate.class);

				Root<MgroupRebate> beanRoot = criteriaQuery.from(MgroupRebate.class);
				// Ordering by id keeps the pages stable, so setFirstResult with the running count
				// never skips or repeats a row between queries.
				CriteriaQuery<MgroupRebate> select = criteriaQuery.select(beanRoot).orderBy(criteriaBuilder.asc(beanRoot.get("id")));

				int cnt = 0;
				List<MgroupRebate> allResults = null;

				// Example: with a block size of 500 and 1,200 rows, the queries start at 0, 500
				// and 1000 and return 500, 500 and 200 rows; the fourth, at 1200, returns nothing
				// and ends the loop.
				int numOfEntries = configuration.getExportBlocksize();

				monitorProgress("going to export in blocks of " + numOfEntries + " records");
				do {

					TypedQuery<MgroupRebate> typedQuery = em.createQuery(select);

					// paging
					typedQuery.setFirstResult(cnt);
					typedQuery.setMaxResults(numOfEntries);
					allResults = typedQuery.getResultList();

					if (allResults != null && !allResults.isEmpty()) {
						int count = allResults.size();
						cnt += count;

						// Returns the path, the raw stream and the wrapping stream in that order;
						// every non-empty page gets a fresh file.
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

						if (log.isDebugEnabled())
							log.debug("{}: evaluate root entity count", DATA_INTERCHANGE_NAME);
						// Progress for the page is sized as ten units per record with an element
						// size of 1.
						setLength(count * 10);
						setAvgElementSize(1);

						if (log.isDebugEnabled()) {
							log.debug("{}: root entity count is {}", DATA_INTERCHANGE_NAME, Integer.toString(count));
						}

						StringWriter writer = new StringWriter();

						if (dataInterchange != null)
							dataInterchange.exportSource(smooks, new Vector<>(entityCoverList), writer);
						// Both streams are closed before the rename so the whole page is on disk
						// under the new name.
						out.write(writer.toString().getBytes("UTF-8"));
						out.close();
						file.close();
						String newname = exportPath.getFileName().toString();
						// The new name drops the last three characters, e.g. part.xmltmp becomes
						// part.xml.
						Path targetExportPath = renameFile(exportPath, newname.substring(0, newname.length() - 3));

						executePostFunctions(IDataInterchange.Direction.EXPORT, this.em);

						monitorProgress("exported " + cnt + " records so far" + " to file "
								+ targetExportPath.toAbsolutePath().toString());
						updateProgressBar(count);
					} else {
						// Reached on the query that ends the loop; a file is deleted only when
						// exportPath was set before.
						if (exportPath != null) {
							deleteFile(exportPath, "EXPORT - ");
							String msg = MessageFormat.format("{0}: no data in resultset -> created file [{1}] has been deleted!", DATA_INTERCHANGE_NAME,
									exportPath.getFileName());
							log.info(msg);
							monitorProgress(msg);
						}
					}
				} while (allResults != null && allResults.size() != 0);
				log.info("{}: export finished", DATA_INTERCHANGE_NAME);
				monitorProgress("finally exported " + cnt + " records");
			}
			Instant endTask = Instant.now();
			log.info("{}:{} successfully ended! Duration: {}", DATA_INTERCHANGE_NAME, getDirection().name(),
					Duration.between(startTask, endTask));
		} catch (FileNotFoundException e) {
			// A missing file is only logged and reported to the monitor; unlike the branch below
			// it neither remembers the exception nor marks the run as failed.
			log.error(getDirection().name() + " Execution of {}: failed due missing file {}", DATA_INTERCHANGE_NAME, getFileURL(), e);
			monitorError(e);
		} catch (Exception e) {
			log.error(getDirection().name() + " Execution of {}: failed due to: ", DATA_INTERCHANGE_NAME, e);
			monitorError(e);
			rememberException(e);
			reportErrors();
			setExecutionFailed(true);
		} finally {
			// out is closed before file because it wraps it; the check looks only at file.
			if (file != null) {
				try {
					out.close();
					file.close();
				} catch (IOException e) {
					log.error("{} exception:\n", DATA_INTERCHANGE_NAME, e);
				}
			}
			if (dataInterchange != null) {
				// Releases the mapping handle opened in init whether the run succeeded or not.
				dataInterchange.close(smooks);
			}
			if (em != null)
				em.close();
			if (log.isDebugEnabled())
				log.debug("{}: datainterchange finished", DATA_INTERCHANGE_NAME);

			removeProgressBar();
			setExecutionDone(true);
			// Returns the status to idle so the next run call can claim it.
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
	 * Returns null when the transformer or entity manager cannot be built or when an import finds
	 * no matching file, and throws a RuntimeException when the mapping file cannot be read or
	 * parsed.
	 */
	protected DataInterchangeConfiguration init(IDataInterchange.Direction direction) {
		DataInterchangeConfiguration configuration = ConfigurationServiceBinder
				.getInterchangeConfiguration("REBATEVALUE", null);
		String expBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "export-Basepath", "");
		String impBasePath = ConfigurationServiceBinder.getConfigurationString("DATAINTERCHANGE", "import-Basepath", "");
		try {
			// Waits 500 ms before setup; an interrupt during the wait is ignored and setup
			// continues.
			Thread.sleep(500);
		} catch (InterruptedException e) {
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

			// The entity manager opened here is used for the whole run and closed by run.
			this.em = getPersistenceService().getEntityManagerFactory("businessdata").createEntityManager();

		} catch (Exception e) {
			log.error("", e);
			return null;
		}

		if (direction == IDataInterchange.Direction.EXPORT) {
			// The base path comes from the DATAINTERCHANGE configuration and defaults to an empty
			// string, which leaves a leading slash.
			setFileURL(expBasePath + "/" + configuration.getExportFilename());
		} else if (direction == IDataInterchange.Direction.IMPORT) {
			try {
				setFileURL(impBasePath + "/" + configuration.getImportFilename());

				// On import the configured name may be a pattern; init gives up unless at least
				// one file matches, while a URISyntaxException is only logged and setup continues.
				File[] files = getFilesMatchingThePattern(getFileURL());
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
			((ICustomEntityManager) em).setUpdateSuperindexes(dataInterchange.isOmitSuperindex(DATA_INTERCHANGE_NAME));
			try {
				// The file name follows the direction, e.g. EXPORT opens
				// smooks/RebateValue-export.xml.
				smooks = dataInterchange.open(FrameworkUtil.getBundle(this.getClass()),
						"smooks/RebateValue-" + direction.toString().toLowerCase() + ".xml");

				if (direction == IDataInterchange.Direction.IMPORT) {
					// Only imports register this object for events, so reactsToEventType is
					// consulted only then.
					dataInterchange.setEventListener(this);
				}

				dataInterchange.setEntityManager(smooks, em);
				// A report is written only with debug logging on and a non-empty report directory,
				// e.g. RebateValue-import-report.html in that directory.
				if (log.isDebugEnabled()) {
					String directory = dataInterchange.getReportfileDirectory(DATA_INTERCHANGE_NAME);
					if (!directory.equals("")) {
						log.debug("{}: Reporting is on - impacting performance!", DATA_INTERCHANGE_NAME);
						String filename = directory + "/RebateValue-" + direction.toString().toLowerCase()
								+ "-report.html";
						dataInterchange.enableReport(smooks, filename);
						log.debug("Reportfile:" + filename);
					}
				}
			} catch (IOException | SAXException e) {
				log.error("", e);
				throw new RuntimeException(
						"The smooks configuration file smooks/RebateValue-" + direction.toString().toLowerCase()
								+ ".xml seems to contain an error.");
			}
		}

		return configuration;
	}

	@Override
	public boolean reactsToEventType(String eventType) {
		// Accepts only the exact event type "MgroupRebate".
		return MAIN_ENTITY_NAME.equals(eventType);
	}

	@Override
	public Path getExportPath() {
		return exportPath;
	}

	/**
	 * Empty hook, called after each imported file and after each exported page.
	 */
	protected void executePostFunctions(IDataInterchange.Direction direction, EntityManager entityManager) {
	}

	protected void logImportException(IEntityCover entityCover, Exception exception, int currentNumberOfRecords,
			int totalNumberOfRecords) {
		// Logs a 1-based position: with current 4 and total 10 it shows #5/10.
		log.error(MAIN_ENTITY_NAME + " #{}/{}: ", (currentNumberOfRecords + 1), totalNumberOfRecords, exception);
		String message = null;
		if (exception instanceof javax.validation.ConstraintViolationException) {
			// Each violation overwrites message, so only the last one iterated is logged and sent
			// to the monitor.
			for (ConstraintViolation<?> violation : ((ConstraintViolationException) exception)
					.getConstraintViolations()) {
				Object value = violation.getInvalidValue();
				if (log.isErrorEnabled())
					message = MessageFormat.format("- Property: {0}.{1}; Value: {2}; Violation: {3}",
							violation.getLeafBean(), violation.getPropertyPath(), value, violation.getMessage());
			}
		} else if (exception instanceof MissingReferenceException) {
			if (log.isErrorEnabled())
				message = MessageFormat.format(
						"The following entity could not be imported. Reason: {0}" + System.lineSeparator() + "{1}"
								+ System.lineSeparator(),
						exception.getMessage(), entityCover.getClass().getCanonicalName());
		} else {
			if (log.isErrorEnabled())
				message = MessageFormat.format(
						"The following entity could not be imported. A possible reason is that the entity appears twice."
								+ System.lineSeparator() + "{0}" + System.lineSeparator(),
						entityCover.getClass().getCanonicalName());
		}
		// Messages are built only when error logging is enabled; otherwise the exception is just
		// remembered.
		if (message != null) {
			log.error(message);
			monitorError(message);
		}
		rememberException(exception);
	}

	/**
	 * Empty hook, called for each cover before it is validated and written.
	 */
	protected void addBlobs(IEntityCover entityCover) {
	}

	protected DataInterchangeCounter startDatabaseTransaction(EntityManager entityManager, int entityCoverListSize,
			IEntityImportInitializationListener importListener) {
		// Clearing detaches entities left from an earlier file before the new transaction begins.
		entityManager.clear();
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled())
			log.debug("{}: persisting results", DATA_INTERCHANGE_NAME);

		DataInterchangeCounter counter = new DataInterchangeCounter();
		counter.total = entityCoverListSize;
		// An empty result is reported as an error but still yields a counter, so the commit step
		// runs anyway.
		if (counter.total == 0) {
			monitorError("no data found after import!");
		}
		counter.lastStepTime = System.currentTimeMillis();
		monitorProgress("found " + counter.total + " entries to persist..");

		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5,
					counter.current, counter.total);
		}
		return counter;
	}

	protected void doDatabaseTransactionStep(EntityManager entityManager, IEntityCover entityCover,
			DataInterchangeCounter counter, IEntityImportInitializationListener importListener,
			IDataInterchange dataInterchange) {
		int blocksize = dataInterchange.getNumberOfEntriesToImport(DATA_INTERCHANGE_NAME);
		// Example: with a block size of 100, commits run before the records at positions 100, 200
		// and so on; finishDatabaseTransaction commits the rest.
		if (counter.current % blocksize == 0 && counter.current > 0) {
			if (log.isDebugEnabled())
				log.debug("{}: going to store next results.", DATA_INTERCHANGE_NAME);
			commitToDatabase(entityManager, false, counter.current);
			if (log.isInfoEnabled())
				log.info("{}: Up to {} stored now", DATA_INTERCHANGE_NAME, counter.current);
		}

		addBlobs(entityCover);

		// Any failure on one record is logged and remembered, and the loop goes on with the next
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
		counter.current++;
		// Pauses 200 ms after every 42 records; an interrupt ends the pause early and is ignored.
		if (counter.current % 42 == 0) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e1) {
			}
		}
		long thisStepTime = System.currentTimeMillis();
		// Notifies every getInitializationSubStepNotifySize records, or sooner when more than 2.5
		// seconds have passed since the last notification.
		if (importListener != null && (counter.current % importListener.getInitializationSubStepNotifySize() == 0
				|| thisStepTime - counter.lastStepTime > 2500)) {
			counter.lastStepTime = System.currentTimeMillis();
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5,
					counter.current, counter.total);
		}
	}

	/**
	 * Sends a last progress step, then makes the final commit of the records left after the last
	 * block commit.
	 */
	protected void finishDatabaseTransaction(EntityManager entityManager, DataInterchangeCounter counter,
			IEntityImportInitializationListener importListener) {
		if (importListener != null) {
			importListener.notifyInitializationStep("datainterchange " + DATA_INTERCHANGE_NAME, 0.4, 0.5,
					counter.current, counter.total);
		}
		commitToDatabase(entityManager, true, counter.current);
	}

	/**
	 * Performs no check, so every cover reaches the write step.
	 */
	protected void validateEntity(IEntityCover entityCover) throws MissingReferenceException {
		boolean isRebateValueCover = entityCover instanceof MgroupRebateCover;
	}

	/**
	 * Writes one entity in its own transaction; then, unless removing and when a marker property
	 * is set, a second transaction resets the marker from 1 to 0 on all rows of that entity class
	 * and sets it to 1 for this entity's id.
	 */
	protected void persistAndMarkAsLatestImport(EntityManager entityManager, IEntity entity,
			IDataInterchange dataInterchange) {
		entityManager.getTransaction().begin();
		if (log.isDebugEnabled())
			log.debug("{}: storing results", DATA_INTERCHANGE_NAME);
		if (importMode.equals("PERSIST")) {
			entityManager.persist(entity);
		} else if (importMode.equals("MERGE")) {
			dataInterchange.mergeIntoExistingEntities(entityManager, entity);
		} else if (importMode.equals("REMOVE")) {
			entityManager.remove(entityManager.merge(entity));
		}
		if (log.isDebugEnabled())
			log.debug("{}: committing results", DATA_INTERCHANGE_NAME);
		entityManager.getTransaction().commit();

		String markerPropertyForLatestImport = getMarkerPropertyForLatestImport();
		if (!importMode.equals("REMOVE") && (markerPropertyForLatestImport != null)
				&& (!markerPropertyForLatestImport.isEmpty())) {
			if (log.isDebugEnabled())
				log.debug("{}: mark results as latest import in a new transaction", DATA_INTERCHANGE_NAME);
			entityManager.setProperty("eclipselink.pessimistic-lock", "Lock");

			entityManager.getTransaction().begin();
			entityManager.createQuery(
					"update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport + " = 0 "
							+ "WHERE " + markerPropertyForLatestImport + " = 1")
					.executeUpdate();
			entityManager
					.createQuery("update " + entity.getClass().getSimpleName() + " set " + markerPropertyForLatestImport
							+ " = 1 where id= :id")
					.setParameter("id", getId(entity)).executeUpdate();
			if (log.isDebugEnabled())
				log.debug("{}: committing mark", DATA_INTERCHANGE_NAME);
			entityManager.getTransaction().commit();
		}
		if (log.isDebugEnabled())
			log.debug("{}: results persisted", DATA_INTERCHANGE_NAME);
	}

	protected String getId(IEntity entity) {
		// The id value is cast to String, so an entity with a non-string id makes this throw a
		// ClassCastException.
		return (String) EntityUtils.getIdValue(entity);
	}

	protected IEntityCover wrapInCover(IEntity entity) {
		// Every entity passed in must be an MgroupRebate, or the cast throws.
		return new MgroupRebateCover((MgroupRebate) entity);
	}

	/**
	 * Empty hook, called for each import file before parsing.
	 */
	protected void setLookupCaches(EntityManager entityManager) {
	}

}
